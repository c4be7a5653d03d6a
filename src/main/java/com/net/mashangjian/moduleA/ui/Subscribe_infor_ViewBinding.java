/*
 * Binds seven display fields of a Subscribe_infor and hooks five other views, none stored on the
 * activity, to its single onClick, which must tell them apart by the view it receives. The clicked
 * views are kept here only so unbind can remove their listeners before it clears the target.
 */
package com.net.mashangjian.moduleA.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * Fills the booking screen's fields and routes its pay, time, duration, place and back clicks to
 * onClick.
 */
public class Subscribe_infor_ViewBinding<T extends Subscribe_infor> implements Unbinder {
  /**
   * Stays set until unbind; a null here marks the binding as already undone.
   */
  protected T target;

  private View btPayView;

  private View rlTimeView;

  private View rlTimeLongView;

  private View rlAddressView;

  private View ivBackView;

  public Subscribe_infor_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is missing from source or its view is not
    // of the stated class, so the activity never sees these fields null while bound.
    target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The layout's rv_list must be the android.support.v7 RecyclerView imported here, or the cast
    // check throws.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSkill = finder.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvTimeLong = finder.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tvTimeLong'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_pay, "method 'onClick'");
    btPayView = view;
    // The debouncing listener ignores a repeat tap that comes before it re-enables itself on the
    // main thread, so a quick double tap on bt_pay calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_time_long, "method 'onClick'");
    rlTimeLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.mRecyclerView = null;
    target.tvSkill = null;
    target.tvTimeLong = null;
    target.tvTime = null;
    target.tvAddress = null;

    // Removing the listeners drops their hold on the target captured by the constructor. The views
    // are certain to be non-null, because construction would have thrown otherwise.
    btPayView.setOnClickListener(null);
    btPayView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlTimeLongView.setOnClickListener(null);
    rlTimeLongView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
