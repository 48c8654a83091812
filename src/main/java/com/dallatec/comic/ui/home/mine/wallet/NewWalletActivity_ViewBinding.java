/*
 * Connects NewWalletActivity's fields to the views in its layout and routes clicks on the confirm
 * button to the activity's onClick. The one-argument constructor searches the window's decor view,
 * so it must run after the content view is set. unbind clears every field and removes the click
 * listener, so the views no longer point back at the activity.
 */
package com.dallatec.comic.ui.home.mine.wallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewWalletActivity target;

    /**
     * Held so unbind can remove the listener set on it.
     */
    private View tvConfirmRechargeView;

    @UiThread
    public NewWalletActivity_ViewBinding(NewWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewWalletActivity_ViewBinding(final NewWalletActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.tvSelectRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tvSelectRechargeAmount, "field 'tvSelectRechargeAmount'", TextView.class);
        target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rvAmount, "field 'rvAmount'", RecyclerView.class);

        // The view is looked up once and used both for the field and for the click listener.
        View view = Utils.findRequiredView(source, R.id.tvConfirmRecharge, "field 'tvConfirmRecharge' and method 'onClick'");
        target.tvConfirmRecharge = Utils.castView(view, R.id.tvConfirmRecharge, "field 'tvConfirmRecharge'", TextView.class);

        tvConfirmRechargeView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.ivTopBanner = Utils.findRequiredViewAsType(source, R.id.ivTopBanner, "field 'ivTopBanner'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        NewWalletActivity target = this.target;
        // Calling unbind twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalance = null;

        target.tvSelectRechargeAmount = null;
        target.rvAmount = null;
        target.tvConfirmRecharge = null;
        target.ivTopBanner = null;

        tvConfirmRechargeView.setOnClickListener(null);
        tvConfirmRechargeView = null;

        super.unbind();
    }

}
