/*
 * Binds RechargeActivity's view fields from the layout and sends clicks on five views to
 * onViewClicked; unbind clears them again. The constructor looks up each required view and casts
 * it to the field's type, storing every clickable view so unbind can remove its listener. Butter
 * Knife's required lookups throw when an id is missing from the layout.
 */
package com.dallatec.comic.ui.home.mine.recharge;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RechargeActivity target;

  /**
   * Clickable views are kept in their own fields because ll_transaction_details has no field on
   * the activity. All of them need their listeners removed in unbind.
   */
  private View llUnLoginClick;

  private View llTicketDetailsClick;

  private View llReadCardClick;

  private View rlAnimationClick;

  private View llTransactionDetailsClick;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    // The base class binds its own fields before this class binds the activity's.
    super(target, source);

    this.target = target;

    View view;
    target.tvMeBi = Utils.findRequiredViewAsType(source, R.id.tv_me_bi, "field 'tvMeBi'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_notice, "field 'llUnLogin' and method 'onViewClicked'");
    target.llUnLogin = Utils.castView(view, R.id.ll_login_notice, "field 'llUnLogin'", LinearLayout.class);
    llUnLoginClick = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ticket_details, "field 'llTicketDetails' and method 'onViewClicked'");
    target.llTicketDetails = Utils.castView(view, R.id.ll_ticket_details, "field 'llTicketDetails'", LinearLayout.class);
    llTicketDetailsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vTicketDetailsLine = Utils.findRequiredView(source, R.id.v_ticket_details_line, "field 'vTicketDetailsLine'");
    target.tvReadCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_read_card_number, "field 'tvReadCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_read_card, "field 'llReadCard' and method 'onViewClicked'");
    target.llReadCard = Utils.castView(view, R.id.ll_read_card, "field 'llReadCard'", LinearLayout.class);
    llReadCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewReadCardLine = Utils.findRequiredView(source, R.id.view_read_card_line, "field 'viewReadCardLine'");
    target.tvTicketCount = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'tvTicketCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_animation_view, "field 'rlAnimationView' and method 'onViewClicked'");
    target.rlAnimationView = Utils.castView(view, R.id.rl_animation_view, "field 'rlAnimationView'", RelativeLayout.class);
    rlAnimationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is only needed for its click, so it gets no activity field, only a listener.
    view = Utils.findRequiredView(source, R.id.ll_transaction_details, "method 'onViewClicked'");
    llTransactionDetailsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeBi = null;
    target.recyclerView = null;
    target.llUnLogin = null;
    target.llTicketDetails = null;
    target.vTicketDetailsLine = null;
    target.tvReadCardNumber = null;
    target.llReadCard = null;
    target.viewReadCardLine = null;
    target.tvTicketCount = null;
    target.rlAnimationView = null;

    // Each listener is removed so the views stop holding a reference back to the activity.
    llUnLoginClick.setOnClickListener(null);
    llUnLoginClick = null;
    llTicketDetailsClick.setOnClickListener(null);
    llTicketDetailsClick = null;
    llReadCardClick.setOnClickListener(null);
    llReadCardClick = null;
    rlAnimationClick.setOnClickListener(null);
    rlAnimationClick = null;
    llTransactionDetailsClick.setOnClickListener(null);
    llTransactionDetailsClick = null;

    // The base class clears its own bindings last, after this class has cleared the activity's.
    super.unbind();
  }
}
