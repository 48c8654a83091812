/*
 * Collects its children once inflation ends and gives each one a click listener that reports the
 * child's position to one replaceable listener; TabView builds its selection on the same list.
 */
package com.dallatec.comic.widget.tab;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 一排可点击的子项：布局里的每个直接子View是一项，点击时把序号和被点的View交给监听。
 * 隐藏的项仍占着自己的序号。
 */
public class ItemsView extends LinearLayout {
    private final List<View> viewList = new ArrayList<>();
    private IItemsViewListener listener;

    public ItemsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation, so only children from the layout are included; views added later
        // in code get no listener.
        for (int i = 0; i < getChildCount(); i++) {
            // A final copy, so each lambda keeps its own position.
            final int index = i;
            View item = getChildAt(i);
            viewList.add(item);
            item.setOnClickListener(v -> {
                // Read at click time, so setListener works before or after inflation; with no
                // listener, clicks do nothing.
                if (listener != null) {
                    listener.clickItem(index, v);
                }
            });
        }
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<View> getViewList() {
        return viewList;
    }

    public void setListener(IItemsViewListener listener) {
        this.listener = listener;
    }

    public interface IItemsViewListener {
        void clickItem(int curIndex, View clickView);
    }
}
