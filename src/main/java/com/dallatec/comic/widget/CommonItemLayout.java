/*
 * A settings-style row with left and right labels, an optional left icon and an unread red dot.
 * Values come from XML attributes in the constructor and are applied once in initView. The setters
 * update the fields and views afterwards.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;

public class CommonItemLayout extends LinearLayout {
    private TextView tvLeft;
    private TextView tvRight;
    private View viewRedDot;
    private int leftResId;
    private String leftTxt;
    private String rightTxt;

    public CommonItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItemLayout);
        // -1 stands for no icon, so initView only loads a drawable when a resource ID was given.
        leftResId = typedArray.getResourceId(R.styleable.CommonItemLayout_leftResId, -1);
        leftTxt = typedArray.getString(R.styleable.CommonItemLayout_leftTxt);
        rightTxt = typedArray.getString(R.styleable.CommonItemLayout_rightTxt);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common_item, this, true);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        viewRedDot = findViewById(R.id.view_red_dot);
        if (leftResId != -1) {
            Drawable drawable = ResUtil.getDrawable(leftResId);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
        }
        if (!TextUtils.isEmpty(leftTxt)) {
            tvLeft.setText(leftTxt);
        }
        if (!TextUtils.isEmpty(rightTxt)) {
            tvRight.setText(rightTxt);
        }
    }

    public boolean isShowUnRead() {
        // isShown is true only when the dot and all its ancestors are visible and the view is
        // attached to a window. A hidden parent therefore reports false even after
        // setUnRead(true).
        return viewRedDot.isShown();
    }

    public void setLeftTxt(String leftTxt) {
        this.leftTxt = leftTxt;
        tvLeft.setText(leftTxt);
    }

    public void setRightTxt(String rightTxt) {
        this.rightTxt = rightTxt;
        tvRight.setText(rightTxt);
    }

    public void setUnRead(boolean isUnRead) {
        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift when
        // the unread state changes.
        viewRedDot.setVisibility(isUnRead ? View.VISIBLE : View.INVISIBLE);
    }
}
