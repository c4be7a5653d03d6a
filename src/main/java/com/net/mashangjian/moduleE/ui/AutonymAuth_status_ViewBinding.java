/*
 * Binds AutonymAuth_status's views to its fields and sends clicks on the confirm and back buttons
 * to its onClick. unbind undoes this: it clears the fields, detaches the listeners and drops the
 * target. It may be called only once after the constructor has run.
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

public class AutonymAuth_status_ViewBinding<T extends AutonymAuth_status> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View btExchangeView;

  private View ivBackView;

  public AutonymAuth_status_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // expected type.
    target.ivEmoji = finder.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTxtOne = finder.findRequiredViewAsType(source, R.id.tv_txt_one, "field 'tvTxtOne'", TextView.class);
    target.tvTxtTwo = finder.findRequiredViewAsType(source, R.id.tv_txt_two, "field 'tvTxtTwo'", TextView.class);
    // bt_exchange is both a field and a click target, so it is found once, cast for the field, and
    // given a listener.
    view = finder.findRequiredView(source, R.id.bt_exchange, "field 'btExchange' and method 'onClick'");
    target.btExchange = finder.castView(view, R.id.bt_exchange, "field 'btExchange'", Button.class);
    btExchangeView = view;
    // DebouncingOnClickListener drops rapid repeated taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets a listener only and no field.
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
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivEmoji = null;
    target.tvTitle = null;
    target.tvTxtOne = null;
    target.tvTxtTwo = null;
    target.btExchange = null;

    btExchangeView.setOnClickListener(null);
    btExchangeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Clearing target marks the bindings as cleared for the check above.
    this.target = null;
  }
}
