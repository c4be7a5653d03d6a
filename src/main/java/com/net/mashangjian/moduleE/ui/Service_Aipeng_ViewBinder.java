/*
 * Butter Knife binder for Service_Aipeng: bind returns a new Service_Aipeng_ViewBinding built from
 * the target, finder and source.
 */
package com.net.mashangjian.moduleE.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Service_Aipeng_ViewBinder implements ViewBinder<Service_Aipeng> {
  @Override
  public Unbinder bind(Finder finder, Service_Aipeng target, Object source) {
    return new Service_Aipeng_ViewBinding<>(target, finder, source);
  }
}
