/*
 * Shows the reading history with pull-to-refresh, adapter-driven paging and an edit mode for
 * selecting and deleting entries. The presenter delivers results through getDataSuccess, which
 * replaces the list on refresh and appends otherwise, and through haveNext and getMoreDataFail,
 * which drive the load-more footer. The containing screen switches edit mode with isEdit and uses
 * selectAll and delete. After each selection change the fragment reports the select-all state and
 * the selected count to HomeActivity. delete sends the selected ids to the presenter, and
 * delSuccess removes those rows and tells the parent ShelfFragment to leave edit mode.
 * onCreateFragment builds the adapter, so the methods that use historyAdapter need it to have run
 * first.
 */
package com.dallatec.comic.ui.home.shelf.history;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.HistoryContract;
import com.dallatec.comic.mvp.presenter.HistoryPresenter;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.shelf.ShelfFragment;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.full.login.QuickLoginActivity;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.SpaceItemDecoration;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 历史
 */
public class HistoryFragment extends BaseMvpFragment<HistoryContract.IHistoryPresenter> implements HistoryContract.IHistoryView, OnRefreshListener {
    /**
     * These three views are assigned by HistoryFragment_ViewBinding.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Login prompt area. login and loginOut both hide it.
     */
    @BindView(R.id.ll_login)
    LinearLayout llUnLogin;

    private HistoryAdapter historyAdapter;

