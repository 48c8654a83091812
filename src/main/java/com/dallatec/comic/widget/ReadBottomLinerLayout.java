/*
 * A LinearLayout that logs every visibility change reaching it and stores a bottom-bar listener
 * that callers supply.
 */
package com.dallatec.comic.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dallatec.comic.listener.ReaderBomBarListener;
import com.dallatec.comic.util.LogUtil;

public class ReadBottomLinerLayout extends LinearLayout {


    ReaderBomBarListener bomBarListener;

    public ReadBottomLinerLayout(Context context) {
        this(context, null);
    }

    public ReadBottomLinerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        LogUtil.loge("onVisibilityChanged", "" + visibility);
    }

    /**
     * Only stores the listener in a package-visible field; nothing in this class calls it.
     */
    public void setBomBarLintener(ReaderBomBarListener bomBarLintener) {
        this.bomBarListener = bomBarLintener;
    }
}
