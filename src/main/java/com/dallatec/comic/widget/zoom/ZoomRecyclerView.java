/*
 * Zoom and pan happen only in drawing, through a canvas translate and scale, so item layout and
 * scroll positions stay unscaled. dispatchTouchEvent feeds each event to the tap and pinch
 * detectors and to checkSwipe before normal dispatch. When zoomed or multi-touch,
 * onInterceptTouchEvent takes events from the children, and onTouchEvent switches to its own pan
 * mode for the rest of the gesture. zoomTo and panBy keep the translation within the scaled
 * content's bounds, and panBy turns leftover movement into list scrolling.
 */
package com.dallatec.comic.widget.zoom;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

/**
 * 阅读列表：双指或双击缩放（1 到 3 倍），放大后拖动平移画面，拖到边缘后剩余的距离交给列表滚动。
 * 单击通过 OnSingleTapConfirmed 回调，横向排列时的左右滑动通过 ZoomGestureListener 回调。
 * 坐标都是本控件上的坐标（未缩放）。
 */
public class ZoomRecyclerView extends RecyclerView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Kept within [1, MAX_SCALE] by zoomTo; at 1, touches go to the list as usual.
     */
    private float scale = 1f;
    // 画面平移量，范围是 [宽或高 * (1 - scale), 0]
    private float tranX;
    private float tranY;
    /**
     * Position of the previous event in pan mode, the origin of the next pan step.
     */
    private float lastX;
    private float lastY;
    /**
     * Where the first finger went down, for checkSwipe's distance test.
     */
    private float downX;
    private float downY;
    /**
     * Set once a second finger touches, so a pinch never counts as a swipe.
     */
    private boolean multiTouch;
    // 当前手势由缩放平移处理，直到手指全部抬起
    private boolean zoomGesture;
    // 列表自己收到了当前手势的事件
    private boolean listTouching;
    /**
     * When set, the next move only records its position, avoiding a jump after fingers change or
     * pan mode starts.
     */
    private boolean resetLast;
    private int touchSlop;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnSingleTapConfirmed onSingleTapConfirmed;
    private ZoomGestureListener zoomGestureListener;

    public ZoomRecyclerView(Context context) {
        this(context, null);
    }

    public ZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so multiplying accumulates
                // the pinch; zoomTo clamps the product.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes without a second tap; with no
                // listener it returns false.
                return onSingleTapConfirmed != null && onSingleTapConfirmed.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1, even 1.2 from a pinch, goes back to 1; otherwise it zooms to 2
                // around the tap.
                zoomTo(scale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * 以 (focusX, focusY) 为中心缩放，焦点下的内容保持不动
     */
    private void zoomTo(float newScale, float focusX, float focusY) {
        newScale = Math.max(1f, Math.min(newScale, MAX_SCALE));
        // Keeps the content point (focusX - tranX) / scale under the focus. Width 1000, scale 1 to
        // 2 at focusX 500, tranX 0 gives -500, inside the limit -1000.
        tranX = clamp(focusX - (focusX - tranX) * newScale / scale, getWidth() * (1 - newScale));
        tranY = clamp(focusY - (focusY - tranY) * newScale / scale, getHeight() * (1 - newScale));
        // Set after the translations, which divide by the old scale.
        scale = newScale;
        invalidate();
    }

    /**
     * 平移画面，超出边界的部分沿列表的滚动方向交给列表滚动
     */
    private void panBy(float dx, float dy) {
        float x = clamp(tranX + dx, getWidth() * (1 - scale));
        float y = clamp(tranY + dy, getHeight() * (1 - scale));
        LayoutManager layoutManager = getLayoutManager();
        int restX = 0;
        int restY = 0;
        if (layoutManager != null) {
            // The part of the move the clamp removed, divided by scale to get content pixels. At
            // scale 2 with tranY at its limit, dy -30 leaves y unchanged, so restY is 15 and the
            // list scrolls on 15 px. The int cast drops less than one content pixel, and an axis
            // the list cannot scroll drops its leftover.
            restX = layoutManager.canScrollHorizontally() ? (int) ((x - tranX - dx) / scale) : 0;
            restY = layoutManager.canScrollVertically() ? (int) ((y - tranY - dy) / scale) : 0;
        }
        tranX = x;
        tranY = y;
        if (restX != 0 || restY != 0) {
            scrollBy(restX, restY);
        }
        invalidate();
    }

    private static float clamp(float value, float min) {
        // min is never positive because scale is at least 1, so at scale 1 the result is always 0.
        return Math.max(min, Math.min(value, 0));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // A content point p is drawn at p * scale + tran, the mapping zoomTo and panBy assume.
        canvas.translate(tranX, tranY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 子 View 消费的事件也经过这里，单击、双击和缩放都在这里识别
        gestureDetector.onTouchEvent(ev);
        // Pinch detection runs before dispatch, so scale may already exceed 1 when the same event
        // reaches onInterceptTouchEvent.
        scaleDetector.onTouchEvent(ev);
        checkSwipe(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // 放大后或双指时不再交给子 View
        if (scale > 1f || e.getPointerCount() > 1) {
            // Intercepting routes the rest of the gesture to onTouchEvent, and the child receives
            // a cancel.
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (scale <= 1f && !zoomGesture) {
            // Tracks whether the list is mid-gesture, so a later switch to pan mode can cancel it.
            listTouching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            return super.onTouchEvent(e);
        }
        // The first zoomed event of a gesture enters pan mode, which lasts until up or cancel even
        // if scale drops back to 1.
        if (!zoomGesture) {
            zoomGesture = true;
            resetLast = true;
            // 手势中途开始缩放：结束列表自己的拖动，让它回到静止状态
            if (listTouching) {
                listTouching = false;
                // A cancelling copy stops the list's own drag or fling; only the copy is recycled,
                // and the original stays with the caller.
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Pans with one finger and no pinch running; the first move after a reset only
                // records its position.
                if (!resetLast && !scaleDetector.isInProgress() && e.getPointerCount() == 1) {
                    panBy(e.getX() - lastX, e.getY() - lastY);
                }
                resetLast = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 手指数变化后下标 0 可能换了手指，下一次移动只记录位置
                resetLast = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                zoomGesture = false;
                break;
        }
        // Recorded on every event in pan mode, downs and ups included.
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }

    /**
     * 单指横滑抬起时，列表横向排列且画面已到该方向的边缘，回调 zoomLeft / zoomRight
     */
    private void checkSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_UP:
                LayoutManager layoutManager = getLayoutManager();
                float dx = ev.getX() - downX;
                // Ignored without a listener, after a second finger, when the list is not
                // horizontal, below touchSlop, or when the move was more vertical than horizontal.
                if (zoomGestureListener == null || multiTouch || layoutManager == null || !layoutManager.canScrollHorizontally()
                        || Math.abs(dx) < touchSlop || Math.abs(dx) < Math.abs(ev.getY() - downY)) {
                    return;
                }
                // Left needs tranX at its minimum and right needs tranX at 0; at scale 1 both
                // hold, since the limits meet at 0.
                if (dx < 0 && tranX <= getWidth() * (1 - scale)) {
                    zoomGestureListener.zoomLeft();
                } else if (dx > 0 && tranX >= 0) {
                    zoomGestureListener.zoomRight();
                }
                break;
        }
    }

    public void setOnSingleTapConfirmed(OnSingleTapConfirmed onSingleTapConfirmed) {
        this.onSingleTapConfirmed = onSingleTapConfirmed;
    }

    public void setZoomGestureListener(ZoomGestureListener zoomGestureListener) {
        this.zoomGestureListener = zoomGestureListener;
    }

    public interface OnSingleTapConfirmed {
        boolean onSingleTapConfirmed(MotionEvent event);
    }
}
