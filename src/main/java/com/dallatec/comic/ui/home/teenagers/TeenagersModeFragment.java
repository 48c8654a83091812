/*
 * Shows a paged, pull-to-refresh list of recommended comics fetched through TeenagersModeModel,
 * and opens a comic's details when a row is tapped. onCreateFragment creates the model, wires the
 * list and its listeners, then runs the first load in LOADING status. After that, pull-to-refresh
 * triggers REFRESH loads and scrolling to the end triggers LOAD_MORE loads, and all of them share
 * the page counter. Each response either replaces or appends the adapter's data and then sets the
 * adapter's load-more state. The model is destroyed together with the view.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @description: 青少年模式
 */
public class TeenagersModeFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TeenagersModeModel model;
    /**
     * Next page to request. It starts at 1, is reset to 1 on REFRESH and advances only after a
     * successful response, so a failed load asks for the same page again.
     */
    int page = 1;
    TeenagersModeAdapter adapter;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; its rows come from the first loadData response.
        adapter = new TeenagersModeAdapter(null);
        adapter.setLoadMoreView(new EzmLoadMoreView());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadData(LoadStatus.REFRESH));
        adapter.setOnLoadMoreListener(() -> loadData(LoadStatus.LOAD_MORE), recyclerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The position indexes the adapter's current data, which setNewData and addData keep
            // equal to what is displayed.
            TeenagersRecommendBean item = adapter.getData().get(position);
            ComicDetailsActivity.start(context, item.getId(), 0);
        });
    }

    /**
     * The status chooses the side effects: LOADING shows the full-screen loader and a retry screen
     * on failure, REFRESH restarts at page 1 and replaces the rows, and LOAD_MORE appends rows and
     * reports failures to the adapter's footer.
     */
    final void loadData(LoadStatus status) {
        if (status == LoadStatus.LOADING) {
            showLoading();
        }
        if (status == LoadStatus.REFRESH) {
            page = 1;
        }
        model.loadData(page, new NetCallback<ListBean<TeenagersRecommendBean>>() {
            @Override
            public void onFail(String msg) {
                // finishRefresh runs for every status, not only for REFRESH.
                refreshLayout.finishRefresh();
                if (status == LoadStatus.LOAD_MORE) {
                    adapter.loadMoreFail();
                } else if (status == LoadStatus.LOADING) {
                    // The retry calls loadData again with the same status. The page is unchanged,
                    // because it only increments on success.
                    showFail(view -> loadData(status));
                }
            }

            @Override
            public void onSuccess(BaseBean<ListBean<TeenagersRecommendBean>> result) {
                refreshLayout.finishRefresh();
                hideLoading();
                if (result.isSuccess()) {
                    // For example, the first load requests page 1 and leaves page at 2, so the
                    // next LOAD_MORE asks for page 2.
                    page++;
                    ListBean<TeenagersRecommendBean> listBean = result.getData();
                    // When the data is null, the rows and the load-more state are left as they
                    // were.
                    if (listBean != null) {
                        List<TeenagersRecommendBean> list = listBean.getList();
                        // LOADING and REFRESH both take the setNewData branch, replacing whatever
                        // was shown.
                        if (status == LoadStatus.LOAD_MORE) {
                            adapter.addData(list);
                        } else {
                            adapter.setNewData(list);
                        }
                        // loadMoreComplete lets the next scroll to the end start another
                        // LOAD_MORE, while loadMoreEnd marks that no pages remain.
                        if (listBean.isHaveNext()) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                } else {
                    // A server-side rejection is handled like a network failure. For REFRESH, only
                    // the refresh indicator is stopped.
                    if (status == LoadStatus.LOAD_MORE) {
                        adapter.loadMoreFail();
                    } else if (status == LoadStatus.LOADING) {
                        showFail(view -> loadData(status));
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_teenagers_mode;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        model = new TeenagersModeModel();
        initRecyclerView();
        loadData(LoadStatus.LOADING);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the model created in onCreateFragment and runs before the base class tears
        // the view down.
        model.destroy();
        super.onDestroyView();
    }
}
