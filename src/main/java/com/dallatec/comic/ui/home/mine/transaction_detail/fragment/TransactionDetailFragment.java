/*
 * Shows a paged, pull-to-refresh list of either top-up or consumption records, chosen by the
 * "type" argument given to newInstance. onCreateFragment reads that argument before initAdapter
 * builds the adapter, because the adapter keeps its own copy of the type. The presenter is asked
 * for data at start, on pull-to-refresh and when the list scrolls near its end. It answers through
 * getDataSuccess, haveNext, getMoreDataFail and finishRefresh, which replace or append rows and
 * stop the loading indicators.
 */
package com.dallatec.comic.ui.home.mine.transaction_detail.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.TransactionDetailContract;
import com.dallatec.comic.mvp.presenter.TransactionDetailPresenter;
import com.dallatec.comic.ui.home.mine.transaction_detail.TransactionDetailActivity2;
import com.dallatec.comic.ui.home.mine.transaction_detail.adapter.TransactionDetailAdapter;
import com.dallatec.comic.ui.home.mine.transaction_detail.bean.TransactionDetailBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailFragment extends BaseMvpFragment<TransactionDetailContract.ITransactionDetailPresenter> implements TransactionDetailContract.ITransactionDetailView, OnRefreshListener {

    /**
     * Default used when no arguments are set; it must hold its final value before initAdapter
     * runs.
     */
    private String type = "TOP_UP";//类型

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TransactionDetailAdapter transactionDetailAdapter;//适配器

    /**
     * 初始化recycleView
     */
    private void initAdapter(){
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        transactionDetailAdapter = new TransactionDetailAdapter(type, new ArrayList<>());
        // The empty-state message is chosen once here, and any type other than "TOP_UP" gets the
        // consumption text.
        transactionDetailAdapter.setEmptyView(UiUtil.getEmpty(context, ResUtil.getString(type.equals("TOP_UP") ? R.string.recharge_empty : R.string.consumption_empty)));
        recyclerView.setAdapter(transactionDetailAdapter);
        transactionDetailAdapter.setLoadMoreView(new EzmLoadMoreView());
        transactionDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only top-up rows open a detail screen; taps on consumption rows do nothing.
                if (type.equals("TOP_UP")){
                    TransactionDetailBean transactionDetailBean = transactionDetailAdapter.getData().get(position);
                    TransactionDetailActivity2.start(context, transactionDetailBean);
                }
            }
        });
        transactionDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The extra third flag sets this paging request apart from the initial load and
                // pull-to-refresh calls, which pass two arguments.
                presenter.getData(type, false, false);
            }
        }, recyclerView);
        // The initial load is made after the adapter is attached, so the results have a list to
        // land in.
        presenter.getData(type, true);
        // Paging is driven by the adapter's own load-more listener, so the refresh layout's footer
        // loading is turned off to leave only one trigger.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    public static TransactionDetailFragment newInstance(String type){
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        TransactionDetailFragment rechargeRecordFragment = new TransactionDetailFragment();
        rechargeRecordFragment.setArguments(bundle);
        return rechargeRecordFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_recharge_record;
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void getDataSuccess(List<TransactionDetailBean> transactionDetailBeans, boolean refresh) {
        // A true flag replaces the whole list, for example after a pull-to-refresh; false appends
        // a further page at the end.
        if (refresh){
            transactionDetailAdapter.setNewData(transactionDetailBeans);
        }else {
            transactionDetailAdapter.addData(transactionDetailBeans);
        }
    }

    @Override
    public void getMoreDataFail() {
        transactionDetailAdapter.loadMoreFail();
    }

    @Override
    public TransactionDetailContract.ITransactionDetailPresenter getPresenter() {
        return new TransactionDetailPresenter();
    }

    @Override
    public void haveNext(boolean next) {
        // loadMoreComplete lets the adapter ask for another page later, while loadMoreEnd stops
        // further paging requests.
        if (next){
            transactionDetailAdapter.loadMoreComplete();
        }
        else {
            transactionDetailAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Without arguments, the default "TOP_UP" stays in place.
        if (getArguments() != null){
            type = getArguments().getString("type");
        }
        initAdapter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getData(type, false);
    }
}
