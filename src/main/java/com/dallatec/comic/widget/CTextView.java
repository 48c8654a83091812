/*
 * A text view that adds nothing: both constructors pass straight to AppCompatTextView, so it lays
 * out and draws exactly as that class does.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TestActivity 试用的文字控件，按普通 TextView 显示 setText 的内容。
 */
public class CTextView extends AppCompatTextView {

    public CTextView(Context context) {
        super(context);
    }

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
