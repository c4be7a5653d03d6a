/*
 * Binds the list and pull-to-refresh views of MyAppointment_item when constructed and clears them
 * on unbind; neither view gets a click handler, so no listener is kept or removed.
 */
package com.net.mashangjian.moduleE.ui;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyAppointment_item_ViewBinding<T extends MyAppointment_item> implements Unbinder {
  protected T target;

  public MyAppointment_item_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_list or refreshLayout is missing or of another type, so
    // the layout must contain both.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
