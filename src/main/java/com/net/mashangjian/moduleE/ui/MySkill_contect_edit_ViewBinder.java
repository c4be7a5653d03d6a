/*
 * Gives ButterKnife a binder that builds a MySkill_contect_edit_ViewBinding for the given target,
 * finder and source object.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySkill_contect_edit_ViewBinder implements ViewBinder<MySkill_contect_edit> {
  @Override public Unbinder bind(Finder finder, MySkill_contect_edit target, Object source) {
    return new MySkill_contect_edit_ViewBinding<>(target, finder, source);
  }
}
