// Stand-in for SmartRefreshLayout 1.x, written from this app's calls: named by RefreshHeader.onInitialized only.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
