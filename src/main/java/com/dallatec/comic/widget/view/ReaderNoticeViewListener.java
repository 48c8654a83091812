/*
 * Callback that receives a notice view's laid-out width and height.
 */
package com.dallatec.comic.widget.view;

public interface ReaderNoticeViewListener {
    void onTouchViewHeightBack(float width, float height);
}
