/*
 * A DiscreteScrollView that keeps its parent from stealing touches unless the gesture is clearly
 * vertical. On ACTION_DOWN it records the start point and asks the parent not to intercept. On
 * each ACTION_MOVE it lets the parent intercept again only when vertical travel exceeds the touch
 * slop while horizontal travel stays under twice the slop.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class CityBannerView extends DiscreteScrollView {

    private int mTouchSlop;
    int downX;
    int downY;

    public CityBannerView(Context context) {
        this(context, null);
    }

    public CityBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // System drag threshold in pixels, the base for both tests below.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() ;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        ViewParent parent;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                //通知父控件不要拦截事件  子控件优先处理触摸事件
                parent = getParent();
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getY();
                int x = (int) event.getX();
                parent = getParent();
                //纵向滑动大于横向滑动
                if (Math.abs(y-downY)>mTouchSlop&&Math.abs(x-downX)<mTouchSlop*2){
                    parent.requestDisallowInterceptTouchEvent(false);
                }else {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
        }

        // The event always goes on to the scroll view's own handling, whatever the parent was
        // told.
        return super.onTouchEvent(event);
    }
}
