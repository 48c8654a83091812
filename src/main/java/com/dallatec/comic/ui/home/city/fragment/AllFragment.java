/*
 * Shows a three-column grid of comics that loads page by page through a presenter, with
 * pull-to-refresh, scroll-to-end loading, a search title bar and a welfare icon. Every load goes
 * through loadData, which runs only while the isCreated flag is set and clears it, so each trigger
 * arms the flag first and at most one request starts per arming. The presenter reports back
 * through getDataSuccess, haveNext, getMoreDataFail, finishRefresh and showEmptyView, which drive
 * the adapter's data and load-more footer. Tapping a cell opens the pre-read screen with that
 * comic's details.
 */
package com.dallatec.comic.ui.home.city.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.IAllContract;
import com.dallatec.comic.mvp.presenter.AllPresenter;
import com.dallatec.comic.ui.home.city.TopBarScrollListener;
import com.dallatec.comic.ui.home.city.adapter.AllAdapter;
import com.dallatec.comic.ui.home.city.bean.AllBean;
import com.dallatec.comic.ui.home.mine.daywelfare.DayWelfareActivity;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.NewPreReadActivity;
import com.dallatec.comic.ui.read.bean.PreReadBean;
import com.dallatec.comic.ui.search.SearchActivity;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AllFragment extends BaseMvpFragment<IAllContract.IAllPresenter> implements IAllContract.IAllView, OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_top)
    View vTop;


    AllAdapter adapter;

    TopBarScrollListener topBarScrollListener;
    /**
     * One-shot gate for loadData: set by creation, refresh, load-more and clickRefresh, cleared by
     * loadData itself and by onDestroyView.
     */
    private boolean isCreated;

    private void initAdapter() {
        refreshLayout.setOnRefreshListener(this);
        adapter = new AllAdapter(new ArrayList<>());
        // The grid has three columns, each adapter item taking one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter.setLoadMoreView(new EzmLoadMoreView());
        recyclerView.setAdapter(adapter);
        // Fires when the list scrolls to the footer, and appends the next page: resetAdapter and
        // refresh are both false.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isCreated = true;
                loadData(false, false);
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the field this.adapter because the lambda parameter named adapter hides
            // it.
            final AllBean.AllItemBean item = this.adapter.getData().get(position);
            PreReadBean data = new PreReadBean(
                    item.getRecommend(),
                    item.getRecommendCoverWebpUrl(),
                    item.getPreviewChapter(),
                    item.getId(),
                    item.getName(),
                    item.getIntroduce(),
                    item.getAuthor(),
                    item.getSorts(),
                    item.isCollected());
            NewPreReadActivity.start(getActivity(), data);
        });
    }


    private void initTopView() {
        ViewGroup.LayoutParams layoutParams = vTop.getLayoutParams();
        // The bar's height is the status bar plus a fixed dimension, so the title sits below the
        // status bar.
        layoutParams.height = ScreenUtils.getStatusBarHeight(getActivity()) + ResUtil.getDimens(R.dimen.qb_px_50);
        vTop.setLayoutParams(layoutParams);
    }

    /**
     * A call made while the gate is closed is dropped silently. Clearing the flag before asking
     * the presenter means a second trigger stays blocked until something arms the gate again.
     */
    private void loadData(boolean resetAdapter, boolean refresh) {
        if (!isCreated) {
            return;
        }
        isCreated = false;
        presenter.getData(resetAdapter, refresh);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_all;
    }


    /**
     * Only arms the gate; the fetch happens on the next call to loadData, such as when the page
     * becomes visible.
     */
    @Override
    public void clickRefresh() {
        isCreated = true;
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }


    @Override
    public void getDataSuccess(List<AllBean.AllItemBean> result, boolean resetAdapter) {
        // A null result is treated as no more pages, so the footer shows its end state instead of
        // changing the data.
        if (null != result) {
            // resetAdapter true replaces the whole list, false appends the page below the current
            // items.
            if (resetAdapter) {
                adapter.setNewData(result);
            } else {
                adapter.addData(result);
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataFail() {
        adapter.loadMoreFail();
    }

    @Override
    public IAllContract.IAllPresenter getPresenter() {
        return new AllPresenter();
    }

    @Override
    public void haveNext(boolean next) {
        // Tells the footer whether another page may be requested; loadMoreEnd stops further
        // load-more callbacks.
        if (next) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        isCreated = true;
        initTopView();
        initAdapter();
        LogUtil.loge("AllFragment", "AllFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the gate so a visibility change after the view is gone does not start a load.
        isCreated = false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isCreated = true;
        // Passes resetAdapter false, so a successful refresh reaches getDataSuccess with whatever
        // flag the presenter returns.
        loadData(false, true);
    }

    @OnClick({R.id.tv_title, R.id.iv_welfare_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                SearchActivity.start(getActivity(), tvTitle.getText().toString());
                break;
            case R.id.iv_welfare_logo://福利标签
                // Logged-out users get the login dialog instead of the welfare page.
                if(UserUtil.isLogin()){
                    DayWelfareActivity.start(getActivity());
                }else{
                    LoginDialogActivity.start(getActivity());
                }
                break;
        }
    }


    public void setListener(TopBarScrollListener topBarScrollListener) {
        this.topBarScrollListener = topBarScrollListener;
    }


    @Override
    public void setSearchText(String data) {
        // A null or empty value leaves the current title text in place.
        if (!TextUtils.isEmpty(data)) {
            tvTitle.setText(data);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The presenter may not exist yet when visibility is set before creation. The load
            // then runs only if the gate is still armed, for example after onCreateFragment or
            // clickRefresh, and replaces the list.
            if (presenter != null) {
                loadData(true, true);
            }
        }
    }

    @Override
    public void showEmptyView() {
        // Shown through the adapter, so it appears in place of the list rows.
        adapter.setEmptyView(UiUtil.getEmpty(getActivity(), ResUtil.getString(R.string.home_all_comic_empty), R.drawable.ic_load_empty_collection));
    }
}
