/*
 * Wires a BuyTicketView to its layout. The constructor looks up fourteen child views by id, stores
 * them in the view's fields, and gives five of them a click listener that forwards to the view's
 * single onViewClicked handler. Those five clickable views are also kept in this binder's own
 * fields so that unbind can detach their listeners. The binder is built on the UI thread once the
 * layout exists, and unbind may run only once; after it, every bound field of the view is null.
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

public class BuyTicketView_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how unbind detects a second call.
   */
  private BuyTicketView target;

  private View ivBackView;
  private View rlLayoutView;
  private View llBottomTicketView;
  private View tvUseView;
  private View llMoreRechargeView;

  @UiThread
  public BuyTicketView_ViewBinding(BuyTicketView viewById) {
    // Uses the BuyTicketView itself as the root to search, for when it already holds its own
    // inflated children.
    this(viewById, viewById);
  }

  @UiThread
  public BuyTicketView_ViewBinding(final BuyTicketView buyTicketView, View view) {
    this.target = buyTicketView;

    // findRequiredView throws if the id is absent; the quoted text names the field and method in
    // that error.
    View view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    buyTicketView.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view1;
    // The debouncing listener drops further clicks that arrive before the next frame, so a quick
    // double tap gives one onViewClicked call.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners share this handler, which gets the clicked view so it can tell the
        // sources apart.
        buyTicketView.onViewClicked(clicked);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.rl_layout, "field 'rlLayout' and method 'onViewClicked'");
    buyTicketView.rlLayout = Utils.castView(view2, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    rlLayoutView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        buyTicketView.onViewClicked(clicked);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.ll_bottom_ticket, "field 'llBottomTicket' and method 'onViewClicked'");
    buyTicketView.llBottomTicket = Utils.castView(view3, R.id.ll_bottom_ticket, "field 'llBottomTicket'", LinearLayout.class);
    llBottomTicketView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        buyTicketView.onViewClicked(clicked);
      }
    });
    // Display-only views are found and cast in one step and get no listener or binder field.
    buyTicketView.tvBuyNotice = Utils.findRequiredViewAsType(view, R.id.tv_buy_notice, "field 'tvBuyNotice'", TextView.class);

    buyTicketView.llAdderBuys = Utils.findRequiredViewAsType(view, R.id.ll_adder_buys, "field 'llAdderBuys'", LinearLayout.class);

    buyTicketView.llRecharge = Utils.findRequiredViewAsType(view, R.id.ll_recharge, "field 'llRecharge'", LinearLayout.class);

    buyTicketView.llAdderRecharge = Utils.findRequiredViewAsType(view, R.id.ll_adder_recharge, "field 'llAdderRecharge'", LinearLayout.class);

    View view4 = Utils.findRequiredView(view, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
    buyTicketView.tvUse = Utils.castView(view4, R.id.tv_use, "field 'tvUse'", TextView.class);
    tvUseView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        buyTicketView.onViewClicked(clicked);
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.ll_more_recharge, "field 'llMoreRecharge' and method 'onViewClicked'");
    buyTicketView.llMoreRecharge = Utils.castView(view5, R.id.ll_more_recharge, "field 'llMoreRecharge'", LinearLayout.class);
    llMoreRechargeView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        buyTicketView.onViewClicked(clicked);
      }
    });
    buyTicketView.tvBuyTicketNum = Utils.findRequiredViewAsType(view, R.id.tv_buy_ticket_num, "field 'tvBuyTicketNum'", TextView.class);

    buyTicketView.tvRechargeCoinNum = Utils.findRequiredViewAsType(view, R.id.tv_recharge_coin_num, "field 'tvRechargeCoinNum'", TextView.class);

    buyTicketView.tvBuyCoinNum = Utils.findRequiredViewAsType(view, R.id.tv_buy_coin_num, "field 'tvBuyCoinNum'", TextView.class);

    buyTicketView.llTicketBuy = Utils.findRequiredViewAsType(view, R.id.ll_ticket_buy, "field 'llTicketBuy'", LinearLayout.class);

    // rlProgress is the last lookup; a missing or wrongly typed view anywhere above aborts the
    // whole binding.
    buyTicketView.rlProgress = Utils.findRequiredViewAsType(view, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    BuyTicketView buyTicketView = this.target;
    if (buyTicketView == null) {
      // A second unbind fails fast rather than calling setOnClickListener on fields that are
      // already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the view's fields drops its references to the child views.
    this.target = null;
    buyTicketView.ivBack = null;
    buyTicketView.rlLayout = null;
    buyTicketView.llBottomTicket = null;
    buyTicketView.tvBuyNotice = null;
    buyTicketView.llAdderBuys = null;
    buyTicketView.llRecharge = null;
    buyTicketView.llAdderRecharge = null;
    buyTicketView.tvUse = null;
    buyTicketView.llMoreRecharge = null;
    buyTicketView.tvBuyTicketNum = null;
    buyTicketView.tvRechargeCoinNum = null;
    buyTicketView.tvBuyCoinNum = null;
    buyTicketView.llTicketBuy = null;
    buyTicketView.rlProgress = null;

    // Removing each listener breaks the link from the child view back to the BuyTicketView held by
    // the anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlLayoutView.setOnClickListener(null);
    rlLayoutView = null;
    llBottomTicketView.setOnClickListener(null);
    llBottomTicketView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    llMoreRechargeView.setOnClickListener(null);
    llMoreRechargeView = null;

  }
}
