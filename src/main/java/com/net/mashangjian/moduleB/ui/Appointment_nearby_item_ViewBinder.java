/*
 * Supplies the binding for Appointment_nearby_item: bind passes the target and source to
 * Appointment_nearby_item_ViewBinding and returns it as the Unbinder.
 */
package com.net.mashangjian.moduleB.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Appointment_nearby_item_ViewBinder
    implements ViewBinder<Appointment_nearby_item> {
  @Override public Unbinder bind(Finder finder, Appointment_nearby_item target, Object source) {
    return new Appointment_nearby_item_ViewBinding<>(target, finder, source);
  }
}
