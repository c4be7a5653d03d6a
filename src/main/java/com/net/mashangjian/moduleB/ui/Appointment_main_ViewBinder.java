/*
 * Supplies the binding for Appointment_main: bind passes the target and view source to
 * Appointment_main_ViewBinding and returns it as the Unbinder.
 */
package com.net.mashangjian.moduleB.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Appointment_main_ViewBinder
    implements ViewBinder<Appointment_main> {
  @Override public Unbinder bind(Finder finder, Appointment_main target, Object source) {
    return new Appointment_main_ViewBinding<>(target, finder, source);
  }
}
