/*
 * ButterKnife binder for MySkillSelectAdapter.HHolder: bind creates the matching view binding,
 * which fills the holder's view fields, and returns it for later unbinding.
 */
package com.net.mashangjian.moduleE.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySkillSelectAdapter$HHolder_ViewBinder implements ViewBinder<MySkillSelectAdapter.HHolder> {
  @Override
  public Unbinder bind(Finder finder, MySkillSelectAdapter.HHolder target, Object source) {
    return new MySkillSelectAdapter$HHolder_ViewBinding<>(target, finder, source);
  }
}
