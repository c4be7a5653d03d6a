// Stand-in for SmartRefreshLayout (not served): the interface screens hold the layout by.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh / pull-to-load-more container.
 */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Ends a refresh after the delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends a load-more after the delay in milliseconds. */
    RefreshLayout finishLoadmore(int delayed);

    /** Starts a refresh as if pulled down; false when one is running or no listener is set. */
    boolean autoRefresh();
}