    /**
     * Set only by isEdit. When true, item taps toggle selection instead of opening details, and
     * delete is allowed to send.
     */
    private boolean isEditStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_history;
    }

    /**
     * Builds the list, its empty view, paging footer and click handlers, and connects
     * pull-to-refresh. It must run before anything touches historyAdapter.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        historyAdapter = new HistoryAdapter(new ArrayList<>());
        historyAdapter.setEmptyView(UiUtil.getEmpty(context, ResUtil.getString(R.string.history_empty),  R.drawable.ic_load_empty_history));
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setLoadMoreView(new EzmLoadMoreView());
        // Adds 16dp spacing through SpaceItemDecoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dp2px(16), 0));

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShelfBean shelfBean = historyAdapter.getData().get(position);
                // In edit mode a tap flips that row's selection and redraws the rows. The
                // select-all and delete controls are then brought in line with the new selection.
                if(isEditStatus) {
                    shelfBean.setSelect(!shelfBean.isSelect());
                    historyAdapter.notifyDataSetChanged();
                    checkSelectAll();
                    checkDelete();
                }else{
                    int comicId = shelfBean.getId();
                    ComicDetailsActivity.start(getActivity(),comicId,0);
                }
            }
        });

        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // tv_continue is the only child view the adapter registers. It opens the reader at
                // the last-read chapter, or the details page when there is none.
                if(viewId == R.id.tv_continue){
                    ShelfBean shelfBean = historyAdapter.getData().get(position);
                    int id = shelfBean.getId();
                    ShelfBean.LastReadingChapter lastReadingChapter = shelfBean.getLastReadingChapter();
                    if(lastReadingChapter == null){
                        ComicDetailsActivity.start(getActivity(),id,0);
                        return;
                    }

                    ReaderActivity.start(context, id, lastReadingChapter.getId());
                }
            }
        });

        // Next pages come from the adapter's load-more, which fires when the list nears its end.
        historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(false,false);
            }
        },recyclerView);

        // The refresh layout's own load-more is turned off, so paging comes only from the adapter
        // and the layout handles pull-to-refresh only.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        // A REFRESH_HISTORY event posted on the event bus reloads the list.
        if(eventBean.getCode() == MsgEvent.REFRESH_HISTORY){
            presenter.getData(false);
        }
    }

    @Override
    public HistoryContract.IHistoryPresenter getPresenter() {
        return new HistoryPresenter();
    }


    /**
     * isAll stays true unless some row is unselected, so an empty list reports true. For example,
     * with three rows where one is unselected, HomeActivity gets false.
     */
    private void checkSelectAll(){
        boolean isAll = true;
        for (int i = 0; i < historyAdapter.getData().size(); i++) {
            boolean select = historyAdapter.getData().get(i).isSelect();
            if(!select){
                isAll = false;
                break;
            }
        }
        if(getActivity() != null && getActivity() instanceof HomeActivity){
            ((HomeActivity)getActivity()).checkSelectAll(isAll);
        }
    }


    /**
     * isDelete is true when at least one row is selected, and selectCount counts them. For
     * example, with 3 rows and 2 selected, HomeActivity receives checkDelete(true, 2).
     */
    public void checkDelete(){
        boolean isDelete = false;
        for (int i = 0; i < historyAdapter.getData().size(); i++) {
            boolean select = historyAdapter.getData().get(i).isSelect();
            if(select){
                isDelete = true;
                break;
            }
        }

        if(getActivity() != null && getActivity() instanceof HomeActivity){
            int selectCount = 0;
            for (int i = 0; i < historyAdapter.getData().size(); i++) {
                boolean select = historyAdapter.getData().get(i).isSelect();
                if(select){
                    selectCount ++;
                }
            }
            ((HomeActivity)getActivity()).checkDelete(isDelete, selectCount);
        }


    }


    /**
     * For each deleted id, the matching beans are removed from the adapter's data. Afterwards the
     * parent ShelfFragment's edit flag is cleared and switchEditStatus is called so the shelf
     * leaves edit mode.
     */
    @Override
    public void delSuccess(List<Integer> ids) {
        for (int i = 0; i < ids.size(); i++) {
            int id = ids.get(i);

            for (int j = 0; j < historyAdapter.getData().size(); j++) {
                ShelfBean bean = historyAdapter.getData().get(j);
                if(bean.getId() == id){
                    historyAdapter.getData().remove(bean);
                }
            }
        }

        // The parent may be absent, which is why the null check guards the cast result.
        ShelfFragment favouriteFragment = (ShelfFragment) getParentFragment();
        if(favouriteFragment != null){
            favouriteFragment.isEditStatus = false;
            favouriteFragment.switchEditStatus();
        }

    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }



    /**
     * Does nothing when the list is empty or edit mode is off, and sends a request only when
     * something is selected. For example, if the beans with ids 5 and 9 are selected, del receives
     * [5, 9], and the result arrives in delSuccess.
     */
    public void delete(){
        List<ShelfBean> list = historyAdapter.getData();
        List<Integer> ids = new ArrayList<>();
        if(list.size() <= 0 || !isEditStatus) return;
        for (int i = 0; i <list.size() ; i++) {
            ShelfBean shelfBean = list.get(i);
            if(shelfBean.isSelect()){
                ids.add(shelfBean.getId());
            }
        }
        if(ids.size() > 0){
            presenter.del(ids);
        }
    }

    /**
     * Hides the login prompt and reloads the list once the user has logged in. The presenter check
     * lets this run before the presenter exists.
     */
    public void login(){
        llUnLogin.setVisibility(View.INVISIBLE);

        if(presenter != null){
            presenter.getData(true);
        }
    }

    /**
     * Hides the prompt and empties the list when the user logs out.
     */
    public void loginOut(){
        llUnLogin.setVisibility(View.INVISIBLE);
        historyAdapter.setNewData(null);
    }

    /**
     * Reached through the debounced listener in HistoryFragment_ViewBinding. It opens quick login.
     */
    @OnClick(R.id.tv_login)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_login:
                QuickLoginActivity.start(context);
                break;
        }
    }



    /**
     * The adapter has to exist before the first load, because results are written into
     * historyAdapter.
     */
    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initAdapter();

        presenter.getData(true);
    }

    /**
     * Data is fetched only when a presenter exists and the user is logged in. Otherwise the
     * refresh ends at once, so the spinner does not stay up.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if(presenter != null && UserUtil.isLogin()){
            presenter.getData(false);
        }else{
            finishRefresh();
        }

    }

    @Override
    public void getDataSuccess(List<ShelfBean> data, boolean refresh) {
        if (refresh) historyAdapter.setNewData(data);
        else historyAdapter.addData(data);
    }

    @Override
    public void getMoreDataFail() {
        historyAdapter.loadMoreFail();
    }

    /**
     * loadMoreComplete lets the adapter request another page. loadMoreEnd shows the end footer and
     * stops further requests.
     */
    @Override
    public void haveNext(boolean isHaveNext) {
        if (isHaveNext) {
            historyAdapter.loadMoreComplete();
        } else {
            historyAdapter.loadMoreEnd();
        }
    }



    /**
     * Sets every row to the same state, redraws the list, and reports to HomeActivity using the
     * total row count.
     */
    public void selectAll(boolean isSelect){
        for (int i = 0; i < historyAdapter.getData().size(); i++) {
            historyAdapter.getData().get(i).setSelect(isSelect);
        }
        historyAdapter.notifyDataSetChanged();

        if(getActivity() != null && getActivity() instanceof HomeActivity){
            ((HomeActivity)getActivity()).checkSelectAll(isSelect);
            ((HomeActivity)getActivity()).checkDelete(isSelect, historyAdapter.getData().size());
        }
    }

    /**
     * Switches the adapter's edit display. When leaving edit mode it clears every selection and
     * resets HomeActivity's select-all and delete controls for each row present. Pull-to-refresh
     * is disabled while editing.
     */
    public void isEdit(boolean isEdit){
        this.isEditStatus = isEdit;
        historyAdapter.setEdit(isEdit);

        for (int i = 0; i < historyAdapter.getData().size(); i++) {
            ShelfBean shelfBean = historyAdapter.getData().get(i);
            if(!isEdit){
                shelfBean.setSelect(false);
                if(getActivity() != null && getActivity() instanceof HomeActivity){
                    ((HomeActivity)getActivity()).checkSelectAll(false);
                    ((HomeActivity)getActivity()).checkDelete(false, 0);
                }
            }
        }

        historyAdapter.notifyDataSetChanged();

        refreshLayout.setEnableRefresh(!isEdit);

    }
}
