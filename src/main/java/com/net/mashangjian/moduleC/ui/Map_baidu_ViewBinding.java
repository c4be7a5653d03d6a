/*
 * Binds Map_baidu's edit text, search button, map view and back image from the source. Clicks on
 * the search button and the back image go through debounced listeners to the activity's onClick,
 * which switches on the view id. unbind may run only once: it clears the four activity fields,
 * detaches both listeners and drops target, and any later call throws IllegalStateException.
 */
package com.net.mashangjian.moduleC.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.net.mashangjian.R;

public class Map_baidu_ViewBinding<T extends Map_baidu> implements Unbinder {
  protected T target;

  /**
   * The search button and back image are held here as well as on the activity, so unbind can still
   * remove their listeners after the activity fields are nulled.
   */
  private View button1View;

  private View ivBackView;

  public Map_baidu_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.editText1 = finder.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    view = finder.findRequiredView(source, R.id.button1, "field 'button1' and method 'onClick'");
    target.button1 = finder.castView(view, R.id.button1, "field 'button1'", Button.class);
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = finder.findRequiredViewAsType(source, R.id.mmap, "field 'mMapView'", MapView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText1 = null;
    target.button1 = null;
    target.mMapView = null;
    target.ivBack = null;

    button1View.setOnClickListener(null);
    button1View = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
