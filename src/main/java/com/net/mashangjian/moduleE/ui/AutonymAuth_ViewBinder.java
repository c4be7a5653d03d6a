/*
 * Butter Knife view binder for AutonymAuth that builds an AutonymAuth_ViewBinding and returns it
 * as the Unbinder.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AutonymAuth_ViewBinder implements ViewBinder<AutonymAuth> {
  @Override
  public Unbinder bind(Finder finder, AutonymAuth target, Object source) {
    return new AutonymAuth_ViewBinding<>(target, finder, source);
  }
}
