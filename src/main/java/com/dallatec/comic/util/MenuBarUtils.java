/*
 * Reports the navigation bar appearing or disappearing by checking, after each layout, how far the
 * visible window bottom sits above the root view's bottom.
 */
package com.dallatec.comic.util;

import android.graphics.Rect;
import android.view.View;

/**
 * 监听底部导航栏（虚拟按键）的显示与隐藏
 */
public class MenuBarUtils {

    public interface NavigationListener {
        void hide();

        /**
         * @param height 导航栏占用的高度（px）
         */
        void show(int height);
    }

    /**
     * 每次布局后比较窗口可见区域底部与根视图高度，变化时回调
     */
    public static void setNavigationListener(final View view, final NavigationListener listener) {
        // A one-element array lets the lambda update the value, and -1 makes the first layout
        // always fire a callback.
        final int[] lastHeight = {-1};
        // The listener is never removed, so it stays active as long as the view's tree observer
        // does.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            // Root height 1920 with a visible bottom of 1800 gives show(120). Any shrink of the
            // visible bottom, including a soft keyboard, is reported the same way.
            int height = Math.max(0, view.getRootView().getHeight() - rect.bottom);
            if (height == lastHeight[0]) {
                return;
            }
            lastHeight[0] = height;
            if (height > 0) {
                listener.show(height);
            } else {
                listener.hide();
            }
        });
    }
}
