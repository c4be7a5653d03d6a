/*
 * Returns a new MapActivity_ViewBinding for each bind call, and that object serves as the Unbinder
 * for the same activity.
 */
package com.net.mashangjian.moduleC.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapActivity_ViewBinder implements ViewBinder<MapActivity> {
    @Override
    public Unbinder bind(Finder finder, MapActivity target, Object source) {
        return new MapActivity_ViewBinding<>(target, finder, source);
    }
}
