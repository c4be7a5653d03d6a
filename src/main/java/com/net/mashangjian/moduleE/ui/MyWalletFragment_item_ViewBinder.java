/*
 * Butter Knife binder for MyWalletFragment_item. bind builds the fragment's ViewBinding and
 * returns it as the Unbinder.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWalletFragment_item_ViewBinder implements ViewBinder<MyWalletFragment_item> {
  @Override public Unbinder bind(Finder finder, MyWalletFragment_item target, Object source) {
    return new MyWalletFragment_item_ViewBinding<>(target, finder, source);
  }
}
