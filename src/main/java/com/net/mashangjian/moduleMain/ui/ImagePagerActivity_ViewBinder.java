/*
 * Butter Knife ViewBinder that creates an ImagePagerActivity_ViewBinding for the given target and
 * returns it as the Unbinder.
 */
package com.net.mashangjian.moduleMain.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImagePagerActivity_ViewBinder implements ViewBinder<ImagePagerActivity> {
  @Override
  public Unbinder bind(Finder finder, ImagePagerActivity target, Object source) {
    return new ImagePagerActivity_ViewBinding<>(target, finder, source);
  }
}
