/*
 * Lets ButterKnife bind a ChatAdapter.NormalHolder by passing the finder, holder and source view
 * to a new binding object, which is returned as its unbinder.
 */
package com.net.mashangjian.moduleA.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatAdapter$NormalHolder_ViewBinder implements ViewBinder<ChatAdapter.NormalHolder> {
  @Override public Unbinder bind(Finder finder, ChatAdapter.NormalHolder target, Object source) {
    return new ChatAdapter$NormalHolder_ViewBinding<>(target, finder, source);
  }
}
