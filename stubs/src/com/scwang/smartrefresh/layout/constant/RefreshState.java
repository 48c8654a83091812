// Stand-in for SmartRefreshLayout 1.x, written from this app's calls: the states SmartRefreshLayout passes to its header.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing
}
