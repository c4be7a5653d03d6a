/*
 * Supplies the binding for FanSignSelectAdapter.HHolder: bind passes the target and source to
 * FanSignSelectAdapter$HHolder_ViewBinding and returns it as the Unbinder.
 */
package com.net.mashangjian.moduleC.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FanSignSelectAdapter$HHolder_ViewBinder
    implements ViewBinder<FanSignSelectAdapter.HHolder> {
  @Override public Unbinder bind(Finder finder, FanSignSelectAdapter.HHolder target, Object source) {
    return new FanSignSelectAdapter$HHolder_ViewBinding<>(target, finder, source);
  }
}
