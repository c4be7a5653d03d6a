/*
 * Butter Knife binder that attaches MyAppointmentCancel_send's views and click handlers through a
 * ViewBinding, and returns its Unbinder to release them later.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAppointmentCancel_send_ViewBinder implements ViewBinder<MyAppointmentCancel_send> {
  @Override
  public Unbinder bind(Finder finder, MyAppointmentCancel_send target, Object source) {
    return new MyAppointmentCancel_send_ViewBinding<>(target, finder, source);
  }
}
