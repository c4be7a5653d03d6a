/*
 * Lets ButterKnife bind a SearchAdapter.NormalHolder by passing the finder, holder and source view
 * to a new binding object, which is returned as its unbinder.
 */
package com.net.mashangjian.moduleA.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchAdapter$NormalHolder_ViewBinder implements ViewBinder<SearchAdapter.NormalHolder> {
  @Override public Unbinder bind(Finder finder, SearchAdapter.NormalHolder target, Object source) {
    return new SearchAdapter$NormalHolder_ViewBinding<>(target, finder, source);
  }
}
