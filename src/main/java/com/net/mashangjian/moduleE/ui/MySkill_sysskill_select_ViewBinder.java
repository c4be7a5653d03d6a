/*
 * Butter Knife binder for MySkill_sysskill_select. bind creates the matching ViewBinding, which
 * wires the views and is returned as the Unbinder.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySkill_sysskill_select_ViewBinder implements ViewBinder<MySkill_sysskill_select> {
  @Override public Unbinder bind(Finder finder, MySkill_sysskill_select target, Object source) {
    return new MySkill_sysskill_select_ViewBinding<>(target, finder, source);
  }
}
