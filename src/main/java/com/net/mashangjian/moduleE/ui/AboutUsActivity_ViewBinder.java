/*
 * Butter Knife view binder for AboutUsActivity; bind creates AboutUsActivity_ViewBinding and
 * returns it as the Unbinder.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
