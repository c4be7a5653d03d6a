/*
 * Looks up both views in source by id and stores them on target. A missing view, or one of the
 * wrong type, stops binding with an error that names the field.
 */
package com.net.mashangjian.moduleMain.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;

/**
 * Fills ImagePagerActivity's pager and page indicator; unbind clears them.
 */
public class ImagePagerActivity_ViewBinding<T extends ImagePagerActivity> implements Unbinder {
  protected T target;

  public ImagePagerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pager = null;
    target.indicator = null;

    this.target = null;
  }
}
