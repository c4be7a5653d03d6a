/*
 * Supplies CallingFragment's view binding: bind simply builds a CallingFragment_ViewBinding for
 * the given finder and source.
 */
package com.net.mashangjian.moduleMain.guke.dial;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CallingFragment_ViewBinder implements ViewBinder<CallingFragment> {
  @Override
  public Unbinder bind(Finder finder, CallingFragment target, Object source) {
    return new CallingFragment_ViewBinding<>(target, finder, source);
  }
}
