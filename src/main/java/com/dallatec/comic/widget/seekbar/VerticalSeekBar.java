/*
 * The rotation is set once in the constructor, and the shift that matches it is reset on every
 * size change.
 */
package com.dallatec.comic.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 竖直的阅读进度条：按横向进度条测量和绘制，整体顺时针旋转 90°，进度从上往下增加。
 * 放在 VerticalSeekBarWrapper 里，由它交换宽高；触摸坐标由父控件按旋转换算，拖动照常生效。
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With pivot (0,0) a 400x40 bar rotates to x -40..0, y 0..400; a 40 px shift places it at
        // 0..40.
        setPivotX(0);
        setPivotY(0);
        setRotation(90);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 绕左上角旋转后落在左侧，右移自身高度回到父控件内
        setTranslationX(h);
    }
}
