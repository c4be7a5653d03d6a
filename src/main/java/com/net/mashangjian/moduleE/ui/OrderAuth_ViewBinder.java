package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the click handlers of OrderAuth by returning OrderAuth_ViewBinding.
 */
public final class OrderAuth_ViewBinder implements ViewBinder<OrderAuth> {
  @Override public Unbinder bind(Finder finder, OrderAuth target, Object source) {
    return new OrderAuth_ViewBinding<>(target, finder, source);
  }
}
