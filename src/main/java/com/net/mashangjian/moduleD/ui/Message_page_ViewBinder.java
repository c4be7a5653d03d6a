/*
 * ButterKnife binder for Message_page: bind passes the finder, target and source to a new
 * Message_page_ViewBinding and returns it as the Unbinder.
 */
package com.net.mashangjian.moduleD.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Message_page_ViewBinder implements ViewBinder<Message_page> {
  @Override
  public Unbinder bind(Finder finder, Message_page target, Object source) {
    return new Message_page_ViewBinding<>(target, finder, source);
  }
}
