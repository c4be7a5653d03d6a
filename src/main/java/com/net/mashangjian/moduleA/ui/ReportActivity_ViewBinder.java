/*
 * Builds a ReportActivity_ViewBinding for the given target, finder and source, wiring the
 * activity's bound views and click handlers.
 */
package com.net.mashangjian.moduleA.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportActivity_ViewBinder implements ViewBinder<ReportActivity> {
  @Override public Unbinder bind(Finder finder, ReportActivity target, Object source) {
    return new ReportActivity_ViewBinding<>(target, finder, source);
  }
}
