package com.net.mashangjian.moduleA.ui;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.net.mashangjian.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Fills mRecycler and mRefreshLayout; both ids must be present in the layout or binding throws.
 */
public class Chat_main_recommend_ViewBinding<T extends Chat_main_recommend> implements Unbinder {
    protected T target;

    public Chat_main_recommend_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mRecycler = finder.findRequiredViewAsType(source, R.id.theme_grre, "field 'mRecycler'", RecyclerView.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecycler = null;
        target.mRefreshLayout = null;

        this.target = null;
    }
}
