/*
 * Gives ButterKnife a binder that builds a MySkill_ViewBinding for the given target, finder and
 * source.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySkill_ViewBinder implements ViewBinder<MySkill> {
  @Override public Unbinder bind(Finder finder, MySkill target, Object source) {
    return new MySkill_ViewBinding<>(target, finder, source);
  }
}
