/*
 * Creates the OrderAuth_status_ViewBinding that wires this screen's views and clicks, and returns
 * it as the Unbinder that later clears them.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAuth_status_ViewBinder implements ViewBinder<OrderAuth_status> {
  @Override
  public Unbinder bind(Finder finder, OrderAuth_status target, Object source) {
    return new OrderAuth_status_ViewBinding<>(target, finder, source);
  }
}
