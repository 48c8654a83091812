/*
 * Shows the logged-in user's collected comics as a three-column grid with pull-to-refresh and
 * paged load-more, backed by a presenter that loads and deletes. The presenter reports back
 * through getDataSuccess, haveNext, getMoreDataFail, finishRefresh and delSuccess. ShelfFragment
 * drives edit mode, select-all, delete, login and logout through the public methods. Selection
 * lives on each ShelfBean in the adapter's list, and each change is reported to HomeActivity
 * through checkSelectAll and checkDelete. A login panel is shown while no user is logged in.
 */
package com.dallatec.comic.ui.home.shelf.collection;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.contract.CollectionContract;
import com.dallatec.comic.mvp.presenter.CollectionPresenter;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.shelf.ShelfFragment;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.full.login.QuickLoginActivity;
import com.dallatec.comic.ui.rank.RankingListActivity;
import com.dallatec.comic.util.TeenagersModeHelper;
import com.dallatec.comic.widget.CollectionLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseMvpFragment<CollectionContract.ICollectionPresenter> implements
        CollectionContract.ICollectionView, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_login)
    LinearLayout llUnLogin;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CollectionAdapter collectionAdapter;
    /**
     * Copy of ShelfFragment's edit flag, set only through isEdit. It decides whether a tap selects
     * an item or opens it, and it gates delete.
     */
    private boolean isEditStatus;
    /**
     * Kept from the empty view so its visibility can follow teenagers mode after events, loads and
     * deletes.
     */
    private TextView tvEmptyJump;


    private void initAdapter() {
        // Three spans per row; the lookup below gives comic cells one span and title or empty rows
        // the whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        collectionAdapter = new CollectionAdapter(new ArrayList<>());
        collectionAdapter.setLoadMoreView(new CollectionLoadMoreView());

        View view = LayoutInflater.from(context).inflate(R.layout.layout_collection_empty, recyclerView, false);
        initEmptyListener(view);
        collectionAdapter.setEmptyView(view);
        recyclerView.setAdapter(collectionAdapter);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<ShelfBean> data = collectionAdapter.getData();
                if (position >= 0 && position < data.size()) {
                    int itemType = data.get(position).getItemType();
                    if (itemType == ShelfBean.COMIC) {
                        return 1;
                    } else if (itemType == ShelfBean.TITLE || itemType == ShelfBean.EMPTY) {
                        return 3;
                    } else {
                        return 1;
                    }
                } else {
                    return 3;
                }
            }
        });

        collectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShelfBean shelfBean = collectionAdapter.getData().get(position);
                if (isEditStatus) {
                    // In edit mode a tap flips that item's selection and redraws the grid, then
                    // recomputes the select-all and delete state for HomeActivity.
                    shelfBean.setSelect(!shelfBean.isSelect());
                    collectionAdapter.notifyDataSetChanged();
                    checkSelectAll();
                    checkDelete();
                } else {
                    // Outside edit mode, only items with a positive id open the details screen.
                    if (shelfBean.getId() > 0) {
                        ComicDetailsActivity.start(context, shelfBean.getId(), 0);
                    }
                }
            }
        });

        collectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page comes back through getDataSuccess with isRefresh false, followed
                // by haveNext or getMoreDataFail.
                presenter.getData(LoadStatus.LOAD_MORE);
            }
        }, recyclerView);


        // The first load starts as soon as the adapter is ready, before onCreateFragment checks
        // the login state.
        presenter.getData(LoadStatus.LOADING);

        // Paging is handled by the adapter's load-more, so the refresh layout only handles
        // pull-down.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }


    private void initEmptyListener(View emptyLayout) {
        tvEmptyJump = emptyLayout.findViewById(R.id.tvEmptyJump);
        // The jump to the ranking list is hidden in teenagers mode; the same rule is applied again
        // in handleEvent, getDataSuccess and delSuccess.
        tvEmptyJump.setVisibility(TeenagersModeHelper.getCurIsTeenagersMode() ? View.GONE : View.VISIBLE);
        tvEmptyJump.setOnClickListener((view) -> RankingListActivity.start(context));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_collection;
    }

    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        // A teenagers mode change reloads the list with REFRESH status and applies the jump link's
        // visibility again.
        if (event.getCode() == MsgEvent.TEENAGERS_MODE_CHANGE) { //青少年模式
            boolean isTeenagersMode = TeenagersModeHelper.getCurIsTeenagersMode();
            presenter.getData(LoadStatus.REFRESH);
            if (tvEmptyJump != null) {
                tvEmptyJump.setVisibility(isTeenagersMode ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Reports true only if every row in the adapter, of any type, is selected; an empty list
     * reports true.
     */
    private void checkSelectAll() {
        boolean isSelectAll = true;
        for (int i = 0; i < collectionAdapter.getData().size(); i++) {
            ShelfBean historyBean = collectionAdapter.getData().get(i);
            if (!historyBean.isSelect()) {
                isSelectAll = false;
                break;
            }
        }
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).checkSelectAll(isSelectAll);
        }
    }

    /**
     * Works out whether any row is selected and how many, so 2 selected rows out of 5 send (true,
     * 2). The count is computed only when the host is a HomeActivity.
     */
    public void checkDelete() {
        boolean isSelect = false;
        for (int i = 0; i < collectionAdapter.getData().size(); i++) {
            ShelfBean historyBean = collectionAdapter.getData().get(i);
            if (historyBean.isSelect()) {
                isSelect = true;
                break;
            }
        }
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            int selectNum = 0;
            for (int i = 0; i < collectionAdapter.getData().size(); i++) {
                ShelfBean historyBean = collectionAdapter.getData().get(i);
                if (historyBean.isSelect()) {
                    selectNum += 1;
                }
            }
            ((HomeActivity) getActivity()).checkDelete(isSelect, selectNum);
        }
    }

    @Override
    public void delSuccess(List<Integer> bean) {
        for (int i = 0; i < bean.size(); i++) {
            for (int j = 0; j < collectionAdapter.getData().size(); j++) {
                List<ShelfBean> data = collectionAdapter.getData();
                if (data.get(j).getId() == bean.get(i).intValue()) {
                    data.remove(data.get(j));
                }
            }
        }

        ShelfFragment shelfFragment = (ShelfFragment) getParentFragment();
        if (shelfFragment != null) {
            shelfFragment.isEditStatus = false;
            shelfFragment.switchEditStatus();
        }

        tvEmptyJump.setVisibility(TeenagersModeHelper.getCurIsTeenagersMode() ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the ids of the selected rows to the presenter. It does nothing outside edit mode or
     * when nothing is selected, and the rows stay until delSuccess removes them.
     */
    public void delete() {
        List<ShelfBean> data = collectionAdapter.getData();
        List<Integer> delNum = new ArrayList<>();
        if (data.size() > 0 && isEditStatus) {
            for (int i = 0; i < data.size(); i++) {
                ShelfBean historyBean = data.get(i);
                if (historyBean.isSelect()) {
                    delNum.add(historyBean.getId());
                }
            }

            if (delNum.size() > 0) {
                presenter.del(delNum);
            }
        }
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void getDataSuccess(List<ShelfBean> list, boolean isRefresh) {
        // A refresh replaces the whole list and turns load-more back on; any other load appends
        // its page.
        if (isRefresh) {
            collectionAdapter.setEnableLoadMore(true);
            collectionAdapter.setNewData(list);
        } else {
            collectionAdapter.addData(list);
        }

        tvEmptyJump.setVisibility(TeenagersModeHelper.getCurIsTeenagersMode() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getMoreDataFail() {
        // Puts the adapter's load-more footer into its failure state.
        collectionAdapter.loadMoreFail();
    }

    @Override
    public CollectionContract.ICollectionPresenter getPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public void haveNext(boolean hasNext) {
        // With more data, the current load-more finishes and another may be requested; otherwise
        // the adapter shows its end state.
        if (hasNext) {
            collectionAdapter.loadMoreComplete();
        } else {
            collectionAdapter.loadMoreEnd();
        }
    }

    /**
     * Entering edit mode only shows the selection marks. Leaving it also clears every selection
     * and tells HomeActivity that nothing is selected, once per row, so an empty list sends
     * nothing. Pull-to-refresh is turned off while editing so the list is not reloaded during a
     * selection.
     */
    public void isEdit(boolean isEdit) {
        this.isEditStatus = isEdit;
        collectionAdapter.setEdit(isEdit);
        for (int i = 0; i < collectionAdapter.getData().size(); i++) {
            ShelfBean historyBean = collectionAdapter.getData().get(i);
            if (!isEdit) {
                historyBean.setSelect(false);
                if (getActivity() != null && getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).checkSelectAll(false);
                    ((HomeActivity) getActivity()).checkDelete(false, 0);
                }
            }
        }
        collectionAdapter.notifyDataSetChanged();
        refreshLayout.setEnableRefresh(!isEdit);
    }

    public void login() {
        llUnLogin.setVisibility(View.INVISIBLE);
        // Called from ShelfFragment on a login event, possibly before the presenter exists, hence
        // the null check; the list then loads from scratch with LOADING status.
        if (presenter != null) {
            presenter.getData(LoadStatus.LOADING);
        }
    }

    public void loginOut() {
        llUnLogin.setVisibility(View.VISIBLE);
        // Passing null empties the list, so the adapter falls back to its empty view behind the
        // login panel.
        collectionAdapter.setNewData(null);
    }

    @OnClick(R.id.tv_login)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_login) {
            QuickLoginActivity.start(context);
        }
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initAdapter();
        // Logged in: hide the login panel and refresh. Otherwise the panel stays visible.
        if (UserUtil.isLogin()) {
            llUnLogin.setVisibility(View.INVISIBLE);
            onRefresh(refreshLayout);
        } else {
            llUnLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No-argument form used by ShelfFragment for the REFRESH_COLLECTION event.
     */
    public void onRefresh() {
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both pull-down and forwarded refreshes reach the presenter only while a user is logged
        // in.
        if (presenter != null && UserUtil.isLogin()) {
            presenter.getData(LoadStatus.REFRESH);
        }
    }

    /**
     * Sets every row to the given state, then reports the full row count as the selected number.
     * With 5 rows, true sends (true, 5) and false sends (false, 5).
     */
    public void selectAll(boolean select) {
        for (int i = 0; i < collectionAdapter.getData().size(); i++) {
            ShelfBean historyBean = collectionAdapter.getData().get(i);
            historyBean.setSelect(select);
        }
        collectionAdapter.notifyDataSetChanged();

        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).checkSelectAll(select);
            ((HomeActivity) getActivity()).checkDelete(select, collectionAdapter.getData().size());
        }
    }
}
