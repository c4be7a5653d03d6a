/*
 * Butter Knife view binder for MyAppointmentCancel that builds MyAppointmentCancel_ViewBinding and
 * returns it as the Unbinder.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAppointmentCancel_ViewBinder implements ViewBinder<MyAppointmentCancel> {
  @Override
  public Unbinder bind(Finder finder, MyAppointmentCancel target, Object source) {
    return new MyAppointmentCancel_ViewBinding<>(target, finder, source);
  }
}
