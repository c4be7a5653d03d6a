/*
 * Looks up the fragment's RecyclerView and RefreshLayout by id into its fields, and binding fails
 * if either view is absent or of another type. unbind sets both fields to null and can run once;
 * after that target is null and another call throws IllegalStateException.
 */
package com.net.mashangjian.moduleB.ui;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Appointment_nearby_item_ViewBinding<T extends Appointment_nearby_item> implements Unbinder {
  protected T target;

  public Appointment_nearby_item_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecycler = finder.findRequiredViewAsType(source, R.id.theme_grre, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
