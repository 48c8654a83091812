/*
 * Adds single selection to ItemsView: setTabSelected stores the index and marks only the matching
 * item selected.
 */
package com.dallatec.comic.widget.tab;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 首页底部导航栏：记住选中的tab，并把选中状态交给各项（setSelected）
 */
public class TabView extends ItemsView {
    private int tabSelected;

    public TabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTabSelected() {
        return tabSelected;
    }

    public void setTabSelected(int index) {
        tabSelected = index;
        List<View> items = getViewList();
        for (int i = 0; i < items.size(); i++) {
            // Every other item is cleared; an index out of range clears all items but is still
            // stored.
            items.get(i).setSelected(i == index);
        }
    }
}
