/*
 * Looks up MapSearchActivity's edit text, recycler view and back button in the given source, and
 * attaches a debounced click listener to the back button that forwards to the activity's onClick.
 * unbind works only once: it nulls the two activity fields, removes the listener and clears
 * target, so a second call throws.
 */
package com.net.mashangjian.moduleC.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

public class MapSearchActivity_ViewBinding<T extends MapSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the binding assigns no activity field for
   * the back button.
   */
  private View amsBackView;

  public MapSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEditText = finder.findRequiredViewAsType(source, R.id.ams_et, "field 'mEditText'", EditText.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.ams_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.ams_back, "method 'onClick'");
    amsBackView = view;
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

    target.mEditText = null;
    target.mRecyclerView = null;

    amsBackView.setOnClickListener(null);
    amsBackView = null;

    this.target = null;
  }
}
