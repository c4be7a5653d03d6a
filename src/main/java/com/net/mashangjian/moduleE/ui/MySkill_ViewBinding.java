/*
 * Wires MySkill's skill-count text and three skill entries to its fields, and sends taps on those
 * entries and on the back button to the one target.onClick(View). The constructor does all the
 * binding, and unbind() undoes it once by nulling the fields and detaching every listener it set.
 * A view missing from the layout makes the constructor throw, so the layout must hold all five
 * ids.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MySkill_ViewBinding<T extends MySkill> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can reach the clicked views, because the target field for the same view
   * is nulled first and iv_back has no target field at all.
   */
  private View tvSkill1View;

  private View tvSkill2View;

  private View tvSkill3View;

  private View ivBackView;

  public MySkill_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvSkillNum = finder.findRequiredViewAsType(source, R.id.tv_skill_num, "field 'tvSkillNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_skill_1, "field 'tvSkill1' and method 'onClick'");
    target.tvSkill1 = finder.castView(view, R.id.tv_skill_1, "field 'tvSkill1'", TextView.class);
    tvSkill1View = view;
    // Each listener captures target, so the view keeps it reachable until unbind() detaches the
    // listener; DebouncingOnClickListener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_skill_2, "field 'tvSkill2' and method 'onClick'");
    target.tvSkill2 = finder.castView(view, R.id.tv_skill_2, "field 'tvSkill2'", TextView.class);
    tvSkill2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_skill_3, "field 'tvSkill3' and method 'onClick'");
    target.tvSkill3 = finder.castView(view, R.id.tv_skill_3, "field 'tvSkill3'", TextView.class);
    tvSkill3View = view;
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
    // A second call finds target null and throws rather than detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSkillNum = null;
    target.tvSkill1 = null;
    target.tvSkill2 = null;
    target.tvSkill3 = null;

    tvSkill1View.setOnClickListener(null);
    tvSkill1View = null;
    tvSkill2View.setOnClickListener(null);
    tvSkill2View = null;
    tvSkill3View.setOnClickListener(null);
    tvSkill3View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
