/*
 * Binds MySkill_add's four text fields, delete button and six image slots to the target, and
 * routes taps on those seven plus the back button, the money, appointment-time and skill rows and
 * the save button to a single target.onClick(View), which must tell them apart by view id. The
 * constructor binds in source order and throws at the first missing or mistyped view. unbind()
 * nulls the eleven target fields, detaches the twelve listeners and then forgets the target, and
 * it may run only once.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MySkill_add_ViewBinding<T extends MySkill_add> implements Unbinder {
  protected T target;

  /**
   * Private copies of every clicked view: unbind() nulls the target fields before it uses these,
   * and the back, row and save views are held nowhere else.
   */
  private View btDeteleView;

  private View ivImg1View;

  private View ivImg2View;

  private View ivImg3View;

  private View ivImg4View;

  private View ivImg5View;

  private View ivImg6View;

  private View ivBackView;

  private View rlMoneyView;

  private View rlAppointmentTimeView;

  private View rlSkillView;

  private View btSaveView;

  public MySkill_add_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // These four views are display-only, so they get a field but no listener.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAppointmentTime = finder.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.tvSkill = finder.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    // The description names both the field and the method, so the missing-view error says what
    // needed it; castView then checks that the view really is a Button.
    view = finder.findRequiredView(source, R.id.bt_detele, "field 'btDetele' and method 'onClick'");
    target.btDetele = finder.castView(view, R.id.bt_detele, "field 'btDetele'", Button.class);
    btDeteleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six image slots share one handler, so onClick can tell slot 1 from slot 6 only through
    // p0's id.
    view = finder.findRequiredView(source, R.id.iv_img1, "field 'ivImg1' and method 'onClick'");
    target.ivImg1 = finder.castView(view, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    ivImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img2, "field 'ivImg2' and method 'onClick'");
    target.ivImg2 = finder.castView(view, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    ivImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img3, "field 'ivImg3' and method 'onClick'");
    target.ivImg3 = finder.castView(view, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    ivImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img4, "field 'ivImg4' and method 'onClick'");
    target.ivImg4 = finder.castView(view, R.id.iv_img4, "field 'ivImg4'", ImageView.class);
    ivImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img5, "field 'ivImg5' and method 'onClick'");
    target.ivImg5 = finder.castView(view, R.id.iv_img5, "field 'ivImg5'", ImageView.class);
    ivImg5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img6, "field 'ivImg6' and method 'onClick'");
    target.ivImg6 = finder.castView(view, R.id.iv_img6, "field 'ivImg6'", ImageView.class);
    ivImg6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound for clicks alone: findRequiredView still throws if the id
    // is absent, but nothing is stored on the target.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_money, "method 'onClick'");
    rlMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_appointment_time, "method 'onClick'");
    rlAppointmentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_skill, "method 'onClick'");
    rlSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save is bound last, so if an earlier lookup throws, the fields and listeners set before it
    // stay in place and save is never wired.
    view = finder.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    btSaveView = view;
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
    // Throws on a second call, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared before listeners so the target holds no views once unbind() returns; the
    // listeners still reference target until the lines below detach them.
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvAppointmentTime = null;
    target.tvSkill = null;
    target.btDetele = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.ivImg4 = null;
    target.ivImg5 = null;
    target.ivImg6 = null;

    // Setting each listener to null lets the views drop the anonymous listeners and, with them,
    // the captured target.
    btDeteleView.setOnClickListener(null);
    btDeteleView = null;
    ivImg1View.setOnClickListener(null);
    ivImg1View = null;
    ivImg2View.setOnClickListener(null);
    ivImg2View = null;
    ivImg3View.setOnClickListener(null);
    ivImg3View = null;
    ivImg4View.setOnClickListener(null);
    ivImg4View = null;
    ivImg5View.setOnClickListener(null);
    ivImg5View = null;
    ivImg6View.setOnClickListener(null);
    ivImg6View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlMoneyView.setOnClickListener(null);
    rlMoneyView = null;
    rlAppointmentTimeView.setOnClickListener(null);
    rlAppointmentTimeView = null;
    rlSkillView.setOnClickListener(null);
    rlSkillView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;

    // Cleared last so that the null check above marks the binding as spent.
    this.target = null;
  }
}
