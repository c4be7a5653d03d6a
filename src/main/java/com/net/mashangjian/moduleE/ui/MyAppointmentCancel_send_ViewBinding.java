/*
 * Binds nine fields of a MyAppointmentCancel_send and sends seven views' clicks to its single
 * onClick, which receives the clicked view and must tell them apart. Only iv_add_img is both a
 * field and a click target. The other six clicked views are kept only here, so unbind can remove
 * their listeners. unbind clears the fields, then the listeners, then the target.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MyAppointmentCancel_send_ViewBinding<T extends MyAppointmentCancel_send> implements Unbinder {
  protected T target;

  private View ivAddImgView;

  private View ivBackView;

  private View ivImg1DeteleView;

  private View ivImg2DeteleView;

  private View ivImg3DeteleView;

  private View btSendView;

  private View llCauseView;

  public MyAppointmentCancel_send_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if its id is missing from source or its view is not
    // of the stated class, so all nine fields are non-null once construction ends.
    target.tvCauseStatus = finder.findRequiredViewAsType(source, R.id.tv_cause_status, "field 'tvCauseStatus'", TextView.class);
    target.tvSelectCause = finder.findRequiredViewAsType(source, R.id.tv_select_cause, "field 'tvSelectCause'", TextView.class);
    target.rlImg1 = finder.findRequiredViewAsType(source, R.id.rl_img1, "field 'rlImg1'", RelativeLayout.class);
    target.rlImg2 = finder.findRequiredViewAsType(source, R.id.rl_img2, "field 'rlImg2'", RelativeLayout.class);
    target.rlImg3 = finder.findRequiredViewAsType(source, R.id.rl_img3, "field 'rlImg3'", RelativeLayout.class);
    target.ivImg1 = finder.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = finder.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.ivImg3 = finder.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    // iv_add_img is cast to TextView, not ImageView, so the layout must declare it as a TextView
    // or a subclass, or castView throws.
    view = finder.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg' and method 'onClick'");
    target.ivAddImg = finder.castView(view, R.id.iv_add_img, "field 'ivAddImg'", TextView.class);
    ivAddImgView = view;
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
    // The three delete targets are found only for their clicks. Nothing on the activity refers to
    // them, so their listeners can be removed only through the fields here.
    view = finder.findRequiredView(source, R.id.iv_img1_detele, "method 'onClick'");
    ivImg1DeteleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img2_detele, "method 'onClick'");
    ivImg2DeteleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_img3_detele, "method 'onClick'");
    ivImg3DeteleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_send, "method 'onClick'");
    btSendView = view;
    // Debounced: repeat taps that come before the listener re-enables itself on the main thread
    // are dropped, so a fast double tap on bt_send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cause, "method 'onClick'");
    llCauseView = view;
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
    // Fails fast on a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCauseStatus = null;
    target.tvSelectCause = null;
    target.rlImg1 = null;
    target.rlImg2 = null;
    target.rlImg3 = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.ivAddImg = null;

    // No null checks are needed, because construction cannot finish without all seven views.
    // Clearing each listener drops its captured reference to the target.
    ivAddImgView.setOnClickListener(null);
    ivAddImgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivImg1DeteleView.setOnClickListener(null);
    ivImg1DeteleView = null;
    ivImg2DeteleView.setOnClickListener(null);
    ivImg2DeteleView = null;
    ivImg3DeteleView.setOnClickListener(null);
    ivImg3DeteleView = null;
    btSendView.setOnClickListener(null);
    btSendView = null;
    llCauseView.setOnClickListener(null);
    llCauseView = null;

    this.target = null;
  }
}
