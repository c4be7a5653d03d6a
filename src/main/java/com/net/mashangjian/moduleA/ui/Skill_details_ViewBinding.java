/*
 * Connects a Skill_details instance to its layout. The constructor looks up nine views by id,
 * stores them in the target's fields, and attaches listeners to three buttons that all forward to
 * target.onClick. unbind undoes this by clearing the fields and removing the listeners. After one
 * unbind, a second call throws.
 */
package com.net.mashangjian.moduleA.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class Skill_details_ViewBinding<T extends Skill_details> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps one clicked view so that unbind can remove its listener.
   */
  private View view2131296793;

  private View view2131296405;

  private View view2131296390;

  public Skill_details_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the stated type; the quoted text names the field when the
    // lookup fails.
    target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.tvIntroduce = finder.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.isAttention = finder.findRequiredViewAsType(source, R.id.is_attention, "field 'isAttention'", ImageView.class);
    target.tvSkill = finder.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvSkillTime = finder.findRequiredViewAsType(source, R.id.tv_skill_time, "field 'tvSkillTime'", TextView.class);
    target.tvSkillIntroduce = finder.findRequiredViewAsType(source, R.id.tv_skill_introduce, "field 'tvSkillIntroduce'", TextView.class);
    target.ivGender = finder.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296793 = view;
    // Rapid repeat taps are filtered out before the click reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sixin, "method 'onClick'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_comingsee, "method 'onClick'");
    view2131296390 = view;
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
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserPhoto = null;
    target.nickname = null;
    target.tvIntroduce = null;
    target.isAttention = null;
    target.tvSkill = null;
    target.tvSkillTime = null;
    target.tvSkillIntroduce = null;
    target.ivGender = null;
    target.tvAge = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;

    // Clearing target marks the binding as released for the check at the start of unbind.
    this.target = null;
  }
}
