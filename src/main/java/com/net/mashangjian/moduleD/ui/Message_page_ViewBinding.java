/*
 * Binds the message list and the empty-state text of a Message_page on construction and clears
 * both on unbind.
 */
package com.net.mashangjian.moduleD.ui;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class Message_page_ViewBinding<T extends Message_page> implements Unbinder {
  protected T target;

  public Message_page_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Either lookup throws IllegalStateException if its id is missing or its view is of another
    // class.
    target.lvMessage = finder.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
    target.tvNoMessage = finder.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMessage = null;
    target.tvNoMessage = null;

    this.target = null;
  }
}
