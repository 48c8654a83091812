/*
 * Adds equal spacing to RecyclerView items, either above each item or on all four sides.
 */
package com.dallatec.comic.util;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 纵向列表：每项上方留 space
     */
    private static final int TYPE_LIST = 0;
    /**
     * 网格：每项四周各留 space/2，相邻两项之间正好 space
     */
    private static final int TYPE_GRID = 1;

    private final int space;
    /**
     * Only the value 1 selects grid spacing, and any other number gives list spacing. The
     * constants are private, so callers pass the raw numbers.
     */
    private final int type;

    public SpaceItemDecoration(int space, int type) {
        this.space = space;
        this.type = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (type == TYPE_GRID) {
            // Outer edges also get half the space, so a grid has a border of space/2. An odd space
            // loses a pixel: space 9 gives 4 per side and 8 between items.
            int half = space / 2;
            outRect.set(half, half, half, half);
        } else {
            outRect.top = space;
        }
    }
}
