/*
 * Creates a MyAppointment_ViewBinding for a target and its view source, returned as the Unbinder
 * that releases those bindings.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAppointment_ViewBinder implements ViewBinder<MyAppointment> {
  @Override
  public Unbinder bind(Finder finder, MyAppointment target, Object source) {
    return new MyAppointment_ViewBinding<>(target, finder, source);
  }
}
