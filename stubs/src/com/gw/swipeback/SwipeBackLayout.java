// Stand-in for SwipeBack (com.gw.swipeback): drags its first child away and finishes the activity.
package com.gw.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Direction mode: 1 drags to the right, 2 to the left, 4 downwards, 8 upwards. Released past
 * half its range (or flung that way) the child leaves and the swipe finishes; otherwise it
 * slides back. Without a listener a finished swipe finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * Fixed at half the drag range here, while the library lets this finishing threshold be set
     * through a setter or a layout attribute.
     */
    private static final float FACTOR = 0.5f;
    private final ViewDragHelper dragHelper;
    private int directionMode = 1;
    private boolean swipeFromEdge;
    private OnSwipeBackListener listener;
    private float fraction;
    private boolean released;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only FrameLayout, so direction, edge-only swipe, threshold and mask alpha
     * given in XML are ignored, while the library reads them; the dimming mask the library draws
     * behind the dragged child is never drawn here.
     */
    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getChildAt(0);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return directionMode == 1 ? Math.max(0, Math.min(left, getWidth()))
                        : directionMode == 2 ? Math.min(0, Math.max(left, -getWidth())) : 0;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return directionMode == 4 ? Math.max(0, Math.min(top, getHeight()))
                        : directionMode == 8 ? Math.min(0, Math.max(top, -getHeight())) : 0;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return isHorizontal() ? getWidth() : 0;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return isHorizontal() ? 0 : getHeight();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                int range = isHorizontal() ? getWidth() : getHeight();
                fraction = range == 0 ? 0 : Math.abs(isHorizontal() ? left : top) / (float) range;
                if (listener != null) {
                    listener.onViewPositionChanged(child, fraction, FACTOR);
                }
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                float velocity = directionMode == 1 ? xvel : directionMode == 2 ? -xvel : directionMode == 4 ? yvel : -yvel;
                boolean end = fraction > FACTOR || velocity > dragHelper.getMinVelocity() * 10;
                int left = !end || !isHorizontal() ? 0 : directionMode == 1 ? getWidth() : -getWidth();
                int top = !end || isHorizontal() ? 0 : directionMode == 4 ? getHeight() : -getHeight();
                released = true;
                dragHelper.settleCapturedViewAt(left, top);
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE && released) {
                    released = false;
                    boolean end = fraction >= 1f;
                    if (listener != null) {
                        listener.onViewSwipeFinished(getChildAt(0), end);
                    } else if (end) {
                        finish();
                    }
                }
            }
        });
    }

    private boolean isHorizontal() {
        return directionMode <= 2;
    }

    public void setDirectionMode(int directionMode) {
        this.directionMode = directionMode;
    }

    public void setSwipeFromEdge(boolean swipeFromEdge) {
        this.swipeFromEdge = swipeFromEdge;
    }

    public void setSwipeBackListener(OnSwipeBackListener listener) {
        this.listener = listener;
    }

    public void finish() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && ((swipeFromEdge && !atStartEdge(ev)) || canScroll(this, (int) ev.getRawX(), (int) ev.getRawY()))) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private boolean atStartEdge(MotionEvent ev) {
        int edge = dragHelper.getEdgeSize();
        switch (directionMode) {
            case 1:
                return ev.getX() < edge;
            case 2:
                return ev.getX() > getWidth() - edge;
            case 4:
                return ev.getY() < edge;
            default:
                return ev.getY() > getHeight() - edge;
        }
    }

    /** Whether a view under the touch can still scroll against the swipe, so it keeps the gesture. */
    private boolean canScroll(View view, int rawX, int rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (rawX < location[0] || rawX >= location[0] + view.getWidth()
                || rawY < location[1] || rawY >= location[1] + view.getHeight()) {
            return false;
        }
        if (view != this && (directionMode == 1 ? view.canScrollHorizontally(-1)
                : directionMode == 2 ? view.canScrollHorizontally(1)
                : directionMode == 4 ? view.canScrollVertically(-1) : view.canScrollVertically(1))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE && canScroll(group.getChildAt(i), rawX, rawY)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnSwipeBackListener {
        void onViewPositionChanged(View mView, float swipeBackFraction, float swipeBackFactor);

        void onViewSwipeFinished(View mView, boolean isEnd);
    }
}
