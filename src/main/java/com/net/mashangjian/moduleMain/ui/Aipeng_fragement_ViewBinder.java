/*
 * Butter Knife ViewBinder that creates an Aipeng_fragement_ViewBinding for the given target and
 * returns it as the Unbinder.
 */
package com.net.mashangjian.moduleMain.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Aipeng_fragement_ViewBinder implements ViewBinder<Aipeng_fragement> {
  @Override
  public Unbinder bind(Finder finder, Aipeng_fragement target, Object source) {
    return new Aipeng_fragement_ViewBinding<>(target, finder, source);
  }
}
