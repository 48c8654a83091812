/*
 * Enlarges a cover image inside the app bar when the user keeps pulling down with the bar already
 * fully expanded, and restores it when the gesture ends. onLayoutChild calls init, which caches
 * the bar height, the cover height and the views that move with the zoom. onNestedPreScroll sends
 * finger-driven drags at or beyond full height into zoomHeaderImageView, which grows mTotalDy,
 * scales the cover and stretches or shifts the other views. onStopNestedScroll calls recovery,
 * which animates or snaps back depending on isAnimate, and a ComicDetailAppBarLayout flag blocks
 * setExpanded while the cover is zoomed.
 */
package com.dallatec.comic.widget.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallatec.comic.R;
import com.dallatec.comic.widget.AppBarLayoutViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AppbarZoomBehavior extends AppBarLayout.Behavior {
    /**
     * Pull distance at which the zoom stops growing; a full 500 px pull gives scale 2.
     */
    private static final float MAX_ZOOM_HEIGHT = 500;

    private View mZoomView;
    private MagicIndicator mMagicIndicator;
    private FrameLayout mFlHead;
    private ViewGroup mVgOther;
    /**
     * Signed sum of dy since the gesture began, compared with mPagingTouchSlop and reset in
     * onStopNestedScroll.
     */
    private float mVerticalPagingTouch;
    private AppBarLayoutViewPager mViewPager;
    private int mPagingTouchSlop = 0;

    /**
     * Accumulated downward pull, capped at MAX_ZOOM_HEIGHT; a positive value means the cover is
     * still zoomed.
     */
    private float mTotalDy;
    private float mScaleValue;
    private int mZoomViewHeight;
    /**
     * Bar bottom written by the last zoom step; recovery animates from here back to mAppbarHeight.
     */
    private int mLastBottom;
    private int mAppbarHeight;
    private ValueAnimator mValueAnimator;

    /**
     * Chooses between the animated and the immediate restore in recovery.
     */
    private boolean isAnimate;


    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rounds to the nearest pixel: 5 dp at density 2.0 gives (int)(10 + 0.5) = 10.
     */
    private int dip2px(Context context, double dpValue) {
        double scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5D);
    }

    /**
     * Runs on every layout pass, so the cached heights follow the latest layout; clipping is
     * turned off so the scaled cover may draw past the bar bounds.
     */
    private void init(AppBarLayout appBarLayout) {
        appBarLayout.setClipChildren(false);
        mAppbarHeight = appBarLayout.getHeight();
        mFlHead = appBarLayout.findViewById(R.id.fl_head);
        mZoomView = appBarLayout.findViewById(R.id.iv_cover);
        mMagicIndicator=appBarLayout.findViewById(R.id.magic_indicator);
        mVgOther=appBarLayout.findViewById(R.id.ll_other);

        // Casts the bar's parent to CoordinatorLayout and searches it for the pager.
        CoordinatorLayout viewGroup = ((CoordinatorLayout) appBarLayout.getParent());
        mViewPager = viewGroup.findViewById(R.id.viewPager_main);
        mPagingTouchSlop = dip2px(viewGroup.getContext(), 5);
        // Without a cover view the height is not read, and every zoom branch checks mZoomView.
        if (mZoomView != null)
            mZoomViewHeight = mZoomView.getHeight();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // The default layout runs first so that init reads heights from the current layout.
        boolean b = super.onLayoutChild(parent, abl, layoutDirection);
        init(abl);
        return b;
    }

    @Override
    public boolean onNestedPreFling(@Nullable CoordinatorLayout coordinatorLayout, @Nullable AppBarLayout child, @Nullable View target, float velocityX, float velocityY) {
        Log.e("appbar", "onNestedPreFling");
        // A fling with velocityY above 100 clears isAnimate, so the next recovery snaps back
        // without animation.
        if(velocityY>100){
            isAnimate= false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Summed before any branching, so steps that are consumed or ignored still count toward
        // the slop.
        mVerticalPagingTouch += dy;
        //防呆
        if (mViewPager != null && mViewPager.isScrollable() && Math.abs(mVerticalPagingTouch) > mPagingTouchSlop) {
            mViewPager.setScrollable(false);
        }

        //下拉放大
        if (mZoomView != null && child.getBottom() >= mAppbarHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {
            // A running restore is cancelled so that it stops writing scales and bottoms while the
            // drag drives them.
            if (mValueAnimator != null && mValueAnimator.isRunning()) {
                mValueAnimator.cancel();
            }
            zoomHeaderImageView(child, dy);
        } else if (mZoomView != null && child.getBottom() > mAppbarHeight && dy > 0 && type == ViewCompat.TYPE_TOUCH) {
            //缩小中.尚未完全缩小
            consumed[1] = dy;
            // The upward dy is fully consumed so the list does not scroll while the bar is still
            // stretched, and the cover shrinks as mTotalDy falls.
            zoomHeaderImageView(child, dy);
        } else if (mValueAnimator != null && mValueAnimator.isRunning()) {
            // While the restore runs, other steps are dropped without the default handling.
            return;
        } else {
            // At normal height the default AppBarLayout scrolling applies.
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        Log.e("appbar","onStartNestedScroll");
        // Accepts every nested scroll on any axis and re-arms the animated restore for each new
        // gesture.
        isAnimate=true;
        return true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        recovery(child);
        mVerticalPagingTouch = 0;//重置
        mViewPager.setScrollable(true);

        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    /**
     * If mTotalDy is positive, scales the cover from mScaleValue back to 1 over 300 ms and moves
     * the bar, the head frame and the shifted views from mLastBottom to mAppbarHeight, or resets
     * them at once when isAnimate is false. The refuse flag is cleared when the animation ends or
     * at once after a snap; with no zoom, it is cleared only if no animation is running.
     */
    private void recovery(AppBarLayout child) {
        if (mTotalDy > 0) {
            mTotalDy = 0;
            if (isAnimate) {
            mValueAnimator = ValueAnimator
                    .ofFloat(mScaleValue, 1)
                    .setDuration(300);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    ViewCompat.setScaleX(mZoomView, value);
                    ViewCompat.setScaleY(mZoomView, value);
                    // At fraction f the bottom is mLastBottom - (mLastBottom - mAppbarHeight) * f;
                    // going from 1200 to 1000, f = 0.25 gives 1150, and the indicator is shifted
                    // by 150.
                    child.setBottom((int) (mLastBottom - (mLastBottom - mAppbarHeight) * animation.getAnimatedFraction()));
                    mMagicIndicator.setTranslationY((int) (mLastBottom - (mLastBottom - mAppbarHeight) * animation.getAnimatedFraction())-mAppbarHeight);
                    mFlHead.setBottom((int) (mLastBottom - (mLastBottom - mAppbarHeight) * animation.getAnimatedFraction()));
                    mVgOther.setTranslationY((int) (mLastBottom - (mLastBottom - mAppbarHeight) * animation.getAnimatedFraction())-mAppbarHeight);
                }
            });
            mValueAnimator.start();

                mValueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ((ComicDetailAppBarLayout)child).setIsRefuseExpanded(false);
                    }
                });
            }else {
                ViewCompat.setScaleX(mZoomView,1);
                ViewCompat.setScaleY(mZoomView,1);
                child.setBottom(mAppbarHeight);
                mFlHead.setBottom(mAppbarHeight);
                mMagicIndicator.setTranslationY(0);
                mVgOther.setTranslationY(0);
                ((ComicDetailAppBarLayout)child).setIsRefuseExpanded(false);
            }
        } else {
            mTotalDy = 0;
            if (mValueAnimator == null || !mValueAnimator.isRunning()) {
                ((ComicDetailAppBarLayout)child).setIsRefuseExpanded(false);
            }
        }
    }

    /**
     * 方法功能  缩放头部图片
     *
     * @param dy dy>0时缩小
     */
    private void zoomHeaderImageView(AppBarLayout child, int dy) {
        // Negated, so a downward pull (dy < 0) increases the total.
        mTotalDy += -dy;

        // 放大到最大高度就不再放大了
        mTotalDy = Math.min(mTotalDy, MAX_ZOOM_HEIGHT);
        // Scale is 1 + total / 500 and never falls below 1; a total of 250 gives 1.5.
        mScaleValue = Math.max(1, mTotalDy / MAX_ZOOM_HEIGHT + 1);
        ViewCompat.setScaleX(mZoomView, mScaleValue);
        ViewCompat.setScaleY(mZoomView, mScaleValue);
        // The cover scales about its centre, so its bottom edge moves by half the added height; a
        // 600 px cover at scale 1.5 puts the bottom 150 below mAppbarHeight.
        mLastBottom=mAppbarHeight+(int) (mZoomViewHeight / 2 * (mScaleValue - 1));
        child.setBottom(mLastBottom);//设置appbar缩小大小
        mFlHead.setBottom(mLastBottom);//设置FrameLayout缩小大小
        // Shifting these by the same amount keeps them just below the enlarged cover.
        mVgOther.setTranslationY(mLastBottom-mAppbarHeight);
        mMagicIndicator.setTranslationY(mLastBottom-mAppbarHeight);
        ((ComicDetailAppBarLayout)child).setIsRefuseExpanded(true);
    }
}
