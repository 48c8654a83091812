/*
 * Shows a pull-to-refresh, load-more list of special items and forwards every data request to a
 * SpecialPresenter. The isCreated flag gates loadData: each trigger (view creation, clickRefresh,
 * pull-to-refresh, load-more) sets it, and loadData clears it before calling the presenter, so
 * each trigger allows exactly one request. Presenter callbacks then fill or append to the adapter,
 * or set its load-more state. Tapping an item opens a web page when the item has a URL, and a
 * detail screen with a shared-element image when it does not.
 */
package com.dallatec.comic.ui.home.city.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.SpecialContract;
import com.dallatec.comic.mvp.presenter.SpecialPresenter;
import com.dallatec.comic.ui.home.city.TopBarScrollListener;
import com.dallatec.comic.ui.home.city.adapter.SpecialAdapter;
import com.dallatec.comic.ui.home.city.bean.SpecialBean;
import com.dallatec.comic.ui.special.SpecialDetailsActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.CollectionLoadMoreView;
import com.hw.ycshareelement.YcShareElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:专题
 */
public class SpecialFragment extends BaseMvpFragment<SpecialContract.ISpecialPresenter> implements SpecialContract.ISpecialView, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_top)
    View vTop;
    /**
     * Only stored by setListener; nothing in this class reads it.
     */
    TopBarScrollListener topBarListener;
    SpecialAdapter adapter;
    /**
     * Gate for loadData. It is true when a request may be sent, and loadData resets it to false.
     */
    private boolean isCreated;

    private void initAdapter() {
        // The fragment itself handles pull-to-refresh through onRefresh.
        refreshLayout.setOnRefreshListener(this);
        adapter = new SpecialAdapter(new ArrayList<>());
        adapter.setLoadMoreView(new CollectionLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setLoadMoreView(new CollectionLoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Re-arms the gate, because the previous request cleared it.
                isCreated = true;
                loadData(false, false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialBean.SpecialItemBean bean = SpecialFragment.this.adapter.getData().get(position);
                // A non-empty URL takes priority; otherwise the item goes to the detail screen,
                // which receives the iv_img view of the tapped row for the transition.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    BaseWebActivity.start(getActivity(), bean.getTitle(), bean.getUrl());
                } else {
                    SpecialDetailsActivity.start(getActivity(), SpecialFragment.this.adapter.getData().get(position), view.findViewById(R.id.iv_img));
                }
            }
        });
    }

    private void initTopView() {
        ViewGroup.LayoutParams layoutParams = vTop.getLayoutParams();
        // Height is the status bar plus 50 dp, so content begins below a bar drawn over the status
        // area.
        layoutParams.height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.dp2px(50);
        vTop.setLayoutParams(layoutParams);
    }

    /**
     * Passes both flags to presenter.getData unchanged. Load-more sends (false, false),
     * pull-to-refresh sends (false, true) and becoming visible sends (true, true).
     */
    private void loadData(boolean resetLimit, boolean isEmpty) {
        // Drops the call unless a trigger has re-armed the gate, which prevents duplicate
        // requests, for example repeated visibility changes.
        if (!isCreated) {
            return;
        }
        isCreated = false;
        presenter.getData(resetLimit, isEmpty);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_special;
    }

    @Override
    public void clickRefresh() {
        isCreated = true;
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void getDataSuccess(List<SpecialBean.SpecialItemBean> specials, boolean clear) {
        if (specials != null) {
            // clear replaces the whole list, as on a refresh; otherwise the page is appended after
            // existing items.
            if (clear) {
                adapter.setNewData(specials);
            } else {
                adapter.addData(specials);
            }
        } else {

            // A null list is treated as having no further pages.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataFail() {
        adapter.loadMoreFail();
    }

    @Override
    public SpecialContract.ISpecialPresenter getPresenter() {
        // Called by the base class to create the presenter.
        return new SpecialPresenter();
    }

    @Override
    public void haveNext(boolean haveNext) {
        if (haveNext) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Arms the gate, so the first visible-hint callback after the view exists can load data.
        isCreated = true;
        initTopView();
        initAdapter();
        // Enables shared-element content transitions for the detail screen opened on item click.
        YcShareElement.enableContentTransition(getActivity().getApplication());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disarms the gate so that no request runs while the view is gone.
        isCreated = false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isCreated = true;
        loadData(false, true);
    }

    public void setListener(TopBarScrollListener listener) {
        topBarListener = listener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The presenter can still be null if the hint arrives before the base class creates
            // it.
            if (presenter != null) {
                loadData(true, true);
            }
        }

    }

    @Override
    public void showEmptyView() {
        adapter.setEmptyView(UiUtil.getEmpty(getActivity(), ResUtil.getString(R.string.now_special_empty), R.drawable.ic_load_empty_normal));
    }
}
