// Stand-in for flexbox (support-library build), written from this app's calls: whether items wrap.
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
