/*
 * Butter Knife's factory for PopHolder: each bind call returns a new binding that sets the
 * holder's view field and can later clear it.
 */
package com.net.mashangjian.moduleMain.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the holder binding for PopHorizontalAdapter.PopHolder from its item view.
 */
public final class PopHorizontalAdapter$PopHolder_ViewBinder implements ViewBinder<PopHorizontalAdapter.PopHolder> {
  @Override
  public Unbinder bind(Finder finder, PopHorizontalAdapter.PopHolder target, Object source) {
    return new PopHorizontalAdapter$PopHolder_ViewBinding<>(target, finder, source);
  }
}
