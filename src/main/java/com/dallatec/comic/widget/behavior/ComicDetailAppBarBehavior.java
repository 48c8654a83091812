/*
 * Turns off horizontal paging of the main view pager once a nested vertical scroll passes a 5 dp
 * slop, and turns it back on when the scroll stops; the scrolling itself is left to
 * AppBarLayout.Behavior. onLayoutChild looks up the pager and computes the slop on each layout,
 * onNestedPreScroll adds dy to mVerticalPagingTouch, and onStopNestedScroll resets the sum.
 */
package com.dallatec.comic.widget.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.widget.AppBarLayoutViewPager;

public class ComicDetailAppBarBehavior extends AppBarLayout.Behavior {

    private float mVerticalPagingTouch;
    private AppBarLayoutViewPager mViewPager;
    private int mPagingTouchSlop = 0;

    public ComicDetailAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rounds to the nearest pixel: 5 dp at density 3.0 gives 15.
     */
    private int dip2px(Context context, double dpValue) {
        double scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5D);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean b = super.onLayoutChild(parent, abl, layoutDirection);
        //防呆
        final CoordinatorLayout viewGroup = ((CoordinatorLayout) abl.getParent());
        // The lookup repeats on every layout and may return null, which the pre-scroll check
        // allows for.
        mViewPager = viewGroup.findViewById(R.id.viewPager_main);
        mPagingTouchSlop = dip2px(parent.getContext(), 5);
        return b;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // The sign is kept, so a reversing drag cancels out: -8 then +6 sums to -2, still under a
        // 10 px slop.
        mVerticalPagingTouch += dy;
        //防呆
        if (mViewPager!=null&&mViewPager.isScrollable() && Math.abs(mVerticalPagingTouch) > mPagingTouchSlop) {
            mViewPager.setScrollable(false);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        mVerticalPagingTouch = 0;//重置
        // Turns paging back on for the next gesture.
        mViewPager.setScrollable(true);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }


}
