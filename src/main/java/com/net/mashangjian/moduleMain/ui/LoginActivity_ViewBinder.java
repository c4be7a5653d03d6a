/*
 * Binds LoginActivity's views for ButterKnife by returning a LoginActivity_ViewBinding made from
 * the target, finder and source.
 */
package com.net.mashangjian.moduleMain.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
