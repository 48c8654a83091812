/*
 * Shows the comic results for a search term in a paged list and handles collecting from each row.
 * The term arrives through newInstance arguments or updateSearchContent. The presenter reads it
 * back through searchContent() and reports pages through getDataSuccess and hasNext. A tap on a
 * row's collect button opens login when signed out; otherwise it goes to the presenter, which
 * reports back through collectionLoading and a success or fail callback carrying the same
 * position. initAdapter must run before anything touches the adapter, so onCreateFragment sets it
 * up first.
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
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.contract.SearchComicContract;
import com.dallatec.comic.mvp.presenter.SearchComicPresenter;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.search.adapter.SearchComicAdapter;
import com.dallatec.comic.ui.search.bean.SearchComicBean;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;

import java.util.List;

/**
 * @description 搜索漫画fragment
 */

public class SearchComicFragment extends BaseMvpFragment<SearchComicContract.Presenter> implements SearchComicContract.View {
    /**
     * Filled in by SearchComicFragment_ViewBinding and cleared again on unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchComicAdapter adapter;

    /**
     * Current search term, handed to the presenter through searchContent() and replaced by
     * updateSearchContent.
     */
    private String searchContent;

    /**
     * 构造器
     *
     * @param searchContent 搜索内容
     *
     * @return SearchComicFragment
     */
    public static SearchComicFragment newInstance(String searchContent) {

        // The term goes into the arguments bundle so onCreateFragment can read it once the view
        // exists.
        Bundle args = new Bundle();
        args.putString("searchContent", searchContent);
        SearchComicFragment fragment = new SearchComicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_search_comic;
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Change animations are switched off so a row does not flash each time notifyItemChanged
        // re-binds it for a loading or collected change.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // The adapter starts with no data. Results are filled in later by getDataSuccess, and the
        // empty view is shown while the list has nothing.
        adapter = new SearchComicAdapter(null);
        adapter.setLoadMoreView(new EzmLoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(UiUtil.getEmpty(getActivity(), "没有搜索到要查找的漫画~"));
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Scrolling near the end asks the presenter for the next page. hasNext and loadMoreFail
        // then close that load-more round.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(LoadStatus.LOAD_MORE);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list. The outer adapter field is
                // used rather than the callback's parameter.
                SearchComicBean searchComicBean = SearchComicFragment.this.adapter.getData().get(position);
                ComicDetailsActivity.start(getActivity(), searchComicBean.getId(), 0);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchComicBean searchComicBean = SearchComicFragment.this.adapter.getData().get(position);
                if (view.getId() == R.id.flCollection) {
                    // A signed-out user is sent to the login dialog, and no request is made.
                    if (!UserUtil.isLogin()) {
                        LoginDialogActivity.start(getActivity());
                        return;
                    }
                    int comicId = searchComicBean.getId();
                    // The current collected flag decides the direction of the request. The row
                    // position travels with it so the callbacks can find the same bean.
                    if (searchComicBean.isCollected()) {
                        presenter.unCollection(comicId, position);
                    } else {
                        presenter.collection(comicId, position);

                    }
                }
            }
        });
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initAdapter();
        initList();


        // Without arguments, for example when the fragment was not created through newInstance, no
        // search is started here.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Goes through updateSearchContent, so the first search starts with the argument's
            // term once the list is set up.
            updateSearchContent(arguments.getString("searchContent"));
        }
    }

    @Override
    public SearchComicContract.Presenter getPresenter() {
        return new SearchComicPresenter();
    }

    @Override
    public void hasNext(boolean hasNext) {
        // loadMoreComplete allows further paging, while loadMoreEnd marks that the last page has
        // arrived.
        if (hasNext) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getDataSuccess(LoadStatus loadStatus, List<SearchComicBean> searchComicBeanList) {
        // LOAD_MORE appends the page. Any other status replaces the whole list, as for a fresh
        // search.
        if (loadStatus == LoadStatus.LOAD_MORE) {
            adapter.addData(searchComicBeanList);
        } else {
            adapter.setNewData(searchComicBeanList);
        }
    }

    @Override
    public void loadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public String searchContent() {
        return searchContent;
    }

    @Override
    public void collectionLoading(int position) {
        // Each collection callback looks up the bean by the position sent with the request,
        // updates its flags and re-binds only that row.
        SearchComicBean searchComicBean = adapter.getData().get(position);
        searchComicBean.setLoading(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void collectionSuccess(int position) {
        SearchComicBean searchComicBean = adapter.getData().get(position);
        searchComicBean.setLoading(false);
        searchComicBean.setCollected(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void collectionFail(int position) {
        // On failure only the loading flag is cleared, so the button returns to the collected
        // state it had before the tap.
        SearchComicBean searchComicBean = adapter.getData().get(position);
        searchComicBean.setLoading(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void unCollectionSuccess(int position) {
        SearchComicBean searchComicBean = adapter.getData().get(position);
        searchComicBean.setLoading(false);
        searchComicBean.setCollected(false);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void unCollectionFail(int position) {
        SearchComicBean searchComicBean = adapter.getData().get(position);
        searchComicBean.setLoading(false);
        adapter.notifyItemChanged(position);
    }

    /**
     * Stores the term. If the view already exists, it also clears the list, scrolls to the top and
     * starts a fresh LOADING search.
     */
    public void updateSearchContent(String searchContent) {

        this.searchContent = searchContent;

        //getView为null时，表面fragment还没创建，此时直接更新值，会导致该值实际为空，null.xx语句报错误，
        // 而此时切换到该tab时，由于是第一次创建，因此onCreateFragment方法还没创建，系统会自动触发搜索
        if (getView() == null) {
            return;
        }

        //否则当前是从已有界面切换到这里的，需要手动触发重新加载
        adapter.setNewData(null);

        //需要重置到顶部
        recyclerView.scrollToPosition(0);

        //手动触发搜索
        presenter.getData(LoadStatus.LOADING);

    }
}
