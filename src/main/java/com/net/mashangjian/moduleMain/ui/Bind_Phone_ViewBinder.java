/*
 * Butter Knife ViewBinder that creates a Bind_Phone_ViewBinding for the given target and returns
 * it as the Unbinder.
 */
package com.net.mashangjian.moduleMain.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Bind_Phone_ViewBinder implements ViewBinder<Bind_Phone> {
  @Override
  public Unbinder bind(Finder finder, Bind_Phone target, Object source) {
    return new Bind_Phone_ViewBinding<>(target, finder, source);
  }
}
