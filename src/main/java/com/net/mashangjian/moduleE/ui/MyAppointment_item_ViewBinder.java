/*
 * Creates a MyAppointment_item_ViewBinding for the fragment and its view source, returned as the
 * Unbinder for those bindings.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAppointment_item_ViewBinder implements ViewBinder<MyAppointment_item> {
  @Override
  public Unbinder bind(Finder finder, MyAppointment_item target, Object source) {
    return new MyAppointment_item_ViewBinding<>(target, finder, source);
  }
}
