package com.dallatec.comic.widget.zoom;

/**
 * 横向排列时的左右滑动回调（手指抬起时判断，列表或放大后的画面已到该方向的边缘）
 */
public interface ZoomGestureListener {

    /**
     * 手指向左滑（往后翻）
     */
    void zoomLeft();

    /**
     * 手指向右滑（往前翻）
     */
    void zoomRight();
}
