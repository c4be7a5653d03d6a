/*
 * ButterKnife binder for MyAppointmentAdapter.HHolder: bind creates the matching view binding,
 * which fills the holder's view fields, and returns it for later unbinding.
 */
package com.net.mashangjian.moduleE.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAppointmentAdapter$HHolder_ViewBinder implements ViewBinder<MyAppointmentAdapter.HHolder> {
  @Override
  public Unbinder bind(Finder finder, MyAppointmentAdapter.HHolder target, Object source) {
    return new MyAppointmentAdapter$HHolder_ViewBinding<>(target, finder, source);
  }
}
