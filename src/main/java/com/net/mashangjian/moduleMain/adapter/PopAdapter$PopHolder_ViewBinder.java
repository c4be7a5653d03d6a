/*
 * Factory for PopHolder bindings: bind creates a PopAdapter$PopHolder_ViewBinding that fills the
 * holder's two view fields from source.
 */
package com.net.mashangjian.moduleMain.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopAdapter$PopHolder_ViewBinder implements ViewBinder<PopAdapter.PopHolder> {
  @Override
  public Unbinder bind(Finder finder, PopAdapter.PopHolder target, Object source) {
    return new PopAdapter$PopHolder_ViewBinding<>(target, finder, source);
  }
}
