/*
 * Creates the PaytypeAdapter$HHolder_ViewBinding for a PaytypeAdapter.HHolder; ButterKnife.bind
 * locates this binder by the holder's class name plus _ViewBinder.
 */
package com.net.mashangjian.moduleC.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaytypeAdapter$HHolder_ViewBinder implements ViewBinder<PaytypeAdapter.HHolder> {
  @Override public Unbinder bind(Finder finder, PaytypeAdapter.HHolder target, Object source) {
    return new PaytypeAdapter$HHolder_ViewBinding<>(target, finder, source);
  }
}
