/*
 * Fills the fourteen view fields of an OrderHallAdapter.OrderHolder by required id lookups in the
 * row view, and clears them again on unbind. These fields cover the row, the online and offline
 * panels, and their contents. The stored target links the two steps: the constructor sets it, and
 * unbind nulls every field and then the target.
 */
package com.net.mashangjian.moduleC.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;
import com.net.mashangjian.redirect.resolverB.openfire.infocenter.view.CircleImageView;

public class OrderHallAdapter$OrderHolder_ViewBinding<T extends OrderHallAdapter.OrderHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from the row or names a view of a different class. The
   * row layout must therefore hold all fourteen ids, including a CircleImageView for user_head.
   */
  public OrderHallAdapter$OrderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.llOffline = finder.findRequiredViewAsType(source, R.id.ll_offline, "field 'llOffline'", LinearLayout.class);
    target.llOnLine = finder.findRequiredViewAsType(source, R.id.ll_on_line, "field 'llOnLine'", LinearLayout.class);
    target.userHead = finder.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.icSex = finder.findRequiredViewAsType(source, R.id.ic_sex, "field 'icSex'", ImageView.class);
    target.tvTimeMoney = finder.findRequiredViewAsType(source, R.id.tv_time_money, "field 'tvTimeMoney'", TextView.class);
    target.ivTandian = finder.findRequiredViewAsType(source, R.id.iv_tandian, "field 'ivTandian'", ImageView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddTime = finder.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.ivOfflineNutton = finder.findRequiredViewAsType(source, R.id.iv_offline_button, "field 'ivOfflineNutton'", ImageView.class);
    target.tvOnLineTask = finder.findRequiredViewAsType(source, R.id.tv_on_line_task, "field 'tvOnLineTask'", TextView.class);
    target.ivOnLineButton = finder.findRequiredViewAsType(source, R.id.iv_on_line_button, "field 'ivOnLineButton'", ImageView.class);
  }

  /**
   * Throws when called twice. Nulling the fields lets the holder stop referencing the row's views.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llItem = null;
    target.llOffline = null;
    target.llOnLine = null;
    target.userHead = null;
    target.userName = null;
    target.icSex = null;
    target.tvTimeMoney = null;
    target.ivTandian = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvAddTime = null;
    target.ivOfflineNutton = null;
    target.tvOnLineTask = null;
    target.ivOnLineButton = null;

    // The target is cleared last, which makes a later unbind call fail fast.
    this.target = null;
  }
}
