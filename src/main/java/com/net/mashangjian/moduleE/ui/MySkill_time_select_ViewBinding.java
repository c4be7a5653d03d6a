/*
 * Binds MySkill_time_select's three check boxes and routes taps on them, on back and on save to
 * one target.onClick(View). The constructor throws at the first missing or mistyped view. unbind()
 * nulls the box fields, detaches all five listeners and can run only once.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MySkill_time_select_ViewBinding<T extends MySkill_time_select> implements Unbinder {
  protected T target;

  /**
   * Copies of the clicked views that survive the nulling of the target's box fields in unbind();
   * back and save are held only here.
   */
  private View cbBaitianView;

  private View cbWanshangView;

  private View cbQuantianView;

  private View ivBackView;

  private View tvSaveView;

  public MySkill_time_select_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.cb_baitian, "field 'cbBaitian' and method 'onClick'");
    // castView checks that the found view is a CheckBox before it is stored on the target.
    target.cbBaitian = finder.castView(view, R.id.cb_baitian, "field 'cbBaitian'", CheckBox.class);
    cbBaitianView = view;
    // Android toggles a CheckBox's checked state before calling its click listener, so onClick
    // sees the new state of the tapped box.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_wanshang, "field 'cbWanshang' and method 'onClick'");
    target.cbWanshang = finder.castView(view, R.id.cb_wanshang, "field 'cbWanshang'", CheckBox.class);
    cbWanshangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_quantian, "field 'cbQuantian' and method 'onClick'");
    target.cbQuantian = finder.castView(view, R.id.cb_quantian, "field 'cbQuantian'", CheckBox.class);
    cbQuantianView = view;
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
    // Save shares the handler with the boxes, so onClick must tell it apart by view id.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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

    target.cbBaitian = null;
    target.cbWanshang = null;
    target.cbQuantian = null;

    // Detaching the listeners drops each view's link to the captured target.
    cbBaitianView.setOnClickListener(null);
    cbBaitianView = null;
    cbWanshangView.setOnClickListener(null);
    cbWanshangView = null;
    cbQuantianView.setOnClickListener(null);
    cbQuantianView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
