/*
 * Returns a new Personal_center_ViewBinding for the given target and source. That binding does the
 * view lookups and the later unbinding.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Personal_center_ViewBinder implements ViewBinder<Personal_center> {
  @Override
  public Unbinder bind(Finder finder, Personal_center target, Object source) {
    return new Personal_center_ViewBinding<>(target, finder, source);
  }
}
