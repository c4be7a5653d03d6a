/*
 * ButterKnife binder for RobOrderHall: it creates a RobOrderHall_ViewBinding that fills the
 * fragment's view fields and click handlers.
 */
package com.net.mashangjian.moduleC.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RobOrderHall_ViewBinder implements ViewBinder<RobOrderHall> {
  @Override
  public Unbinder bind(Finder finder, RobOrderHall target, Object source) {
    return new RobOrderHall_ViewBinding<>(target, finder, source);
  }
}
