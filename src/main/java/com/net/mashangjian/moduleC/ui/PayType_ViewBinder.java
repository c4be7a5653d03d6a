/*
 * Butter Knife entry point that binds a PayType by creating a PayType_ViewBinding, which does the
 * lookups and sets the listeners.
 */
package com.net.mashangjian.moduleC.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayType_ViewBinder implements ViewBinder<PayType> {
  @Override public Unbinder bind(Finder finder, PayType target, Object source) {
    return new PayType_ViewBinding<>(target, finder, source);
  }
}
