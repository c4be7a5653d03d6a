/*
 * Butter Knife binder for Appointment_find_item: it creates an Appointment_find_item_ViewBinding
 * and returns it as the Unbinder.
 */
package com.net.mashangjian.moduleB.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Appointment_find_item_ViewBinder implements ViewBinder<Appointment_find_item> {
  @Override
  public Unbinder bind(Finder finder, Appointment_find_item target, Object source) {
    return new Appointment_find_item_ViewBinding<>(target, finder, source);
  }
}
