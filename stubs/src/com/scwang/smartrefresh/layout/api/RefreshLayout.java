// Stand-in for SmartRefreshLayout 1.x, written from this app's calls: the refresh layout as its listeners and header see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
