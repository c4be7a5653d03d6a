/*
 * Fills the seven view fields of a MapDataAdapter.HHolder by id lookups in the row view, and keeps
 * the holder so unbind can clear them later. Each lookup is required, so the bind fails at once if
 * the layout lacks an id or holds a view of another class.
 */
package com.net.mashangjian.moduleC.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MapDataAdapter$HHolder_ViewBinding<T extends MapDataAdapter.HHolder> implements Unbinder {
  protected T target;

  /**
   * The target is stored before the lookups run. The quoted field names appear in the error raised
   * for a missing or mistyped view.
   */
  public MapDataAdapter$HHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPf = finder.findRequiredViewAsType(source, R.id.iv_pf, "field 'ivPf'", ImageView.class);
    target.tvOneMoney = finder.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tvOneMoney'", TextView.class);
    target.tvContect = finder.findRequiredViewAsType(source, R.id.tv_contect, "field 'tvContect'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  /**
   * A second call throws because the first call nulls the stored target.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llItem = null;
    target.ivUserPhoto = null;
    target.tvTitle = null;
    target.ivPf = null;
    target.tvOneMoney = null;
    target.tvContect = null;
    target.tvDistance = null;

    this.target = null;
  }
}
