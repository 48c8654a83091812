/*
 * Works around adjustResize failing on full-screen pages. A global-layout listener on the first
 * child of the content frame compares the visible window bottom with the root view height, then
 * shrinks that child's layout height or restores it. assistActivity must run after the content
 * view is set, because the constructor takes that child.
 */
package com.dallatec.comic.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面里 adjustResize 不生效（Android bug 5497）：
 * 键盘弹出时按可见区域高度手动调整内容视图的高度。
 */
public class AndroidBug5497Workaround {

    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    /**
     * Starts at 0, so the first layout pass always goes through the resize check.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The instance is kept alive only by the listener that its constructor registers.
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // 高度差超过屏幕的 1/4 视为键盘弹出
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // This equals usableHeightNow. For example, root 1920 and visible bottom 1100 give
                // a difference of 820, which is above 480, so the child becomes 1100 px tall.
                layoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            // Recorded after requestLayout, so the layout pass that call triggers sees no change
            // and does not resize again.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
