/*
 * Returns a new Personal_infor_edit_ViewBinding for the given target and source. That binding does
 * the view lookups and the later unbinding.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Personal_infor_edit_ViewBinder implements ViewBinder<Personal_infor_edit> {
  @Override
  public Unbinder bind(Finder finder, Personal_infor_edit target, Object source) {
    return new Personal_infor_edit_ViewBinding<>(target, finder, source);
  }
}
