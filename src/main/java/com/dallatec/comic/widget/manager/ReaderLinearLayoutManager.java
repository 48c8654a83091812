/*
 * A LinearLayoutManager whose instant and smooth jumps both put the target item at the start edge
 * instead of the nearest edge.
 */
package com.dallatec.comic.widget.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * 阅读列表的布局管理：跳转到某一张图（续看、拖动进度条）时，该图对齐到屏幕的起始边
 */
public class ReaderLinearLayoutManager extends LinearLayoutManager {

    public ReaderLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void scrollToPosition(int position) {
        // Plain scrollToPosition only scrolls until the item is visible, so an item below would
        // stop at the bottom; offset 0 puts its start at the list's start.
        scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            // Both axes snap to start, so a horizontal orientation behaves the same as vertical.
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
