/*
 * Shows one user's paged list of comics in one of three modes: assistance, collection or reading
 * history. The mode comes from the jumpSource extra, which start puts in the intent.
 * onCreateActivity reads the extras, builds the adapter, sets the mode's toolbar title and empty
 * view, then asks the presenter for the first page with LOADING; pull-to-refresh and load-more ask
 * again with REFRESH and LOAD_MORE. The presenter reads the mode and user back through type() and
 * userId() and answers through getDataSuccess, hasNext, loadMoreFail and finishRefresh. Collect
 * and uncollect requests carry the adapter position, so their callbacks update the bean at that
 * index and redraw only that row.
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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.contract.AssistanceCollectionHistoryContract;
import com.dallatec.comic.mvp.presenter.AssistanceCollectionHistoryPresenter;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.mine.info.adapter.AssistanceCollectionHistoryAdapter;
import com.dallatec.comic.ui.home.mine.info.bean.PersonInfoComicBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AssistanceCollectionHistoryActivity extends BaseMvpActivity<AssistanceCollectionHistoryContract.Presenter> implements AssistanceCollectionHistoryContract.View {

    /**
     * Mode values passed as jumpSource through start and handed back to the presenter by type().
     */
    public static final int ASSISTANCE = 1;
    public static final int COLLECTION = 2;
    public static final int HISTORY = 3;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AssistanceCollectionHistoryAdapter adapter;
    private long userId;
    /**
     * Starts as ASSISTANCE, the same fallback onCreateActivity uses when the extra is absent.
     */
    private int jumpSource = ASSISTANCE;

    private void initAdapter(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator)(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        // The boolean tells the adapter whether the list belongs to the logged-in user. Data
        // starts as null and is filled by getDataSuccess. This must run after userId and
        // jumpSource are read, which onCreateActivity does first.
        adapter = new AssistanceCollectionHistoryAdapter(jumpSource, userId == UserUtil.getUserId(), null);
        adapter.setLoadMoreView(new EzmLoadMoreView());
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
                // The bean is read from this activity's own adapter field, not from the callback's
                // adapter parameter, which shadows it.
                PersonInfoComicBean bean = AssistanceCollectionHistoryActivity.this.adapter.getData().get(position);
                if(view.getId() == R.id.flCollection){
                    // The action is picked by the button's label. The text 继续阅读 ("continue
                    // reading") opens the reader, and any other label means a collect toggle, so
                    // changing that label in the adapter's layout changes this branch.
                    if("继续阅读".equals(((TextView)view.findViewById(R.id.tvCollection)).getText().toString())){
                        if(bean.getLastReadingChapter() != null){
                            ReaderActivity.start(context, bean.getId(), bean.getLastReadingChapter().getId());
                        }else {
                            // With no last-read chapter the comic's details page opens instead,
                            // with 0 as the third argument.
                            ComicDetailsActivity.start(context, bean.getId(), 0);
                        }
                    }else {
                        // Collecting needs a login: a guest gets the login dialog and no request
                        // is sent.
                        if(!UserUtil.isLogin()){
                            LoginDialogActivity.start(AssistanceCollectionHistoryActivity.this);
                            return;
                        }
                        // The bean's current flag picks the request, so a collected comic is
                        // uncollected and the reverse.
                        if(bean.isCollected()){
                            presenter.unCollection(bean.getId(), position);
                        }else {
                            presenter.collection(bean.getId(), position);
                        }
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PersonInfoComicBean bean = AssistanceCollectionHistoryActivity.this.adapter.getData().get(position);
                ComicDetailsActivity.start(context, bean.getId(), 0);
            }
        });
    }

    /**
     * Both extras are read back in onCreateActivity under the same keys; jumpSource should be one
     * of ASSISTANCE, COLLECTION or HISTORY.
     */
    public static void start(Context context, long userId, int jumpSource){
        Intent intent = new Intent(context, AssistanceCollectionHistoryActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("jumpSource", jumpSource);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_assistance_collection_history;
    }

    @Override
    public void collectionFail(int position) {
        // A failed collect only clears the row's loading flag; the collected flag keeps its old
        // value.
        adapter.getData().get(position).setLoading(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void collectionLoading(int position) {
        adapter.getData().get(position).setLoading(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void collectionSuccess(int position) {
        // On success the flag is set directly from the request's kind rather than reloaded, and
        // the single row is redrawn.
        PersonInfoComicBean bean =adapter.getData().get(position);
        bean.setLoading(false);
        bean.setCollected(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void getDataSuccess(LoadStatus loadStatus, List<PersonInfoComicBean> list) {
        if(loadStatus == LoadStatus.LOAD_MORE){
            adapter.addData(list);
        }else {
            adapter.setNewData(list);
        }
    }

    @Override
    public AssistanceCollectionHistoryContract.Presenter getPresenter() {
        return new AssistanceCollectionHistoryPresenter();
    }

    @Override
    public void hasNext(boolean hasNext) {
        // True ends the current load-more so the next scroll to the bottom can ask again; false
        // marks the list as ended so no further LOAD_MORE is sent.
        if(hasNext){
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // A missing userId reads as 0; the adapter's own-list flag and the toolbar title both
        // compare it with the logged-in user's id.
        userId = getIntent().getLongExtra("userId", 0L);
        jumpSource = getIntent().getIntExtra("jumpSource", ASSISTANCE);
        initAdapter();
        // The title starts with 我的 ("my") for the logged-in user's own list and Ta的 ("their")
        // otherwise. A jumpSource outside the three constants sets neither a title nor an empty
        // view.
        if(jumpSource == ASSISTANCE){
            initToolbar(userId == UserUtil.getUserId() ? "我的应援榜" : "Ta的应援榜");
            adapter.setEmptyView(UiUtil.getEmpty(context, ResUtil.getString(R.string.assistance_empty)));
        }else if(jumpSource == COLLECTION){
            initToolbar(userId == UserUtil.getUserId() ? "我的最近收藏" : "Ta的最近收藏");
            adapter.setEmptyView(UiUtil.getEmpty(context, ResUtil.getString(R.string.collection_empty)));
        }else if(jumpSource == HISTORY){
            initToolbar(userId ==UserUtil.getUserId() ? "我的最近阅读" : "Ta的最近阅读");
            adapter.setEmptyView(UiUtil.getEmpty(context, ResUtil.getString(R.string.history_empty)));
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.getData(LoadStatus.REFRESH);
            }
        });
        // The first request uses LOADING, which getDataSuccess treats like REFRESH and replaces
        // the rows.
        presenter.getData(LoadStatus.LOADING);
    }

    @Override
    public int type() {
        return jumpSource;
    }

    @Override
    public void unCollectionFail(int position) {
        adapter.getData().get(position).setLoading(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void unCollectionSuccess(int position) {
        // Mirrors collectionSuccess but clears the collected flag.
        PersonInfoComicBean bean =adapter.getData().get(position);
        bean.setLoading(false);
        bean.setCollected(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public long userId() {
        return userId;
    }
}
