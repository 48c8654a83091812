/*
 * An EditText that passes each cursor or selection change to one optional listener after the
 * normal handling has run.
 */
package com.dallatec.comic.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView") public class CommentEditText extends EditText {
    private OnSelectionChangedListener onSelectionChangedListener;

    public CommentEditText(Context context) {
        this(context, null);
    }

    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls super first so the framework's own selection handling finishes before the listener
     * sees the new start and end offsets.
     */
    @Override protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSelectionChanged(selStart, selEnd);
        }
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener) {
        this.onSelectionChangedListener = onSelectionChangedListener;
    }

    /**
     * 光标改变监听
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selStart, int selEnd);
    }
}
