/*
 * Gives Butter Knife a binder for FanSign that returns a new FanSign_ViewBinding built from the
 * target, finder and source.
 */
package com.net.mashangjian.moduleC.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FanSign_ViewBinder implements ViewBinder<FanSign> {
  @Override
  public Unbinder bind(Finder finder, FanSign target, Object source) {
    return new FanSign_ViewBinding<>(target, finder, source);
  }
}
