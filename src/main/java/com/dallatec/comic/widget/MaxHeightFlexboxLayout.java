/*
 * A FlexboxLayout whose measured height is capped at the dp88 dimension, however much the wrapped
 * items would need.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;
import com.google.android.flexbox.FlexboxLayout;

/**
 * 有最大高度
 */
public class MaxHeightFlexboxLayout extends FlexboxLayout {

    public MaxHeightFlexboxLayout(final Context context) {
        super(context);
    }

    public MaxHeightFlexboxLayout(final Context context,
                                  final AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightFlexboxLayout(Context context,
                                  AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec entirely, so an EXACTLY or larger AT_MOST constraint
        // from the parent is ignored and the layout never exceeds dp88.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(ResUtil.getDimens(R.dimen.dp88), View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
