/*
 * Binds the MapView and location button of a MapActivity and sends four views' clicks to one
 * onClick that gets the clicked view. Only am_location is both a field and a click target, so it
 * is found once and cast. The other three clicked views live only here so unbind can detach them.
 */
package com.net.mashangjian.moduleC.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.net.mashangjian.R;

/**
 * Fills the map and the locate button of a MapActivity and routes its back, search, locate and
 * submit clicks to onClick.
 */
public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  private View amLocationView;

  private View ivBackView;

  private View llSearchView;

  private View amSubmitView;

  public MapActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The layout's am_map must be the Baidu MapView class imported here, or the required lookup
    // throws IllegalStateException.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.am_map, "field 'mMapView'", MapView.class);
    view = finder.findRequiredView(source, R.id.am_location, "field 'amLocation' and method 'onClick'");
    target.amLocation = finder.castView(view, R.id.am_location, "field 'amLocation'", ImageView.class);
    amLocationView = view;
    // This listener is debounced, so taps that land before it re-enables itself on the main thread
    // are dropped instead of calling onClick again.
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
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.am_submit, "method 'onClick'");
    amSubmitView = view;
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

    target.mMapView = null;
    target.amLocation = null;

    // No null checks are needed, because the constructor throws before finishing if any of these
    // views is absent. Clearing the listeners releases the captured target.
    amLocationView.setOnClickListener(null);
    amLocationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    amSubmitView.setOnClickListener(null);
    amSubmitView = null;

    this.target = null;
  }
}
