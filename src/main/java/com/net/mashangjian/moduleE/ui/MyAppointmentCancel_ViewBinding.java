/*
 * Binds three views of a MyAppointmentCancel, each both as a field and as a click target that
 * calls the activity's single onClick with the clicked view. Every view is found once, cast to its
 * field type and also kept here so unbind can take its listener off.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MyAppointmentCancel_ViewBinding<T extends MyAppointmentCancel> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View btOneView;

  private View btTwoView;

  public MyAppointmentCancel_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_back is missing from source or is not an ImageView;
    // bt_one and bt_two below must be Buttons.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // This listener is debounced, so a repeat tap that comes before it re-enables itself on the
    // main thread does not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_one, "field 'btOne' and method 'onClick'");
    target.btOne = finder.castView(view, R.id.bt_one, "field 'btOne'", Button.class);
    btOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_two, "field 'btTwo' and method 'onClick'");
    target.btTwo = finder.castView(view, R.id.bt_two, "field 'btTwo'", Button.class);
    btTwoView = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.btOne = null;
    target.btTwo = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btOneView.setOnClickListener(null);
    btOneView = null;
    btTwoView.setOnClickListener(null);
    btTwoView = null;

    this.target = null;
  }
}
