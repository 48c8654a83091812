/*
 * Connects VerticalReaderNoticeView's rlMain field and its click handler to the layout under
 * source, and unbind reverses both steps.
 */
package com.dallatec.comic.widget.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class VerticalReaderNoticeView_ViewBinding implements Unbinder {
    private VerticalReaderNoticeView target;

    private View viewRlMain;

    @UiThread
    public VerticalReaderNoticeView_ViewBinding(VerticalReaderNoticeView target) {
        // Uses the view itself as the search root, so rl_main has to be among its children.
        this(target, target);
    }

    @UiThread
    public VerticalReaderNoticeView_ViewBinding(final VerticalReaderNoticeView target, View source) {
        this.target = target;

        View view;
        // A missing rl_main throws IllegalStateException with this description at bind time, not
        // later as a null field.
        view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
        target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        viewRlMain = view;
        // Debouncing keeps a fast double tap from calling onViewClicked twice before the main
        // thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerticalReaderNoticeView target = this.target;
        // Unbinding twice throws, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlMain = null;

        // Dropping the listener also drops the anonymous class holding target.
        viewRlMain.setOnClickListener(null);
        viewRlMain = null;
    }
}
