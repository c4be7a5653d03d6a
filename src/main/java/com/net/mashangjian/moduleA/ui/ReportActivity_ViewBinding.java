/*
 * Binds fourteen fields of a ReportActivity to views found in source and gives seven views a click
 * listener that forwards to the activity's single onClick, which receives the clicked view and
 * must tell them apart. The constructor does every lookup at once. unbind later undoes each
 * assignment and listener, and it can run only once. The private view fields exist so unbind can
 * reach the clicked views again, since six of them are not stored on the activity.
 */
package com.net.mashangjian.moduleA.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * Fills ReportActivity's reason rows, text box and submit button and routes their clicks to
 * onClick; unbind clears them.
 */
public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  protected T target;

  private View tijiaoView;

  private View ivBackView;

  private View l1View;

  private View l2View;

  private View l3View;

  private View l4View;

  private View l5View;

  /**
   * A missing id or a view of the wrong class makes these lookups throw IllegalStateException
   * naming the field or method, so a broken layout fails here rather than later with a null.
   */
  public ReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
    // The view is found once above and cast here, so the tijiao field and its click listener use
    // the same view.
    target.tijiao = finder.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    tijiaoView = view;
    // The debouncing listener drops a repeat tap that lands before it re-enables itself on the
    // main thread, so a fast double tap on tijiao calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zishu = finder.findRequiredViewAsType(source, R.id.zishu, "field 'zishu'", TextView.class);
    target.edit = finder.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.img1 = finder.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = finder.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = finder.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = finder.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = finder.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.t1 = finder.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = finder.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = finder.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.t4 = finder.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.t5 = finder.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.r1 = finder.findRequiredViewAsType(source, R.id.r1, "field 'r1'", RelativeLayout.class);
    // From here on each view is wanted only for its click, so it is held in a private field
    // instead of on the activity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.L1, "method 'onClick'");
    l1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.L2, "method 'onClick'");
    l2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.L3, "method 'onClick'");
    l3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.L4, "method 'onClick'");
    l4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.L5, "method 'onClick'");
    l5View = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tijiao = null;
    target.zishu = null;
    target.edit = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.r1 = null;

    // The listeners hold the target captured in the constructor, so removing them ends the views'
    // reference to the activity. No null checks are needed because the constructor cannot finish
    // with any of these unset.
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    l1View.setOnClickListener(null);
    l1View = null;
    l2View.setOnClickListener(null);
    l2View = null;
    l3View.setOnClickListener(null);
    l3View = null;
    l4View.setOnClickListener(null);
    l4View = null;
    l5View.setOnClickListener(null);
    l5View = null;

    this.target = null;
  }
}
