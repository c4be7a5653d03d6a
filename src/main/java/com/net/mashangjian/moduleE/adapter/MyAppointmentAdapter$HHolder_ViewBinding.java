/*
 * Fills and clears the nine view fields of a MyAppointmentAdapter.HHolder. The constructor looks
 * up each view by id in source through the finder and stores it on the target. unbind later sets
 * the same fields to null and drops the target, so each binding can be cleared only once.
 */
package com.net.mashangjian.moduleE.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MyAppointmentAdapter$HHolder_ViewBinding<T extends MyAppointmentAdapter.HHolder> implements Unbinder {
  protected T target;

  public MyAppointmentAdapter$HHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails when the id is absent or the view has another type, and the quoted
    // string names the field in that error message.
    target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSkillName = finder.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tvSkillName'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivStatusImg = finder.findRequiredViewAsType(source, R.id.iv_status_img, "field 'ivStatusImg'", ImageView.class);
    target.tvStatusTxt = finder.findRequiredViewAsType(source, R.id.tv_status_txt, "field 'tvStatusTxt'", TextView.class);
    target.tvUpdateTime = finder.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserPhoto = null;
    target.tvNickname = null;
    target.tvSkillName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.ivStatusImg = null;
    target.tvStatusTxt = null;
    target.tvUpdateTime = null;
    target.llItem = null;

    this.target = null;
  }
}
