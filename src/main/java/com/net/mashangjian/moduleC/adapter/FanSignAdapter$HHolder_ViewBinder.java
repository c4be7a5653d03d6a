/*
 * Supplies the binding for FanSignAdapter.HHolder: bind passes the target and source to its
 * ViewBinding and returns it as the Unbinder.
 */
package com.net.mashangjian.moduleC.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FanSignAdapter$HHolder_ViewBinder
    implements ViewBinder<FanSignAdapter.HHolder> {
  @Override public Unbinder bind(Finder finder, FanSignAdapter.HHolder target, Object source) {
    return new FanSignAdapter$HHolder_ViewBinding<>(target, finder, source);
  }
}
