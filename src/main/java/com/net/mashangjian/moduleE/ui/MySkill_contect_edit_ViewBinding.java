/*
 * Binds MySkill_contect_edit's text box and sends taps on back and save to its onClick(View);
 * unbind() reverses this once.
 */
package com.net.mashangjian.moduleE.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MySkill_contect_edit_ViewBinding<T extends MySkill_contect_edit> implements Unbinder {
  protected T target;

  /**
   * Neither clicked view has a target field, so these are the only references unbind() can use to
   * detach their listeners.
   */
  private View ivBackView;

  private View tvSaveView;

  public MySkill_contect_edit_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Bound before the listeners, so etContent is set by the time a save tap reads it.
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // A second unbind() throws because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
