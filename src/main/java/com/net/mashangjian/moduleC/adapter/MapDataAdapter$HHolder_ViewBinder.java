/*
 * Creates the binding that fills a MapDataAdapter.HHolder's view fields; ButterKnife.bind finds
 * this binder by the holder's class name plus _ViewBinder.
 */
package com.net.mashangjian.moduleC.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapDataAdapter$HHolder_ViewBinder implements ViewBinder<MapDataAdapter.HHolder> {
  @Override public Unbinder bind(Finder finder, MapDataAdapter.HHolder target, Object source) {
    return new MapDataAdapter$HHolder_ViewBinding<>(target, finder, source);
  }
}
