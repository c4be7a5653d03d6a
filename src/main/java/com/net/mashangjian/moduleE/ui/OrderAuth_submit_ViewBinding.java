/*
 * Binds an OrderAuth_submit screen in two halves: three status TextViews are written straight into
 * the target's fields, and four clickable views (iv_back, ll_baseinfor, ll_zipai_auth, ll_submit)
 * all go to the target's single onClick, which must tell them apart by view id. unbind reverses
 * both halves, so the target's fields are null afterwards and must not be read.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class OrderAuth_submit_ViewBinding<T extends OrderAuth_submit> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View llBaseinforView;

  private View llZipaiAuthView;

  private View llSubmitView;

  public OrderAuth_submit_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks, throwing if the id is missing or the view
    // is not a TextView. The quoted text is used only in that error message.
    target.tvBaseinfor = finder.findRequiredViewAsType(source, R.id.tv_baseinfor, "field 'tvBaseinfor'", TextView.class);
    target.tvBaseinforStatus = finder.findRequiredViewAsType(source, R.id.tv_baseinfor_status, "field 'tvBaseinforStatus'", TextView.class);
    target.tvZipaiStatus = finder.findRequiredViewAsType(source, R.id.tv_zipai_status, "field 'tvZipaiStatus'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Each listener captures the final target parameter, not this.target, so nulling the field in
    // unbind does not stop it. Only removing the listener from the view cuts that link.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_baseinfor, "method 'onClick'");
    llBaseinforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zipai_auth, "method 'onClick'");
    llZipaiAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_submit, "method 'onClick'");
    llSubmitView = view;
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
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseinfor = null;
    target.tvBaseinforStatus = null;
    target.tvZipaiStatus = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBaseinforView.setOnClickListener(null);
    llBaseinforView = null;
    llZipaiAuthView.setOnClickListener(null);
    llZipaiAuthView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;

    this.target = null;
  }
}
