/*
 * Caps a RecyclerView's measured height at mhrvMaxHeight from the layout, so it grows with its
 * content only up to that limit. A limit of zero or below, or no limit given, leaves measuring
 * unchanged.
 */
package com.dallatec.comic.widget.barrage;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dallatec.comic.R;

/**
 * 限制最大高度的RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    /**
     * Reads no attributes, so mMaxHeight stays 0 and the height is not capped.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent or wrap_content, which give negative values
        // and so disable the cap.
        mMaxHeight = array.getLayoutDimension(
                R.styleable.MaxHeightRecyclerView_mhrvMaxHeight, mMaxHeight);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int newHeightSpec = heightSpec;

        if (mMaxHeight > 0) {
            // Replaces the parent's spec outright, so even an EXACTLY height from the parent
            // becomes "at most mMaxHeight".
            newHeightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, newHeightSpec);
    }

}
