/*
 * Binds RobOrderHall's views from its layout source and undoes the binding. The constructor looks
 * up each required view, stores it in the fragment's field, and routes clicks on three of the
 * views to onViewClicked through debouncing listeners. The clicked views are kept here so that
 * unbind can detach their listeners, then null the fragment's fields and its own references.
 */
package com.net.mashangjian.moduleC.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RobOrderHall_ViewBinding<T extends RobOrderHall> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewIvSendOrder;

  private View viewLlFiltrate;

  private View viewTvLock;

  public RobOrderHall_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails if the view is missing or has the wrong type; the description string names the field
    // in the error.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycler'", RecyclerView.class);
    target.empty = finder.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_send_order, "field 'ivSendOrder' and method 'onViewClicked'");
    target.ivSendOrder = finder.castView(view, R.id.iv_send_order, "field 'ivSendOrder'", ImageView.class);
    viewIvSendOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lock, "field 'tvLock' and method 'onViewClicked'");
    target.tvLock = finder.castView(view, R.id.tv_lock, "field 'tvLock'", TextView.class);
    viewTvLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_filtrate gets a click handler but no field.
    view = finder.findRequiredView(source, R.id.ll_filtrate, "method 'onViewClicked'");
    viewLlFiltrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecycler = null;
    target.empty = null;
    target.ivSendOrder = null;
    target.tvLock = null;

    viewIvSendOrder.setOnClickListener(null);
    viewIvSendOrder = null;
    viewTvLock.setOnClickListener(null);
    viewTvLock = null;
    viewLlFiltrate.setOnClickListener(null);
    viewLlFiltrate = null;

    this.target = null;
  }
}
