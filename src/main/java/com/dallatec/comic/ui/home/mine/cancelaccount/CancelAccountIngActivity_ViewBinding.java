/*
 * Routes clicks on CancelAccountIngActivity's revoke view to onViewClicked and binds no fields;
 * unbind detaches the listener. The single-argument constructor uses the activity's decor view as
 * the root for lookups.
 */
package com.dallatec.comic.ui.home.mine.cancelaccount;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class CancelAccountIngActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CancelAccountIngActivity target;
    /**
     * Held only so that unbind can remove the click listener.
     */
    private View view2131297299;

    @UiThread
    public CancelAccountIngActivity_ViewBinding(CancelAccountIngActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelAccountIngActivity_ViewBinding(CancelAccountIngActivity target, View source) {
        super(target, source);
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tvRevoke, "method 'onViewClicked'");
        view2131297299 = view;
        // The debouncing listener ignores rapid repeat taps on the revoke view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A repeated unbind throws here instead of failing later on a null view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listener drops its reference to the activity.
        view2131297299.setOnClickListener(null);
        view2131297299 = null;

        super.unbind();
    }
}
