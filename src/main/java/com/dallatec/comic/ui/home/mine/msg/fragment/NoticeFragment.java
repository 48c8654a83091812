/*
 * Shows notices in a paged list with pull-to-refresh. initAdapter sets up the layout manager,
 * empty view, item animator, click listeners, footer and load-more, and then asks the presenter
 * for the first page. The presenter controls the footer through haveNext and getMoreDataFail, and
 * ends the refresh through finishRefresh.
 */
package com.dallatec.comic.ui.home.mine.msg.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.INoticeContract;
import com.dallatec.comic.mvp.presenter.NoticePresenter;
import com.dallatec.comic.ui.home.mine.msg.adapter.NoticeAdapter;
import com.dallatec.comic.ui.home.mine.msg.bean.NoticeBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseMvpFragment<INoticeContract.INoticePresenter> implements INoticeContract.INoticeView, OnRefreshListener {
    /**
     * Assigned by NoticeFragment_ViewBinding. Both views must be bound when initAdapter runs.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    NoticeAdapter noticeAdapter;
    private boolean isOpened = true;
    private LinearLayoutManager linearLayoutManager;

    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        noticeAdapter = new NoticeAdapter(new ArrayList<>());
        // The adapter shows this whenever its data list is empty.
        noticeAdapter.setEmptyView(UiUtil.getEmpty(context, ResUtil.getString(R.string.msg_notice_empty), R.drawable.ic_load_empty_notice_comment));
        // The adapter is attached before change animations are turned off on the next line. Rows
        // updated in place then redraw without the default cross-fade.
        recyclerView.setAdapter(noticeAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Footer shown while a further page loads, fails or reaches the end.
        noticeAdapter.setLoadMoreView(new EzmLoadMoreView());
        noticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The two-argument overload is used only for paging.
                presenter.getData(false, false);
            }
        }, recyclerView);
        refreshLayout.setOnRefreshListener(this);
        // The first page is requested after every listener is set, with true. Pull-to-refresh
        // passes false.
        presenter.getData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_notice;
    }

    @Override
    public void finishRefresh() {
        // Ends the refresh header's loading state, so the user can pull again.
        refreshLayout.finishRefresh();
    }

    @Override
    public void getDataFail() {
    }

    @Override
    public void getDataSuccess(final List<NoticeBean.ListBean> data, boolean isRefresh) {
    }

    @Override
    public void getMoreDataFail() {
        // Puts the footer into its failure state. Tapping it makes the adapter request the page
        // again.
        noticeAdapter.loadMoreFail();
    }

    @Override
    public INoticeContract.INoticePresenter getPresenter() {
        return new NoticePresenter();
    }

    @Override
    public void haveNext(boolean next) {
        // true re-arms load-more for the next page. false shows the end footer and stops further
        // requests.
        if (next) {
            noticeAdapter.loadMoreComplete();
        } else {
            noticeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initAdapter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh calls getData with false, not the true used for the first load.
        presenter.getData(false);
    }

    /**
     * Single listener slot. A later setter call replaces the earlier listener.
     */
    public interface OnUnReadMsgListener {
        void onUnReadMsg(int msg);
    }

    private OnUnReadMsgListener onUnReadMsgListener;

    public void setOnUnReadMsgListener(OnUnReadMsgListener onUnReadMsgListener) {
        this.onUnReadMsgListener = onUnReadMsgListener;
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void unReadCount(int praise, int comment) {

    }
}
