// Stand-in for SmartRefreshLayout (not served): the pull-down callback.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the layout is pulled down, or autoRefresh() runs.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
