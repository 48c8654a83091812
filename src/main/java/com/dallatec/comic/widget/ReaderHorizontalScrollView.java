/*
 * A horizontal scroll view that claims most drags for itself. It measures distance from the
 * touch-down point and intercepts unless the vertical travel exceeds the horizontal travel by more
 * than 500 pixels.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.dallatec.comic.util.LogUtil;

public class ReaderHorizontalScrollView extends HorizontalScrollView {
    private float lastX;
    private float lastY;

    public ReaderHorizontalScrollView(Context context) {
        this(context,null);
    }

    public ReaderHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Starting from the superclass result keeps its normal scroll interception.
        boolean isChild = super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                LogUtil.loge("x:y A", lastX+":"+lastY);
                break;
            case MotionEvent.ACTION_MOVE:
                float diffx = Math.abs(ev.getX() - lastX);
                float diffy = Math.abs(ev.getY() - lastY);
                if (diffx > 0 || diffy > 0) {
                    // For example, diffx 10 and diffy 400: 10 >= -100, so the drag is intercepted.
                    // Only when diffy exceeds diffx by more than 500 is the superclass decision
                    // left to stand.
                    if(diffx >= diffy - 500){
                        isChild = true;
                        // This request propagates to the parents, so they stop intercepting the
                        // rest of the gesture.
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                LogUtil.loge("x:y B", diffx+":"+diffy);
                break;
            case MotionEvent.ACTION_UP:
                // On release, this view reports no interception, so the up event still reaches the
                // child under the finger.
                isChild = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return isChild;
    }
}
