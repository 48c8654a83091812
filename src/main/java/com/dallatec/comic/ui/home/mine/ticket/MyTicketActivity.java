/*
 * Shows the user's monthly-ticket count and a paged list of ticket records, and lets the user buy
 * tickets through an embedded BuyTicketView panel. The presenter from getPresenter fetches data
 * and calls back into the view methods here: buildTicketInfo fills the header count and the panel,
 * getDataSuccess fills or extends the list, haveNext and getMoreDataFail drive paging, and
 * finishRefresh ends pull-to-refresh. Purchases go from the panel's listener callbacks to the
 * presenter and come back through buyTicketSuccess. Recharge results arrive as bus events in
 * handleEvent and trigger a reload.
 */
package com.dallatec.comic.ui.home.mine.ticket;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.dialog.MonthRewardDialog;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.IMyTicketContract;
import com.dallatec.comic.mvp.presenter.MyTicketPresenter;
import com.dallatec.comic.ui.home.mine.bean.RechargeBackBean;
import com.dallatec.comic.ui.home.mine.buy.PayActivity;
import com.dallatec.comic.ui.home.mine.buy.RechargeNoticeDialog;
import com.dallatec.comic.ui.home.mine.ticket.adapter.MyTicketAdapter;
import com.dallatec.comic.ui.home.mine.ticket.bean.MineTicketBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;
import com.dallatec.comic.util.ActivityUtil;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.dallatec.comic.widget.view.BuyMonthViewListener;
import com.dallatec.comic.widget.view.BuyTicketView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyTicketActivity extends BaseMvpActivity<IMyTicketContract.IMyTicketPresenter> implements IMyTicketContract.IMyTicketView, BuyMonthViewListener, OnRefreshListener {
    /**
     * Request code that start passes to startActivityForResult, so the calling activity can
     * recognise this screen's result.
     */
    public static final int MYTICKET_REQUEST_CODE = 10021;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyTicketAdapter ticketAdapter;
    /**
     * Both views live in the list header and stay null until initHeaderView runs; buildTicketInfo
     * writes the count into ticketCountView.
     */
    TextView ticketCountView, buyButton;
    @BindView(R.id.buy_ticket_view)
    BuyTicketView buyTicketView;

    /**
     * Sets up the list, its header, paging and pull-to-refresh, then requests the first page. Both
     * the load-more listener and the initial request go through presenter.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ticketAdapter = new MyTicketAdapter(new ArrayList<>(), this);
        ticketAdapter.setEmptyView(UiUtil.getEmptyTicket(context, ResUtil.getString(R.string.my_ticket_empty), R.drawable.ic_load_empty_normal));
        // Keeps the header, with its count and buy button, visible while the empty view shows, so
        // the user can still buy when there are no records.
        ticketAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(ticketAdapter);
        // Must come after the adapter is created, because initHeaderView adds the header to
        // ticketAdapter.
        initHeaderView();
        ticketAdapter.setLoadMoreView(new EzmLoadMoreView());
        ticketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        ticketAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Results come back through getDataSuccess, and haveNext or getMoreDataFail then
                // end the adapter's load-more state.
                presenter.getData(false, false);
            }
        }, recyclerView);
        presenter.getData(true);
        // The adapter's load-more footer does the paging, so the refresh layout only handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * monthlyTicketProducts must be non-null, because its size is logged before anything else
     * runs.
     */
    @Override
    public void buildTicketInfo(List<ProductsBean> monthlyTicketProducts, boolean firstTopUp, int ezCoin, int ticketCount) {
        LogUtil.loge("setViewData", "" + monthlyTicketProducts.size());
        ticketCountView.setText("" + ticketCount);
        buyTicketView.setViewData(ezCoin, ticketCount, monthlyTicketProducts, firstTopUp);
    }

    @Override
    public void buyTicket(String productId) {
        presenter.buyTicket(productId);
    }

    @Override
    public void buyTicketSuccess(TicketBackBean ticketBackBean) {
        // The view binding's unbind sets buyTicketView to null, so a purchase result that arrives
        // after the views are released is dropped here.
        if (buyTicketView == null){
            return;
        }
        // Reloads the list and updates the panel's balance and count straight from the purchase
        // response. The success state is shown only if the panel is still open, but the reward
        // dialog with the bought amount and product always appears.
        presenter.getData(false);
        buyTicketView.setViewData(ticketBackBean.getBalance(), ticketBackBean.getMonthlyTicketCount());
        if (buyTicketView.isTicketShow()) {
            buyTicketView.buildBuySuccess();
        }
        new MonthRewardDialog(this, ticketBackBean.getBuyAmount(), ticketBackBean.getProduct()).show();
    }

    private void initBuyTicketView() {
        buyTicketView.setListener(this);
    }

    private void initHeaderView() {
        View headView = LayoutInflater.from(context).inflate(R.layout.head_my_ticket_view, recyclerView, false);
        ticketCountView = headView.findViewById(R.id.tv_num);
        buyButton = headView.findViewById(R.id.tv_buy);
        ticketAdapter.addHeaderView(headView);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's buy button only opens the purchase panel; the purchase itself goes
                // through buyTicket.
                buyTicketView.showBuyView();
            }
        });
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyTicketActivity.class);
        activity.startActivityForResult(intent, MYTICKET_REQUEST_CODE);
    }


    @Override
    protected void handleEvent(EventBean bean) {
        super.handleEvent(bean);
        // REFRESH_ACCOUNT_BALANCE updates the panel and reloads only while the panel is open.
        // READ_RECHARGE_SUCCESS always broadcasts RECHARGE_FINISH first and goes further only when
        // the event carries RechargeBackBean data.
        switch (bean.getCode()) {
            case MsgEvent.REFRESH_ACCOUNT_BALANCE:
                if (buyTicketView.isTicketShow()){
                    buyTicketView.buildBackBuyCoinSuccess();
                    presenter.getData(false);
                }
                break;
            case MsgEvent.READ_RECHARGE_SUCCESS:
                EventBusUtil.sendEvent(new EventBean(MsgEvent.RECHARGE_FINISH));
                RechargeBackBean rechargeBackBean = (RechargeBackBean) bean.getData();
                if (rechargeBackBean == null) {
                    return;
                }
                RechargeNoticeDialog dialog = new RechargeNoticeDialog(this, rechargeBackBean.getRewards());
                // In the foreground the rewards dialog is shown, and the panel update and reload
                // wait until it is dismissed, and then run only if the panel is open. In the
                // background they run at once, whether or not the panel is open.
                if (ActivityUtil.isForeground(this)) {
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (buyTicketView.isTicketShow()) {
                                buyTicketView.buildBackBuyCoinSuccess();
                                presenter.getData(false);
                            }
                        }
                    });
                } else {
                    buyTicketView.buildBackBuyCoinSuccess();
                    presenter.getData(false);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_ticket;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void getDataSuccess(List<MineTicketBean.TicketItemBean> list, boolean isRefresh) {
        // isRefresh true replaces the list with the new page; false appends it after the rows
        // already shown.
        if (isRefresh){
            ticketAdapter.setNewData(list) ;
        }else {
            ticketAdapter.addData(list);
        }
    }

    @Override
    public void getMoreDataFail() {
        ticketAdapter.loadMoreFail();
    }

    @Override
    public IMyTicketContract.IMyTicketPresenter getPresenter() {
        return new MyTicketPresenter();
    }

    @Override
    public void haveNext(boolean haveNext) {
        // loadMoreComplete lets the footer request another page later; loadMoreEnd stops any
        // further load-more requests.
        if (haveNext){
            ticketAdapter.loadMoreComplete();
        }else {
            ticketAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The panel listener is set before initAdapter, because initAdapter already sends the
        // first data request.
        hideLoading();
        initToolbar(ResUtil.getString(R.string.mine_ticket_text));
        initBuyTicketView();
        initAdapter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh spinner stops only when the presenter calls finishRefresh.
        presenter.getData(false);
    }

    @Override
    public void onTicketItemRecharge(ProductsBean preProduct) {
        PayActivity.start(this, preProduct, false);
    }

}
