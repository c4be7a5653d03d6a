/*
 * Connects a MyAppointmentDetails screen to its layout: the constructor finds each required view
 * in source through the Finder, stores it in the target's fields, and sends clicks on nine views
 * to the target's single onClick(View). unbind() undoes this by nulling the target's fields,
 * detaching every click listener it set and dropping target. It must therefore follow the
 * constructor and may run only once.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * T accepts MyAppointmentDetails or a subclass; only fields and the onClick method declared on
 * that type are touched.
 */
public class MyAppointmentDetails_ViewBinding<T extends MyAppointmentDetails> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as a sign it was already
   * called.
   */
  protected T target;

  /**
   * Each private View below keeps a view whose listener this binding set, so unbind() can remove
   * it, even for views the target has no field for.
   */
  private View btShixinView;

  private View btOrderEnsureView;

  private View btOrderAcceptView;

  private View btOrderRefuseView;

  private View btCancelOrderView;

  private View btAgreeView;

  private View btAgreeNoView;

  private View ivBackView;

  private View ivServiceView;

  public MyAppointmentDetails_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast and its listener setup.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type; a failure stops binding with every later field still unset.
    target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatusTxt = finder.findRequiredViewAsType(source, R.id.tv_status_txt, "field 'tvStatusTxt'", TextView.class);
    target.tvSkill = finder.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvTimeLong = finder.findRequiredViewAsType(source, R.id.tv_time_long, "field 'tvTimeLong'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRefuseReason = finder.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.llRefuseReason = finder.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
    target.ivImg1 = finder.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = finder.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.ivImg3 = finder.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    target.llReasonImg = finder.findRequiredViewAsType(source, R.id.ll_reason_img, "field 'llReasonImg'", LinearLayout.class);
    // Clickable views are fetched untyped first and then cast for the field, so the same View
    // instance gets both the field and the listener.
    view = finder.findRequiredView(source, R.id.bt_shixin, "field 'btShixin' and method 'onClick'");
    target.btShixin = finder.castView(view, R.id.bt_shixin, "field 'btShixin'", Button.class);
    btShixinView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap calls onClick once; the anonymous class captures target, which is why
    // unbind() must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button shares this one handler, so onClick must tell the buttons apart by the view
        // passed in, for example by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_order_ensure, "field 'btOrderEnsure' and method 'onClick'");
    target.btOrderEnsure = finder.castView(view, R.id.bt_order_ensure, "field 'btOrderEnsure'", Button.class);
    btOrderEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_order_accept, "field 'btOrderAccept' and method 'onClick'");
    target.btOrderAccept = finder.castView(view, R.id.bt_order_accept, "field 'btOrderAccept'", Button.class);
    btOrderAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_order_refuse, "field 'btOrderRefuse' and method 'onClick'");
    target.btOrderRefuse = finder.castView(view, R.id.bt_order_refuse, "field 'btOrderRefuse'", Button.class);
    btOrderRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancel_order, "field 'btCancelOrder' and method 'onClick'");
    target.btCancelOrder = finder.castView(view, R.id.bt_cancel_order, "field 'btCancelOrder'", Button.class);
    btCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_agree, "field 'btAgree' and method 'onClick'");
    target.btAgree = finder.castView(view, R.id.bt_agree, "field 'btAgree'", Button.class);
    btAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_agree_no, "field 'btAgreeNo' and method 'onClick'");
    target.btAgreeNo = finder.castView(view, R.id.bt_agree_no, "field 'btAgreeNo'", Button.class);
    btAgreeNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and service icons only get a click listener; the target has no field for them, so
    // only ivBackView and ivServiceView hold them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_service, "method 'onClick'");
    ivServiceView = view;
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
    // A second unbind() fails here instead of calling into the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the views be released while the target object itself lives
    // on.
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvTitle = null;
    target.tvStatusTxt = null;
    target.tvSkill = null;
    target.tvTimeLong = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvMoney = null;
    target.tvRefuseReason = null;
    target.llRefuseReason = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.llReasonImg = null;
    target.btShixin = null;
    target.btOrderEnsure = null;
    target.btOrderAccept = null;
    target.btOrderRefuse = null;
    target.btCancelOrder = null;
    target.btAgree = null;
    target.btAgreeNo = null;

    // Removing each listener breaks the link from the view to the target that the anonymous
    // listener holds; clearing the field then drops the view from this binding.
    btShixinView.setOnClickListener(null);
    btShixinView = null;
    btOrderEnsureView.setOnClickListener(null);
    btOrderEnsureView = null;
    btOrderAcceptView.setOnClickListener(null);
    btOrderAcceptView = null;
    btOrderRefuseView.setOnClickListener(null);
    btOrderRefuseView = null;
    btCancelOrderView.setOnClickListener(null);
    btCancelOrderView = null;
    btAgreeView.setOnClickListener(null);
    btAgreeView = null;
    btAgreeNoView.setOnClickListener(null);
    btAgreeNoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;

    // Marks the binding as cleared for the null check at the top of unbind().
    this.target = null;
  }
}
