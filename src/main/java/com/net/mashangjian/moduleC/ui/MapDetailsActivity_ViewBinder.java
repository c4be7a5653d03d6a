/*
 * Returns a new MapDetailsActivity_ViewBinding for each bind call, and that object serves as the
 * Unbinder for the same activity.
 */
package com.net.mashangjian.moduleC.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapDetailsActivity_ViewBinder implements ViewBinder<MapDetailsActivity> {
    @Override
    public Unbinder bind(Finder finder, MapDetailsActivity target, Object source) {
        return new MapDetailsActivity_ViewBinding<>(target, finder, source);
    }
}
