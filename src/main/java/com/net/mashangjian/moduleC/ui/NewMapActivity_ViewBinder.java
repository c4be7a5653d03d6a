/*
 * Supplies ButterKnife with the binder for NewMapActivity; bind returns a new
 * NewMapActivity_ViewBinding, which wires the views and serves as the Unbinder.
 */
package com.net.mashangjian.moduleC.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewMapActivity_ViewBinder implements ViewBinder<NewMapActivity> {
  @Override
  public Unbinder bind(Finder finder, NewMapActivity target, Object source) {
    return new NewMapActivity_ViewBinding<>(target, finder, source);
  }
}
