/*
 * Binds two TextViews of an AboutUsActivity and sends clicks on xinbanben and iv_back to its
 * onClick. xinbanben is both a field and a click target; iv_back is only a click target and is
 * kept here for unbind.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View xinbanbenView;

  private View ivBackView;

  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is found once and cast, so the field and the listener share it. A missing id, or a
    // view that is not a TextView, throws IllegalStateException.
    view = finder.findRequiredView(source, R.id.xinbanben, "field 'xinbanben' and method 'onClick'");
    target.xinbanben = finder.castView(view, R.id.xinbanben, "field 'xinbanben'", TextView.class);
    xinbanbenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banbenhao = finder.findRequiredViewAsType(source, R.id.banbenhao, "field 'banbenhao'", TextView.class);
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
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xinbanben = null;
    target.banbenhao = null;

    xinbanbenView.setOnClickListener(null);
    xinbanbenView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
