// Stand-in for SmartRefreshLayout 1.x, written from this app's calls: how a header follows the pull.
package com.scwang.smartrefresh.layout.constant;

/** Asked for by the app's header; this stand-in moves every header down with the content. */
public enum SpinnerStyle {
    Scale
}
