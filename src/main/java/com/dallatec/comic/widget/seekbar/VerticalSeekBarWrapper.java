/*
 * Measures and lays out only its first child, with width and height swapped; with no child it
 * measures as a plain FrameLayout.
 */
package com.dallatec.comic.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * VerticalSeekBar 的容器：子控件的宽取本控件的高、高取本控件的宽，旋转后正好填满本控件
 */
public class VerticalSeekBarWrapper extends FrameLayout {

    public VerticalSeekBarWrapper(Context context) {
        super(context);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The specs are swapped, so a wrapper 40 wide and 400 tall measures a 400x40 bar.
        child.measure(heightMeasureSpec, widthMeasureSpec);
        // Its own size is the child's size turned around, clipped by resolveSize to the specs
        // given.
        setMeasuredDimension(resolveSize(child.getMeasuredHeight(), widthMeasureSpec),
                resolveSize(child.getMeasuredWidth(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildAt(0);
        if (child != null) {
            // The child is placed at the top-left with its unrotated size; its own rotation and
            // shift then make it fill this view.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }
}
