/*
 * Connects the iv_back and bt_auth views of an OrderAuth screen to the target's onClick, and
 * undoes that in unbind. Neither view is stored on the target. The binding keeps its own reference
 * to each view only so unbind can detach the listeners.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class OrderAuth_ViewBinding<T extends OrderAuth> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View btAuthView;

  public OrderAuth_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is absent from the source, so a layout without it fails
    // while binding, not at the first click.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_auth, "method 'onClick'");
    btAuthView = view;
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
    // The first unbind nulls target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btAuthView.setOnClickListener(null);
    btAuthView = null;

    this.target = null;
  }
}
