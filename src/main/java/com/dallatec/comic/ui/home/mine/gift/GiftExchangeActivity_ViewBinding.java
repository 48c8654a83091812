/*
 * Connects GiftExchangeActivity's annotated fields to views in the inflated layout and routes taps
 * on the exchange button to onViewClicked. It looks up each view by id and fails if a required
 * view is missing. unbind clears the fields and the click listener so the activity's views are
 * released, and it can run only once per binding.
 */
package com.dallatec.comic.ui.home.mine.gift;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class GiftExchangeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GiftExchangeActivity target;

    private View tvExchangeView;

    @UiThread
    public GiftExchangeActivity_ViewBinding(GiftExchangeActivity target) {
        // With no root view given, the window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftExchangeActivity_ViewBinding(final GiftExchangeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // The exchange button is looked up once, serving both the field and the click binding, and
        // kept in tvExchangeView so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
        target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        tvExchangeView = view;
        // DebouncingOnClickListener ignores a quick repeat tap before the first one has been
        // handled, which limits duplicate exchange requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GiftExchangeActivity target = this.target;
        // target is set to null on the first unbind, so calling unbind twice throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarContainer = null;
        target.toolbarTitle = null;
        target.etInput = null;
        target.tvExchange = null;

        // The listener holds the activity, so it is removed before the view reference is dropped.
        tvExchangeView.setOnClickListener(null);
        tvExchangeView = null;

        super.unbind();
    }
}
