/*
 * Butter Knife binder for MyAppointmentDetails that creates its ViewBinding and returns the
 * Unbinder used to detach those bindings.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAppointmentDetails_ViewBinder implements ViewBinder<MyAppointmentDetails> {
  @Override
  public Unbinder bind(Finder finder, MyAppointmentDetails target, Object source) {
    return new MyAppointmentDetails_ViewBinding<>(target, finder, source);
  }
}
