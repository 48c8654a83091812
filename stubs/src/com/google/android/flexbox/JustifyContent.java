// Stand-in for flexbox (support-library build), written from this app's calls: main-axis alignment.
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
