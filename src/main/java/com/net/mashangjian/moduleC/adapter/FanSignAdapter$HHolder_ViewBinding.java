/*
 * Fills the five view fields of a FanSignAdapter.HHolder from the row view, which must contain the
 * photo, nickname, skill name, distance and checkbox ids, and clears the fields again in unbind.
 */
package com.net.mashangjian.moduleC.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class FanSignAdapter$HHolder_ViewBinding<T extends FanSignAdapter.HHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup also checks the view's type, so a view with the right id but another class, such
   * as a cb_select that is not a CheckBox, makes binding fail.
   */
  public FanSignAdapter$HHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSkillName = finder.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tvSkillName'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.cbSelect = finder.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The last step of unbind sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserPhoto = null;
    target.tvNickname = null;
    target.tvSkillName = null;
    target.tvDistance = null;
    target.cbSelect = null;

    this.target = null;
  }
}
