/*
 * Returns a new FanSign_select_ViewBinding for each bind call; that object does the lookups and is
 * the Unbinder that undoes them.
 */
package com.net.mashangjian.moduleC.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FanSign_select_ViewBinder implements ViewBinder<FanSign_select> {
    @Override
    public Unbinder bind(Finder finder, FanSign_select target, Object source) {
        return new FanSign_select_ViewBinding<>(target, finder, source);
    }
}
