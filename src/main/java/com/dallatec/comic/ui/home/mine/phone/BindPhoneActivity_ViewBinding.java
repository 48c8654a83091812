/*
 * Connects BindPhoneActivity's annotated fields to views in a layout tree and routes clicks on the
 * send-code and bind views to its onViewClicked(View); unbind reverses all of it. The two view
 * fields keep the clickable views so their listeners can be detached later. A non-null target
 * marks the binding as still live.
 */
package com.dallatec.comic.ui.home.mine.phone;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.CommonEditLayout;

public class BindPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BindPhoneActivity target;

    private View view2131297538;
    private View view2131297335;

    /**
     * Searches from the window's decor view, so the activity's content must already be set when
     * this runs.
     */
    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if its id is missing, and the quoted text names the field in
        // that error. The send-code and bind views are looked up once, cast into the activity's
        // fields and kept here for listener wiring.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.cel_phone, "field 'etPhone'", CommonEditLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.cel_code, "field 'etCode'", CommonEditLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view2131297538 = view;
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        view2131297335 = view;

        // Debouncing listeners drop further clicks until the main thread has moved past the first
        // one, so a fast double tap runs the handler once.
        view2131297538.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297335.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.etPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.tvBind = null;
        view2131297538.setOnClickListener(null);
        view2131297538 = null;
        view2131297335.setOnClickListener(null);
        view2131297335 = null;


        super.unbind();
    }
}
