/*
 * Gives ButterKnife the binder for Map_baidu; bind returns a new Map_baidu_ViewBinding that binds
 * the activity's views and clicks.
 */
package com.net.mashangjian.moduleC.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Map_baidu_ViewBinder implements ViewBinder<Map_baidu> {
  @Override
  public Unbinder bind(Finder finder, Map_baidu target, Object source) {
    return new Map_baidu_ViewBinding<>(target, finder, source);
  }
}
