/*
 * Binds MySkill_sysskill_select's list view and its back button; unbind() clears both, once.
 */
package com.net.mashangjian.moduleE.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MySkill_sysskill_select_ViewBinding<T extends MySkill_sysskill_select> implements Unbinder {
  protected T target;

  /**
   * The back button has no target field, so this reference is what lets unbind() remove its
   * listener.
   */
  private View ivBackView;

  public MySkill_sysskill_select_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // rv_recyclerview must exist and be a RecyclerView, or the constructor throws.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other screens, the target's handler takes no argument, so the tapped view is
        // not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
