/*
 * Returns a new OrderAuth_submit_ViewBinding for the target and source, handed back as the
 * Unbinder for that screen's bindings.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAuth_submit_ViewBinder implements ViewBinder<OrderAuth_submit> {
  @Override
  public Unbinder bind(Finder finder, OrderAuth_submit target, Object source) {
    return new OrderAuth_submit_ViewBinding<>(target, finder, source);
  }
}
