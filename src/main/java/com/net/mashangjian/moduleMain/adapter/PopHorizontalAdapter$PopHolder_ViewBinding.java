/*
 * Sets PopHolder's tvTitle from the item view when constructed and clears it on unbind; a binding
 * can be unbound only once.
 */
package com.net.mashangjian.moduleMain.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * Binds the row text of PopHorizontalAdapter's item view.
 */
public class PopHorizontalAdapter$PopHolder_ViewBinding<T extends PopHorizontalAdapter.PopHolder> implements Unbinder {
  protected T target;

  public PopHorizontalAdapter$PopHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the view with id tv_item is missing or is not a TextView.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_item, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
