/*
 * Supplies ButterKnife with the binder for MapSearchActivity; bind returns a new
 * MapSearchActivity_ViewBinding, which wires the views and serves as the Unbinder.
 */
package com.net.mashangjian.moduleC.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapSearchActivity_ViewBinder implements ViewBinder<MapSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, MapSearchActivity target, Object source) {
    return new MapSearchActivity_ViewBinding<>(target, finder, source);
  }
}
