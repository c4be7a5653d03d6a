/*
 * Fills the photo, nickname, skill name and distance fields of a FanSignSelectAdapter.HHolder from
 * the row view and clears them in unbind. Each lookup fails if its id is missing or the view has
 * another type. unbind works once; a second call throws because target has already been set to
 * null.
 */
package com.net.mashangjian.moduleC.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class FanSignSelectAdapter$HHolder_ViewBinding<T extends FanSignSelectAdapter.HHolder> implements Unbinder {
  protected T target;

  public FanSignSelectAdapter$HHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSkillName = finder.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tvSkillName'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserPhoto = null;
    target.tvNickname = null;
    target.tvSkillName = null;
    target.tvDistance = null;

    this.target = null;
  }
}
