/*
 * Shows a paged list of the people one user follows, or of that user's fans, chosen by the
 * isFollow extra that start puts in the intent. onCreateActivity reads the extras, sets the title,
 * builds the adapter and asks the presenter for the first page with LOADING; pull-to-refresh and
 * load-more ask again with REFRESH and LOAD_MORE. The presenter reads the user and mode back
 * through userId() and isFans(). A follow-button tap sends the row's position with the request, so
 * followLoading, followSuccess and followFail update that bean and redraw only its row. Tapping a
 * row opens that person's info page.
 */
package com.dallatec.comic.ui.home.mine.info.activity;

import android.content.Context;
import android.content.Intent;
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
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.contract.FollowFansContract;
import com.dallatec.comic.mvp.presenter.FollowFansPresenter;
import com.dallatec.comic.ui.home.mine.info.adapter.FollowFansAdapter;
import com.dallatec.comic.ui.home.mine.info.bean.FollowFansBean;
import com.dallatec.comic.util.UiUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FollowFansActivity extends BaseMvpActivity<FollowFansContract.Presenter> implements FollowFansContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private long userId;
    /**
     * True for the follow list, false for the fans list; isFans() hands the presenter the inverse.
     */
    private boolean isFollow;
    private FollowFansAdapter adapter;

    private void initAdapter(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator)(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        // Data starts as null and is filled by getDataSuccess; the empty message differs between
        // the follow list and the fans list.
        adapter = new FollowFansAdapter(null, isFollow);
        adapter.setEmptyView(UiUtil.getEmpty(context, isFollow ? "当前还没有关注哟～" : "当前还没有粉丝哟～"));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(LoadStatus.LOAD_MORE);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FollowFansBean bean = FollowFansActivity.this.adapter.getData().get(position);
                // Only the follow button reacts; other child clicks are ignored here.
                if(view.getId() == R.id.flFollow){
                    // The request always goes to presenter.follow with the row's position; the
                    // shown code takes nothing from the row's current status.
                    presenter.follow(bean.getId(), position);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowFansBean bean = FollowFansActivity.this.adapter.getData().get(position);
                PersonInfoActivity.start(context, bean.getId());
            }
        });
    }

    public static void start(Context context, long userId, boolean isFollow){
        Intent intent = new Intent(context, FollowFansActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isFollow", isFollow);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_follow_fans;
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void followFail(int position) {
        // A failed request only clears the loading flag, leaving the old friendship status shown.
        adapter.getData().get(position).setLoading(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void followLoading(int position) {
        adapter.getData().get(position).setLoading(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void followSuccess(String friendshipStatus, int position) {
        FollowFansBean bean = adapter.getData().get(position);
        bean.setFriendshipStatus(friendshipStatus);
        bean.setLoading(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void getDataSuccess(LoadStatus loadStatus, List<FollowFansBean> list) {
        // LOAD_MORE appends the page; LOADING and REFRESH replace every row with it.
        if(loadStatus == LoadStatus.LOAD_MORE){
            adapter.addData(list);
        }else {
            adapter.setNewData(list);
        }
    }

    @Override
    public FollowFansContract.Presenter getPresenter() {
        return new FollowFansPresenter();
    }

    @Override
    public void hasNext(boolean hasNext) {
        // True lets the next scroll to the bottom ask for another page; false ends paging for this
        // list.
        if(hasNext){
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public boolean isFans() {
        // The fans list is the one that is not the follow list.
        return !isFollow;
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // A missing userId reads as 0; a missing isFollow reads as true, so the follow list is the
        // default.
        userId = getIntent().getLongExtra("userId", 0);
        isFollow = getIntent().getBooleanExtra("isFollow", true);
        // The title reads 关注 ("following") or 粉丝 ("fans").
        initToolbar(isFollow ? "关注" : "粉丝");
        initAdapter();
        // The first load is asked for before the refresh listener is attached; pull-to-refresh
        // then sends REFRESH.
        presenter.getData(LoadStatus.LOADING);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.getData(LoadStatus.REFRESH);
            }
        });
    }

    @Override
    public long userId() {
        return userId;
    }
}
