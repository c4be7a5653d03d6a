/*
 * Butter Knife binder for MyWallet. bind returns a new MyWallet_ViewBinding as the Unbinder.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWallet_ViewBinder implements ViewBinder<MyWallet> {
  @Override public Unbinder bind(Finder finder, MyWallet target, Object source) {
    return new MyWallet_ViewBinding<>(target, finder, source);
  }
}
