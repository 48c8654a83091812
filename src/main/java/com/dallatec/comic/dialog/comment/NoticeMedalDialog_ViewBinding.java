/*
 * Connects NoticeMedalDialog's view fields to views found by id and routes clicks on tv_use to
 * onViewClicked; unbind reverses both. The one-argument constructor searches the dialog window's
 * decor view, so the dialog must set its content view before binding. Each required lookup throws
 * an exception naming the field if its id is missing or has the wrong type.
 */
package com.dallatec.comic.dialog.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class NoticeMedalDialog_ViewBinding implements Unbinder {
    private NoticeMedalDialog target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view2131297575;

    @UiThread
    public NoticeMedalDialog_ViewBinding(NoticeMedalDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeMedalDialog_ViewBinding(final NoticeMedalDialog target, View source) {
        this.target = target;

        target.ivRota = Utils.findRequiredViewAsType(source, R.id.iv_rota, "field 'ivRota'", ImageView.class);
        target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
        target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);

        view2131297575 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
        // setMedal requests.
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
        NoticeMedalDialog target = this.target;
        // Clearing target first makes unbind single-use; a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRota = null;
        target.ivMedal = null;
        target.tvTitle = null;
        target.tvNotice = null;
        target.tvUse = null;

        view2131297575.setOnClickListener(null);
        view2131297575 = null;
    }
}
