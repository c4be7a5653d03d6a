/*
 * Factory for the diamond screen's bindings: bind passes the target and source to a new
 * my_aidou_nvhao_01182_ViewBinding, which performs every lookup.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class my_aidou_nvhao_01182_ViewBinder implements ViewBinder<my_aidou_nvhao_01182> {
  @Override
  public Unbinder bind(Finder finder, my_aidou_nvhao_01182 target, Object source) {
    return new my_aidou_nvhao_01182_ViewBinding<>(target, finder, source);
  }
}
