/*
 * A ScrollView that tells a tap apart from a drag and reports taps to one optional listener in
 * screen coordinates. Touch state is kept in fields between the down, move and up events of one
 * gesture.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CommentScrollView extends ScrollView {

    private float mLastXIntercept = 0;
    private float mLastYIntercept = 0;

    private float x1 = 0;
    private float x2 = 0;
    private float y1 = 0;
    private float y2 = 0;

    boolean isClick;

    private onScrollListener scrollListener;

    public CommentScrollView(Context context) {
        this(context, null);
    }

    public CommentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = ev.getX();
                y1 = ev.getY();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                x2 = ev.getX();
                y2 = ev.getY();
                // A move of more than 25 pixels on either axis from the down point turns the
                // gesture into a drag. It stays a drag until the next ACTION_DOWN.
                if (Math.abs(x1 - x2) > 25 || Math.abs(y1 - y2) > 25) {
                    isClick = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isClick && scrollListener != null) {
                    // getRawX and getRawY give screen coordinates rather than coordinates local to
                    // this view, so the listener can match them against any view on screen.
                    float x3 = ev.getRawX();
                    float y3 = ev.getRawY();
                    scrollListener.onScrollClick(x3, y3);
                }
                break;
        }
        // Every event still goes to ScrollView, so scrolling works whether or not a tap is
        // reported.
        return super.onTouchEvent(ev);
    }

    public interface onScrollListener {
        void onScrollClick(float x, float y);
    }

    public void setScrollListener(onScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
