/*
 * Butter Knife binder for MySkill_time_select. bind builds its ViewBinding, which attaches the
 * views and returns as the Unbinder.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySkill_time_select_ViewBinder implements ViewBinder<MySkill_time_select> {
  @Override public Unbinder bind(Finder finder, MySkill_time_select target, Object source) {
    return new MySkill_time_select_ViewBinding<>(target, finder, source);
  }
}
