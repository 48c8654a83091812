/*
 * A LinearLayout that changes only touch interception; both constructors pass straight through,
 * for creation from code and from XML.
 */
package com.dallatec.comic.widget.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class CheckLinearLayout extends LinearLayout {
    public CheckLinearLayout(Context context) {
        super(context);
    }

    public CheckLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Swallows all touch events so children never receive them
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true also sends the rest of each gesture to this layout's own onTouchEvent.
        return true;
    }
}
