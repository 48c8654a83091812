// Stand-in for flexbox (support-library build), written from this app's calls: the main-axis direction.
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
