/*
 * Lists the user's read cards, usable or invalid depending on an intent flag, and on the usable
 * list offers a link that opens the invalid list. onCreateActivity turns the flag into the "true"
 * or "false" string sent to the presenter, sets the title, shows or hides the link and loads the
 * data. Pull-to-refresh and the adapter's load-more ask the presenter for data again. The
 * presenter calls back into this view to replace or append rows, end or fail paging, finish the
 * refresh, and add a recommendation block after the list.
 */
package com.dallatec.comic.ui.home.mine.card;

import android.content.Context;
import android.content.Intent;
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
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.ReadCardContract;
import com.dallatec.comic.mvp.presenter.ReadCardPresenter;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.mine.card.adapter.ReadCardAdapter;
import com.dallatec.comic.ui.home.mine.card.bean.ReadCardAllBean;
import com.dallatec.comic.ui.home.mine.card.bean.ReadCardBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.CollectionLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReadCardActivity extends BaseMvpActivity<ReadCardContract.IReadCardPresenter> implements ReadCardContract.IReadCardView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_invalid_read_card)
    LinearLayout llInvalidReadCard;
    /**
     * Defaults to false, so start(context) opens the usable list.
     */
    private boolean isInvalid;
    /**
     * 获取哪些可用不可用的标志
     */
    private String usable;

    private ReadCardAdapter readCardAdapter;

    public static void start(Context context) {
        start(context, false);
    }

    /**
     * @param isInvalid 是否是失效列表
     */
    public static void start(Context context, boolean isInvalid) {
        Intent intent = new Intent(context, ReadCardActivity.class);
        intent.putExtra("isInvalid", isInvalid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_read_card;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // If the extra is absent, the field's current value (false) is used.
        isInvalid = getIntent().getBooleanExtra("isInvalid", isInvalid);
        String title = isInvalid ? ResUtil.getString(R.string.invalid) : ResUtil.getString(R.string.title_read_card);
        initToolbar(title);
        // The presenter gets the filter as a string: "false" for the invalid list and "true"
        // otherwise.
        usable = isInvalid ? "false" : "true";
        // The invalid screen hides its own link, so opening invalid lists cannot chain further.
        llInvalidReadCard.setVisibility(isInvalid ? View.GONE : View.VISIBLE);
        initAdapter();
        // The refresh layout's own load-more is turned off, so paging comes only from the
        // adapter's load-more listener set in initAdapter.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData(usable, false);
            }
        });
        // The first load runs after initAdapter, because the callbacks write into readCardAdapter.
        presenter.getData(usable, true);
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        readCardAdapter = new ReadCardAdapter(new ArrayList<>(), isInvalid);
        // Only the invalid list gets an empty view. On the usable list, an empty result is handled
        // by getRecommendSuccess, which adds a placeholder row.
        if (isInvalid) {
            readCardAdapter.setEmptyView(UiUtil.getEmpty(context, ResUtil.getString(R.string.invalid_read_card_empty)));
        }
        recyclerView.setAdapter(readCardAdapter);
        readCardAdapter.setLoadMoreView(new CollectionLoadMoreView());
        readCardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(usable, false, false);
            }
        }, recyclerView);
        readCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReadCardBean readCardBean = readCardAdapter.getData().get(position);
                // Only directional cards open a comic, and only on the usable list. Other item
                // types, and any card on the invalid list, ignore taps.
                if (readCardBean.getItemType() == ReadCardBean.DIRECTIONAL_READ_CARD) {
                    if (!isInvalid) {
                        ComicDetailsActivity.start(context, readCardBean.getComicId(), 1);
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_invalid_read_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_invalid_read_card:
                ReadCardActivity.start(context, true);
                break;
        }
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void getDataSuccess(List<ReadCardBean> readCardBean, boolean isFresh) {
        // isFresh true replaces the whole list, and false appends the new rows after the existing
        // ones.
        if (isFresh) {
            readCardAdapter.setNewData(readCardBean);
        } else {
            readCardAdapter.addData(readCardBean);
        }
    }

    @Override
    public void getMoreDataFail() {
        // The footer is marked as failed rather than ended, so paging can be tried again.
        readCardAdapter.loadMoreFail();
    }

    @Override
    public ReadCardContract.IReadCardPresenter getPresenter() {
        return new ReadCardPresenter();
    }

    @Override
    public void getRecommendSuccess(List<ReadCardAllBean.ComicItemBean> listRecommend) {
        //添加标题
        if (readCardAdapter.getData().size() == 0) {
            ReadCardBean readCardBean = new ReadCardBean();
            readCardBean.setType(ReadCardBean.NORMAL_EMPTY);
            readCardAdapter.getData().add(readCardBean);
        }
        //添加推荐
        ReadCardBean readCardBeanRecommend = new ReadCardBean();
        readCardBeanRecommend.setType(ReadCardBean.RECOMMEND_ITEM);
        readCardBeanRecommend.setListRecommend(listRecommend);
        // Rows are added directly to the adapter's backing list, so notifyDataSetChanged is needed
        // to redraw. loadMoreEnd then stops paging because the recommendation block closes the
        // list.
        readCardAdapter.getData().add(readCardBeanRecommend);
        readCardAdapter.notifyDataSetChanged();
        readCardAdapter.loadMoreEnd();
    }

    @Override
    public void haveNext(boolean have) {
        // true re-arms load-more for the next page, and false marks the end of the list.
        if (have) {
            readCardAdapter.loadMoreComplete();
        } else {
            readCardAdapter.loadMoreEnd();
        }
    }
}
