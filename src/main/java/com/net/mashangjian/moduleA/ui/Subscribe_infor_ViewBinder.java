/*
 * Butter Knife binder for Subscribe_infor: it creates a Subscribe_infor_ViewBinding and returns it
 * as the Unbinder.
 */
package com.net.mashangjian.moduleA.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Subscribe_infor_ViewBinder implements ViewBinder<Subscribe_infor> {
  @Override
  public Unbinder bind(Finder finder, Subscribe_infor target, Object source) {
    return new Subscribe_infor_ViewBinding<>(target, finder, source);
  }
}
