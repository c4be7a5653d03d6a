/*
 * Butter Knife view binder for AutonymAuth_status that builds AutonymAuth_status_ViewBinding and
 * returns it as the Unbinder.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AutonymAuth_status_ViewBinder implements ViewBinder<AutonymAuth_status> {
  @Override
  public Unbinder bind(Finder finder, AutonymAuth_status target, Object source) {
    return new AutonymAuth_status_ViewBinding<>(target, finder, source);
  }
}
