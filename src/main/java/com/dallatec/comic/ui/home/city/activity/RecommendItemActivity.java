/*
 * Shows a pull-to-refresh, paged list of comics for one recommendation id, which `start` passes in
 * the intent along with a title. Each load goes through the presenter with that id, and the
 * presenter answers through the view callbacks: `getDataSuccess`, `haveNext`, `getMoreDataFail`,
 * `showEmptyView` and `finishRefresh`. A tap on a row's collection button sends the row position
 * to the presenter, and the matching success callback flips that item's flag and redraws only that
 * row. A login event reloads the list.
 */
package com.dallatec.comic.ui.home.city.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.IRecommendItemContract;
import com.dallatec.comic.mvp.presenter.RecommendItemPresenter;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.city.adapter.RecommendItemAdapter;
import com.dallatec.comic.ui.home.city.bean.RecommendItemBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendItemActivity extends BaseMvpActivity<IRecommendItemContract.IRecommendItemPresenter> implements IRecommendItemContract.IRecommendItemView,OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    RecommendItemAdapter adapter;
    /**
     * Read once from the "recommend_id" extra; it is 0 when `start` was not used or the extra is
     * missing. Every presenter load in this class passes it.
     */
    private int recommendId;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_recommend_item;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        recommendId = getIntent().getIntExtra("recommend_id",0);
        // An empty or missing "recommend_title" extra falls back to the string resource, so the
        // toolbar never shows a blank title.
        initToolbar(TextUtils.isEmpty(getIntent().getStringExtra("recommend_title"))?ResUtil.getString(R.string.boutique_recommend):getIntent().getStringExtra("recommend_title"));
        initAdapter();
        // `initAdapter` runs first so that `adapter` exists before this load's results can reach
        // `getDataSuccess` or `showEmptyView`.
        presenter.getData(true, true,recommendId);
    }

    private void initAdapter() {
        refreshLayout.setOnRefreshListener(this);

        adapter = new RecommendItemAdapter(new ArrayList<>());
        adapter.setLoadMoreView(new EzmLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setLoadMoreView(new EzmLoadMoreView());
        recyclerView.setAdapter(adapter);
        //刷新动画
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // With change animations off, the `notifyItemChanged` calls in the collection callbacks
        // rebind the row in place instead of cross-fading it.
        itemAnimator.setSupportsChangeAnimations(false);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The adapter calls this when the list scrolls near its end; it asks for the next
                // page through the two-argument overload.
                presenter.getData(false, recommendId);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the id from this activity's adapter field, not from the listener's
                // parameter that shadows it.
                ComicDetailsActivity.start(RecommendItemActivity.this, RecommendItemActivity.this.adapter.getData().get(position).getId(), 0);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               switch (view.getId()){
                   case R.id.ll_collection:
                       // Collecting needs a logged-in user, so a logged-out user is sent to the
                       // login dialog instead. The item's current `isCollected` value decides
                       // whether the presenter adds or removes it.
                       if (UserUtil.isLogin()) {
                           RecommendItemBean.ItemBean itemBean = RecommendItemActivity.this.adapter.getData().get(position);
                           if(itemBean.isCollected()){
                               presenter.delCollectionComic(position,itemBean.getId());
                           }else {
                               presenter.collectionComic(position,itemBean.getId());
                           }
                       } else {
                           LoginDialogActivity.start(RecommendItemActivity.this);
                       }
                       break;
               }
            }
        });
    }

    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        switch (eventBean.getCode()) {
            // Reloads after login with the same arguments as pull-to-refresh, so per-user state
            // such as the collected flags is fetched again.
            case MsgEvent.LOGIN:
                presenter.getData(false, true,recommendId);
                break;
        }
    }



    @Override
    public void haveNext(boolean haveNext) {
        // `loadMoreComplete` leaves load-more armed for the next scroll, while `loadMoreEnd` stops
        // further page requests.
        if(haveNext){
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getDataSuccess(List<RecommendItemBean.ItemBean> list, boolean isRefresh) {
        // A null list counts as having no more pages. A non-null list replaces the data on a
        // refresh and is appended otherwise.
        if (null != list) {
            if (isRefresh) {
                adapter.setNewData(list) ;
            } else {
                adapter.addData(list);
            }
        }else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void collectionComicSuccess(int position) {
        // `position` is the one passed to `collectionComic` at tap time, so this updates the same
        // index in the current data.
        RecommendItemBean.ItemBean itemBean = adapter.getData().get(position);

        if(itemBean==null){
            return;
        }
        itemBean.setCollected(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void delCollectionComicSuccess(int position) {
        RecommendItemBean.ItemBean itemBean =adapter.getData().get(position);
        if(itemBean==null){
            return;
        }
        itemBean.setCollected(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showEmptyView() {
        adapter.setEmptyView(UiUtil.getEmpty(this, ResUtil.getString(R.string.home_all_comic_empty), R.drawable.ic_load_empty_collection));
    }

    @Override
    public void finishRefresh() {
        // Stops the pull-to-refresh indicator that `onRefresh` started.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getData(false, true,recommendId);
    }



    /**
     * Puts the id and title under the same extra keys that `onCreateActivity` reads back.
     */
    public static void start(Context context,int id ,String title) {
        Intent intent = new Intent(context, RecommendItemActivity.class);
        intent.putExtra("recommend_title",title);
        intent.putExtra("recommend_id",id);
        context.startActivity(intent);
    }

    @Override
    public IRecommendItemContract.IRecommendItemPresenter getPresenter() {
        // Supplies a new presenter for this activity.
        return new RecommendItemPresenter();
    }
}
