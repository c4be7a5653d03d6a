/*
 * Binds OrderAuth_status's views and click handlers. The constructor looks up each required view
 * by id, assigns it to the target's field and attaches debounced click listeners that call
 * target.onClick. The clickable views are also kept here, so unbind can detach their listeners and
 * null every reference.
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

public class OrderAuth_status_ViewBinding<T extends OrderAuth_status> implements Unbinder {
  protected T target;

  /**
   * This field holds the iv_back view and the next one holds the bt_exchange view; both are kept
   * only so unbind can remove their listeners. iv_back has no field on the target.
   */
  private View view2131296793;

  private View view2131296392;

  public OrderAuth_status_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivEmoji = finder.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTxtOne = finder.findRequiredViewAsType(source, R.id.tv_txt_one, "field 'tvTxtOne'", TextView.class);
    target.tvTxtTwo = finder.findRequiredViewAsType(source, R.id.tv_txt_two, "field 'tvTxtTwo'", TextView.class);
    // findRequiredView fails when the id is absent from the layout. The view is cast separately,
    // so one lookup serves both the field and the click listener.
    view = finder.findRequiredView(source, R.id.bt_exchange, "field 'btExchange' and method 'onClick'");
    target.btExchange = finder.castView(view, R.id.bt_exchange, "field 'btExchange'", Button.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296793 = view;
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
    // A second unbind fails here, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivEmoji = null;
    target.tvTitle = null;
    target.tvTxtOne = null;
    target.tvTxtTwo = null;
    target.btExchange = null;

    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;

    this.target = null;
  }
}
