/*
 * A SeekBar with nothing added: both constructors call the SeekBar ones, so it measures, draws and
 * reports progress as SeekBar does.
 */
package com.dallatec.comic.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 横向翻页模式下底部的阅读进度条
 */
public class TransverseSeekBar extends SeekBar {

    public TransverseSeekBar(Context context) {
        super(context);
    }

    public TransverseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
