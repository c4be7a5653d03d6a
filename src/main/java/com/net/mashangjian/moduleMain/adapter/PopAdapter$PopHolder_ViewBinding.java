/*
 * Fills a PopHolder's title and divider fields from source, and throws if either id is missing or
 * the title view is not a TextView. unbind clears both fields and the target, and a second unbind
 * throws IllegalStateException.
 */
package com.net.mashangjian.moduleMain.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class PopAdapter$PopHolder_ViewBinding<T extends PopAdapter.PopHolder> implements Unbinder {
  protected T target;

  public PopAdapter$PopHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_item, "field 'tvTitle'", TextView.class);
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.viewLine = null;

    this.target = null;
  }
}
