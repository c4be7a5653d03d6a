/*
 * Binder that builds a ChatActivity_KF_new_ViewBinding for the given target, finder and source
 * when Butter Knife binds views.
 */
package com.net.mashangjian.moduleA.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatActivity_KF_new_ViewBinder implements ViewBinder<ChatActivity_KF_new> {
  @Override public Unbinder bind(Finder finder, ChatActivity_KF_new target, Object source) {
    return new ChatActivity_KF_new_ViewBinding<>(target, finder, source);
  }
}
