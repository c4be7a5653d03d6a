/*
 * Butter Knife binder for MyWallet_Recharge_Zuanshi. bind creates its ViewBinding, which attaches
 * the views and serves as the Unbinder.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWallet_Recharge_Zuanshi_ViewBinder implements ViewBinder<MyWallet_Recharge_Zuanshi> {
  @Override public Unbinder bind(Finder finder, MyWallet_Recharge_Zuanshi target, Object source) {
    return new MyWallet_Recharge_Zuanshi_ViewBinding<>(target, finder, source);
  }
}
