/*
 * Binds MyTicketActivity's list, refresh layout and purchase panel to views in its layout, and
 * sets those fields back to null in unbind. The one-argument constructor searches the activity's
 * decor view. Each findRequiredViewAsType call fails if its id is missing or the view has another
 * type.
 */
package com.dallatec.comic.ui.home.mine.ticket;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.view.BuyTicketView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTicketActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTicketActivity target;

  @UiThread
  public MyTicketActivity_ViewBinding(MyTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTicketActivity_ViewBinding(MyTicketActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.buyTicketView = Utils.findRequiredViewAsType(source, R.id.buy_ticket_view, "field 'buyTicketView'", BuyTicketView.class);
  }

  @Override
  public void unbind() {
    MyTicketActivity target = this.target;
    // A second unbind call throws instead of clearing twice. After unbind all three fields are
    // null, which buyTicketSuccess checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.buyTicketView = null;

    super.unbind();
  }
}
