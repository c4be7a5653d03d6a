/*
 * Fills Appointment_find_item's three view fields from the layout by id, and unbind sets them back
 * to null.
 */
package com.net.mashangjian.moduleB.ui;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Appointment_find_item_ViewBinding<T extends Appointment_find_item> implements Unbinder {
  protected T target;

  public Appointment_find_item_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has the wrong type, and the string
    // names the field in that error.
    target.mRecySkill = finder.findRequiredViewAsType(source, R.id.rv_skill, "field 'mRecySkill'", RecyclerView.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.theme_grre, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecySkill = null;
    target.mRecycler = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
