/*
 * Gives ButterKnife a binder that builds a MySkill_add_ViewBinding for the given target, finder
 * and source.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySkill_add_ViewBinder implements ViewBinder<MySkill_add> {
  @Override public Unbinder bind(Finder finder, MySkill_add target, Object source) {
    return new MySkill_add_ViewBinding<>(target, finder, source);
  }
}
