// Stand-in for DiscreteScrollView, written from this app's calls: a RecyclerView that settles one item in the centre.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

/**
 * Items sit in a row; a fling moves at most one item and every scroll settles with an item centred,
 * which is the current item. scrollToPosition centres the item too. The item transformer is
 * applied to the children after every layout and scroll. Offscreen items are laid out beyond each
 * side so they are ready before they scroll in.
 */
public class DiscreteScrollView extends RecyclerView {
    private final Manager mLayoutManager;
    private final PagerSnapHelper mSnapHelper;
    private ScaleTransformer mItemTransformer;
    private int mTransitionTime = 150;
    private int mOffscreenItems;
    private int mPendingCentre = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new Manager(context);
        setLayoutManager(mLayoutManager);
        mSnapHelper = new PagerSnapHelper() {
            @Override
            protected LinearSmoothScroller createSnapScroller(LayoutManager layoutManager) {
                return new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onTargetFound(View targetView, State state, Action action) {
                        int[] d = calculateDistanceToFinalSnap(mLayoutManager, targetView);
                        action.update(d[0], d[1], mTransitionTime, mDecelerateInterpolator);
                    }
                };
            }
        };
        mSnapHelper.attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        mLayoutManager.setOrientation(orientation.value);
    }

    public void setItemTransitionTimeMillis(int millis) {
        mTransitionTime = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        mItemTransformer = transformer;
        applyItemTransformer();
    }

    public void setOffscreenItems(int items) {
        mOffscreenItems = items;
        requestLayout();
    }

    /** The adapter position of the item nearest the centre, or NO_POSITION when there is none. */
    public int getCurrentItem() {
        View centre = mSnapHelper.findSnapView(mLayoutManager);
        return centre == null ? NO_POSITION : mLayoutManager.getPosition(centre);
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingCentre = position;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View pending = mPendingCentre == NO_POSITION ? null : mLayoutManager.findViewByPosition(mPendingCentre);
        if (pending != null) {
            mPendingCentre = NO_POSITION;
            int[] d = mSnapHelper.calculateDistanceToFinalSnap(mLayoutManager, pending);
            scrollBy(d[0], d[1]);
        }
        applyItemTransformer();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformer();
    }

    private void applyItemTransformer() {
        if (mItemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float width = Math.max(1, child.getWidth());
            mItemTransformer.transformItem(child, (childCentre - centre) / width);
        }
    }

    private class Manager extends LinearLayoutManager {

        Manager(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        protected int getExtraLayoutSpace(State state) {
            return getChildCount() == 0 ? 0 : mOffscreenItems * getDecoratedMeasuredWidth(getChildAt(0));
        }
    }
}
