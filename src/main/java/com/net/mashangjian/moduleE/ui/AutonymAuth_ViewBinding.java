/*
 * The constructor fails with IllegalStateException if any of the four ids is missing from source.
 * unbind reverses every step and can be called only once.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * Binds the name and ID card fields of AutonymAuth and routes the back and submit clicks to
 * onClick.
 */
public class AutonymAuth_ViewBinding<T extends AutonymAuth> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View btAuthView;

  public AutonymAuth_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Both fields are required, so the activity can read etName and etCard without null checks
    // while bound.
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCard = finder.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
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
    // Debounced: a second tap that comes before the listener re-enables itself on the main thread
    // is dropped, so a fast double tap on bt_auth calls onClick once.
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

    target.etName = null;
    target.etCard = null;

    // Removing the listeners drops their captured reference to the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btAuthView.setOnClickListener(null);
    btAuthView = null;

    this.target = null;
  }
}
