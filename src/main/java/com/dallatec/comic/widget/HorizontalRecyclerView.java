/*
 * Keeps touch gestures inside this list rather than letting the parent take them. On each touch
 * down it asks the parent not to intercept. On a move whose vertical step outweighs the horizontal
 * step by more than 200 pixels, it gives interception back to the parent.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * 横向滑动控制
 */
public class HorizontalRecyclerView extends RecyclerView {

    /**
     * Hold the previous event's truncated coordinates, so each move delta is measured between
     * consecutive events, not from the down point.
     */
    private float mLastXIntercept = 0;
    private float mLastYIntercept = 0;

    public HorizontalRecyclerView(final Context context) {
        super(context);
    }

    public HorizontalRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        ViewParent parent;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                parent = getParent();
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                // For example, deltaX 10 and deltaY 250 gives 10 < 50, so the parent may take over
                // the gesture; deltaX 10 and deltaY 150 gives 10 < -50, which is false, so the
                // list keeps it.
                if (Math.abs(deltaX) < Math.abs(deltaY) - 200) {
                    parent = getParent();
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        mLastXIntercept = x;
        mLastYIntercept = y;
        return super.dispatchTouchEvent(ev);
    }
}
