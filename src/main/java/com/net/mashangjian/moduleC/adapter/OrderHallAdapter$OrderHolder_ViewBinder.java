/*
 * Builds the OrderHallAdapter$OrderHolder_ViewBinding that fills an OrderHallAdapter.OrderHolder's
 * fields; ButterKnife.bind finds this class by the holder's name plus _ViewBinder.
 */
package com.net.mashangjian.moduleC.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderHallAdapter$OrderHolder_ViewBinder implements ViewBinder<OrderHallAdapter.OrderHolder> {
  @Override public Unbinder bind(Finder finder, OrderHallAdapter.OrderHolder target, Object source) {
    return new OrderHallAdapter$OrderHolder_ViewBinding<>(target, finder, source);
  }
}
