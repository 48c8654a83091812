/*
 * Shows a paged list of users matching a search query, with a follow button on each row. The
 * presenter created in getPresenter reads the query through searchContent() and reports back
 * through getDataSuccess, hasNext and loadMoreFail, and through the follow callbacks, which find
 * the row by adapter position. updateSearchContent stores the query, clears the list and requests
 * LOADING. Scrolling to the end requests LOAD_MORE, whose results are appended. A login event
 * redraws every row.
 */
package com.dallatec.comic.ui.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.contract.SearchUserContract;
import com.dallatec.comic.mvp.presenter.SearchUserPresenter;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.search.adapter.SearchUserAdapter;
import com.dallatec.comic.ui.search.bean.SearchUserBean;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;

import java.util.List;

public class SearchUserFragment extends BaseMvpFragment<SearchUserContract.Presenter> implements SearchUserContract.View {

    private SearchUserAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stored even while the view is absent, so the presenter reads the latest query on its next
     * request.
     */
    private String searchContent;

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        // The adapter starts with no data, so the empty view set below shows until results arrive.
        adapter = new SearchUserAdapter(null);
        adapter.setLoadMoreView(new EzmLoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(UiUtil.getEmpty(getActivity(),"没有搜索到要查找的用户~"));
    }

    private void initList() {
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(LoadStatus.LOAD_MORE);
            }
        },recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // Guests are sent to the login screen and no follow request is made.
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(getActivity());
                    return;
                }
                SearchUserBean bean = SearchUserFragment.this.adapter.getData().get(position);
                if (v.getId() == R.id.flFollow) {
                    // The row position is passed along so followLoading, followSuccess and
                    // followFail update the same row.
                    presenter.follow(bean.getId(),position);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                SearchUserBean bean = SearchUserFragment.this.adapter.getData().get(position);
                PersonInfoActivity.start(context,bean.getId());
            }
        });
    }

    public static SearchUserFragment newInstance(String searchContent) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent",searchContent);
        SearchUserFragment searchUserFragment = new SearchUserFragment();
        searchUserFragment.setArguments(bundle);
        return searchUserFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_search_user;
    }

    @Override
    protected void handleEvent(EventBean bean) {
        super.handleEvent(bean);
        // Redraws all rows after login so anything that depends on login state shows its current
        // value.
        if (bean.getCode() == MsgEvent.LOGIN) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void followFail(int position) {
        SearchUserBean bean = adapter.getData().get(position);
        // Clears the loading flag so the row's button returns to its normal state after a failed
        // follow.
        bean.setLoading(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void followLoading(int position) {
        SearchUserBean bean = adapter.getData().get(position);
        bean.setLoading(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void followSuccess(String friendshipStatus,int position) {
        SearchUserBean bean = adapter.getData().get(position);
        // Stores the relationship status returned by the server so the redrawn row shows it.
        bean.setFriendshipStatus(friendshipStatus);
        bean.setLoading(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void getDataSuccess(LoadStatus loadStatus, List<SearchUserBean> searchUserBeans) {
        // LOAD_MORE appends the page to the list, and any other status replaces the whole list.
        if (loadStatus == LoadStatus.LOAD_MORE) {
            adapter.addData(searchUserBeans);
        } else {
            adapter.setNewData(searchUserBeans);
        }
    }

    @Override
    public SearchUserContract.Presenter getPresenter() {
        return new SearchUserPresenter();
    }

    @Override
    public void hasNext(boolean hasNext) {
        // loadMoreComplete lets the adapter ask for another page; loadMoreEnd stops further
        // requests.
        if (hasNext) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // The order matters: initList attaches listeners to the adapter, and updateSearchContent
        // clears it, so the adapter must already exist.
        initAdapter();
        initList();
        Bundle bundle = getArguments();
        if (bundle != null) {
            updateSearchContent(bundle.getString("searchContent"));
        }
    }

    @Override
    public String searchContent() {
        return searchContent;
    }

    public void updateSearchContent(String searchContent) {
        this.searchContent = searchContent;
        // If this runs before the view exists, only the query is stored and no request is made.
        if (getView() == null) {
            return;
        }
        // The old results are cleared and the list is scrolled to the top before the new request,
        // so results from two queries never mix.
        adapter.setNewData(null);
        recyclerView.scrollToPosition(0);
        presenter.getData(LoadStatus.LOADING);
    }
}
