/*
 * Fills the four view fields of a MySkillSelectAdapter.HHolder by id through the finder, and
 * unbind sets them back to null and releases the target. A second unbind finds the target already
 * null and throws IllegalStateException.
 */
package com.net.mashangjian.moduleE.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MySkillSelectAdapter$HHolder_ViewBinding<T extends MySkillSelectAdapter.HHolder> implements Unbinder {
  protected T target;

  public MySkillSelectAdapter$HHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the id in source with a TextView or LinearLayout type; the quoted
    // string names the field in the failure message.
    target.tvSkillNameImg = finder.findRequiredViewAsType(source, R.id.tv_skill_name_img, "field 'tvSkillNameImg'", TextView.class);
    target.tvSkillName = finder.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tvSkillName'", TextView.class);
    target.tvSkillContect = finder.findRequiredViewAsType(source, R.id.tv_skill_contect, "field 'tvSkillContect'", TextView.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSkillNameImg = null;
    target.tvSkillName = null;
    target.tvSkillContect = null;
    target.llItem = null;

    this.target = null;
  }
}
