// Stand-in for SmartRefreshLayout 1.x, written from this app's calls: a pull-to-refresh layout around one content view.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts its content child and, above it, an optional child that implements RefreshHeader.
 * Dragging down while the content is at its top moves the content (and the header) down by half
 * the drag; letting go past the header's height (60dp without a header) starts a refresh: the
 * header stays open and the OnRefreshListener is called. finishRefresh() closes it again.
 * Pulling up does nothing: the app pages through its adapters.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int touchSlop;
    private RefreshHeader header;
    private View content;
    private OnRefreshListener refreshListener;
    private boolean enableRefresh = true;
    private RefreshState state = RefreshState.None;
    /** How far the content is pulled down. */
    private int spinner;
    private float lastY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    /** Pulling up never loads here (see the class comment), so there is nothing to switch. */
    public void setEnableLoadMore(boolean enabled) {
    }

    /** Ends a running refresh and closes the header; does nothing when none is running. */
    public void finishRefresh() {
        if (state != RefreshState.Refreshing) return;
        int delay = header == null ? 0 : header.onFinish(this, true);
        setState(RefreshState.None);
        if (delay > 0) {
            postDelayed(() -> moveSpinner(0), delay);
        } else {
            moveSpinner(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        if (header != null) {
            measureChild(header.getView(), widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + spinner;
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) {
            View view = header.getView();
            view.layout(left, top - view.getMeasuredHeight(), left + view.getMeasuredWidth(), top);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && ev.getY() - lastY > touchSlop && !content.canScrollVertically(-1)) {
            lastY = ev.getY();
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                moveSpinner(Math.max(0, (int) ((ev.getY() - lastY) / 2)));
                setState(spinner >= threshold() ? RefreshState.ReleaseToRefresh
                        : spinner > 0 ? RefreshState.PullDownToRefresh : RefreshState.None);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (spinner >= threshold()) {
                    startRefresh();
                } else {
                    setState(RefreshState.None);
                    moveSpinner(0);
                }
                break;
        }
        return true;
    }

    private boolean canPull() {
        return enableRefresh && content != null && state != RefreshState.Refreshing;
    }

    /** The header's height, or 60dp when there is no header. */
    private int threshold() {
        int height = header == null ? 0 : header.getView().getMeasuredHeight();
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void startRefresh() {
        int height = threshold();
        moveSpinner(height);
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onReleased(this, height, height);
            header.onStartAnimator(this, height, height);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void moveSpinner(int value) {
        int delta = value - spinner;
        spinner = value;
        if (content != null) {
            content.offsetTopAndBottom(delta);
        }
        if (header != null) {
            header.getView().offsetTopAndBottom(delta);
            int height = threshold();
            header.onMoving(dragging, spinner / (float) height, spinner, height, height);
        }
        invalidate();
    }

    private void setState(RefreshState newState) {
        if (newState == state) return;
        RefreshState oldState = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
    }
}
