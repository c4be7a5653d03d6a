/*
 * Binder that builds an Aipeng_search_user_ViewBinding for the given target, finder and source
 * when Butter Knife binds views.
 */
package com.net.mashangjian.moduleA.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Aipeng_search_user_ViewBinder implements ViewBinder<Aipeng_search_user> {
  @Override public Unbinder bind(Finder finder, Aipeng_search_user target, Object source) {
    return new Aipeng_search_user_ViewBinding<>(target, finder, source);
  }
}
