/*
 * Binds NewMapActivity's search field, two tab labels, nav bar, two recycler views and refresh
 * layout from the source, plus click listeners on the two tabs and the back button. Each listener
 * is debounced and calls the activity's onClick, which tells them apart by view id. unbind works
 * only once: it nulls the seven activity fields, detaches the three listeners and clears target; a
 * repeat call throws IllegalStateException.
 */
package com.net.mashangjian.moduleC.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMapActivity_ViewBinding<T extends NewMapActivity> implements Unbinder {
  protected T target;

  /**
   * tvNearbyView, tvGoHalvesView and ivBackView hold the clickable views so unbind can remove
   * their listeners; the back button is kept only here.
   */
  private View tvNearbyView;

  private View tvGoHalvesView;

  private View ivBackView;

  public NewMapActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout, so every bound view
    // must exist in the activity's layout.
    target.mEditText = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_nearby, "field 'tvNearby' and method 'onClick'");
    target.tvNearby = finder.castView(view, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
    tvNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_halves, "field 'tvGoHalves' and method 'onClick'");
    target.tvGoHalves = finder.castView(view, R.id.tv_go_halves, "field 'tvGoHalves'", TextView.class);
    tvGoHalvesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNavBar = finder.findRequiredViewAsType(source, R.id.ll_nav_bar, "field 'llNavBar'", LinearLayout.class);
    target.rvRecycler = finder.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
    target.rvSearch = finder.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.amsSrl = finder.findRequiredViewAsType(source, R.id.ams_srl, "field 'amsSrl'", SmartRefreshLayout.class);
    // Bound for its click only; no activity field receives the back button.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;
    target.tvNearby = null;
    target.tvGoHalves = null;
    target.llNavBar = null;
    target.rvRecycler = null;
    target.rvSearch = null;
    target.amsSrl = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    tvNearbyView.setOnClickListener(null);
    tvNearbyView = null;

    tvGoHalvesView.setOnClickListener(null);
    tvGoHalvesView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
