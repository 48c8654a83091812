/*
 * Connects MonthlyTicketView's view fields to the layout under source and sends taps on six of
 * them to its onViewClicked(View) handler. The constructor looks up each id, casts the view to the
 * field's type and stores it on the target. Each clickable view is also kept in a field here so
 * unbind can detach its listener. unbind clears every field and listener and may run only once per
 * binding.
 */
package com.dallatec.comic.widget.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class MonthlyTicketView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so it also marks whether the binding has
     * already been released.
     */
    private MonthlyTicketView target;

    /**
     * Views that hold click listeners, kept here so unbind can remove the listeners without
     * reading them back from target.
     */
    private View viewIvBack;
    private View viewRlLayout;
    private View viewLlBottomTicket;
    private View viewTvSendTicket;
    private View viewTvUse;
    private View viewLlMoreRecharge;

    @UiThread
    public MonthlyTicketView_ViewBinding(MonthlyTicketView target) {
        // The target is its own search root, so every id is looked up among the target's own
        // children.
        this(target, target);
    }

    @UiThread
    public MonthlyTicketView_ViewBinding(final MonthlyTicketView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is absent,
        // so a layout missing any of these ids fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, using the description to name the
        // field in that error.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // A debounced listener ignores a tap while an earlier debounced tap is still pending
        // re-enable on the main thread, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share this handler and pass the tapped view, so
                // onViewClicked must tell them apart by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_layout, "field 'rlLayout' and method 'onViewClicked'");
        target.rlLayout = Utils.castView(view, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        viewRlLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_ticket, "field 'llBottomTicket' and method 'onViewClicked'");
        target.llBottomTicket = Utils.castView(view, R.id.ll_bottom_ticket, "field 'llBottomTicket'", LinearLayout.class);
        viewLlBottomTicket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one call with no listener, so unbind only has
        // to null their fields.
        target.tvBuyNotice = Utils.findRequiredViewAsType(source, R.id.tv_buy_notice, "field 'tvBuyNotice'", TextView.class);
        target.rlRecharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
        target.llAdderTickets = Utils.findRequiredViewAsType(source, R.id.ll_adder_tickets, "field 'llAdderTickets'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send_ticket, "field 'tvSendTicket' and method 'onViewClicked'");
        target.tvSendTicket = Utils.castView(view, R.id.tv_send_ticket, "field 'tvSendTicket'", TextView.class);
        viewTvSendTicket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAdderBuys = Utils.findRequiredViewAsType(source, R.id.ll_adder_buys, "field 'llAdderBuys'", LinearLayout.class);
        target.llAdderRecharge = Utils.findRequiredViewAsType(source, R.id.ll_adder_recharge, "field 'llAdderRecharge'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
        target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
        viewTvUse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more_recharge, "field 'llMoreRecharge' and method 'onViewClicked'");
        target.llMoreRecharge = Utils.castView(view, R.id.ll_more_recharge, "field 'llMoreRecharge'", LinearLayout.class);
        viewLlMoreRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUseTicketsNum = Utils.findRequiredViewAsType(source, R.id.tv_use_tickets_num, "field 'tvUseTicketsNum'", TextView.class);
        target.tvBuyTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_ticket_num, "field 'tvBuyTicketNum'", TextView.class);
        target.tvBuyCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_coin_num, "field 'tvBuyCoinNum'", TextView.class);
        target.tvRechargeCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_recharge_coin_num, "field 'tvRechargeCoinNum'", TextView.class);
        target.llTicketBuy = Utils.findRequiredViewAsType(source, R.id.ll_ticket_buy, "field 'llTicketBuy'", LinearLayout.class);
        target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthlyTicketView target = this.target;
        // A second call throws here, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the target's references to the bound views.
        target.ivBack = null;
        target.rlLayout = null;
        target.llBottomTicket = null;
        target.tvBuyNotice = null;
        target.rlRecharge = null;
        target.llAdderTickets = null;
        target.tvSendTicket = null;
        target.llAdderBuys = null;
        target.llAdderRecharge = null;
        target.tvUse = null;
        target.llMoreRecharge = null;
        target.tvUseTicketsNum = null;
        target.tvBuyTicketNum = null;
        target.tvBuyCoinNum = null;
        target.tvRechargeCoinNum = null;
        target.llTicketBuy = null;
        target.llRecharge = null;
        target.rlProgress = null;

        // Removing each listener also releases the anonymous class that captured target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlLayout.setOnClickListener(null);
        viewRlLayout = null;
        viewLlBottomTicket.setOnClickListener(null);
        viewLlBottomTicket = null;
        viewTvSendTicket.setOnClickListener(null);
        viewTvSendTicket = null;
        viewTvUse.setOnClickListener(null);
        viewTvUse = null;
        viewLlMoreRecharge.setOnClickListener(null);
        viewLlMoreRecharge = null;
    }
}
