/*
 * Shows one list of purchases for the type passed to newInstance, and works with a
 * PurchasedPresenter through the PurchasedContract view methods. onCreateFragment reads the type,
 * builds the adapter and asks for the first data. Pull-to-refresh and the adapter's load-more
 * footer then ask for more. Results arrive through the view methods below, which replace or append
 * rows, set the footer and refresh state, remove a cancelled row, and show or hide the loading
 * view.
 */
package com.dallatec.comic.ui.home.mine.purchase.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.dialog.CommonDialog;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.PurchasedContract;
import com.dallatec.comic.mvp.presenter.PurchasedPresenter;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.mine.purchase.adapter.PurchasedAdapter;
import com.dallatec.comic.ui.home.mine.purchase.bean.PurchasedBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.SpaceItemDecoration;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PurchasedFragment extends BaseMvpFragment<PurchasedContract.IPurchasedPresenter> implements PurchasedContract.IPurchasedView, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    View loadingView;
    private PurchasedAdapter purchasedAdapter;
    /**
     * Read from the arguments, and stays 0 when there are none. It picks the empty-list text and
     * the cancel button's visibility, and it is passed to every data request.
     */
    private int type;


    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        purchasedAdapter = new PurchasedAdapter(new ArrayList<PurchasedBean>());
        // Set before the adapter is attached, because convert reads type each time a row is bound.
        purchasedAdapter.setType(type);
        purchasedAdapter.setEmptyView(UiUtil.getEmpty(context,ResUtil.getString(type==0?R.string.purchased_empty:R.string.auto_purchased_empty)));
        recyclerView.setAdapter(purchasedAdapter);
        purchasedAdapter.setLoadMoreView(new EzmLoadMoreView());

        //加个间距
        recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dp2px(16),0));

        //item点击事件
        purchasedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PurchasedBean bean = purchasedAdapter.getData().get(position);
                if(bean.isOpen()){
                    ComicDetailsActivity.start(context,bean.getId());
                }else{
                    ToastUtil.show(ResUtil.getString(R.string.comic_lower_shelf));
                }
            }
        });
        //添加取消自动购买按钮点击事件
        purchasedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if(view.getId()==R.id.tv_cancel){
                    // Captured now so the confirm handler can send this comic's id and the same
                    // position to the presenter; a successful cancel later removes the row at that
                    // position.
                    final PurchasedBean bean = purchasedAdapter.getData().get(position);
                    new CommonDialog.Builder(context)
                            .setMessage("都这么便宜了，确定取消吗？\n呜呜呜o(T__T)o")
                            .setLeftBtnClick(ResUtil.getString(R.string.cancel),null)
                            .setRightBtnClick(ResUtil.getString(R.string.sure), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    presenter.cancelAutoBuy(bean.getId(),position);
                                }
                            })
                            .build()
                            .show();

                }
            }
        });
        //添加加载事件
        purchasedAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(type,false,false);
            }
        },recyclerView);
        // Load more is turned off on the refresh layout so paging comes only from the adapter's
        // footer, and the layout handles pull-to-refresh alone.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }
    /**
     * Stores type in the arguments under "type" so it survives fragment recreation;
     * onCreateFragment reads it back under the same key.
     */
    public static PurchasedFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
       PurchasedFragment fragment  = new PurchasedFragment();
       fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fg_purchased;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Type must be read before initAdapter, which builds it into the adapter and the empty
        // view. For example, newInstance(1) gives a visible cancel button and the
        // auto_purchased_empty text.
        if(getArguments()!=null){
            type = getArguments().getInt("type");
        }
        initAdapter();
        presenter.getData(type,true);
    }

    @Override
    public PurchasedContract.IPurchasedPresenter getPresenter() {
        return new PurchasedPresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getData(type,false);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void getMoreDataFail() {
        purchasedAdapter.loadMoreFail();
    }

    @Override
    public void getDataSuccess(List<PurchasedBean> data, boolean firstIn) {
        // true replaces the list with data; false appends data after the current rows.
        if(firstIn){
           purchasedAdapter.setNewData(data);
        }else{
           purchasedAdapter.addData(data);
        }
    }

    @Override
    public void haveNext(boolean hasNext) {
        // loadMoreComplete leaves the footer ready to request the next page; loadMoreEnd marks the
        // list as finished, so reaching the end no longer requests more.
        if(hasNext){
            purchasedAdapter.loadMoreComplete();
        }else{
            purchasedAdapter.loadMoreEnd();
        }
    }

    @Override
    public void cancelAutoBuySuccess(int position) {
        // Removes the row at the position captured when the cancel button was tapped.
        purchasedAdapter.remove(position);
    }

    @Override
    public void showCancelAutoBuyLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void disCancelAutoBuyLoading() {
        // INVISIBLE hides the loading view but keeps its layout space, unlike GONE.
        loadingView.setVisibility(View.INVISIBLE);
    }
}
