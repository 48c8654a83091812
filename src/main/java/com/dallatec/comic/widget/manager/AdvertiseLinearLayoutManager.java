/*
 * A LinearLayoutManager, vertical from its constructor, whose smoothScrollToPosition builds a new
 * LinearSmoothScroller for each call; instant scrolling and layout are inherited unchanged.
 */
package com.dallatec.comic.widget.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 目录列表的布局管理：平滑滚动（定位当前话、到顶/到底）比默认快，目标项对齐到顶部
 */
public class AdvertiseLinearLayoutManager extends LinearLayoutManager {

    public AdvertiseLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 默认为 25ms 每英寸，目录可能有几百话，这里快 5 倍
                return 5f / displayMetrics.densityDpi;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // Snapping to start puts the target at the top from either direction; the default
                // would leave a target coming from below at the bottom edge.
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
