/*
 * Shows a pull-to-refresh, paged list of recommendation posts whose data comes from a presenter,
 * which calls back getDataSuccess, haveNext, finishRefresh, showEmptyView and getMoreDataFail.
 * Fetches are gated by the needRefresh flag. Creation, pull-to-refresh and clickRefresh set it,
 * and loadData clears it before asking the presenter, so each arming gives one fetch. Becoming
 * visible and pulling to refresh are the paths that call loadData. Row taps open a web page, a
 * profile or a medal page; praise and share taps update the row in place and report through the
 * praise, share and census models.
 */
package com.dallatec.comic.ui.home.city.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.ShareDialog;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.IAmwayListContract;
import com.dallatec.comic.mvp.model.CensusModel;
import com.dallatec.comic.mvp.model.PraiseModel;
import com.dallatec.comic.mvp.model.ShareModel;
import com.dallatec.comic.mvp.presenter.AmwayListPresenter;
import com.dallatec.comic.ui.home.city.TopBarScrollListener;
import com.dallatec.comic.ui.home.city.adapter.AmwayListAdapter;
import com.dallatec.comic.ui.home.city.bean.AnliBean;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.home.mine.medal.MyMedalActivity;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.AnimatorUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.CollectionLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AmwayListFragment extends BaseMvpFragment<IAmwayListContract.IAmwayListPresenter> implements IAmwayListContract.IAmwayListView
        , OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.v_top)
    View vTop;
    private AmwayListAdapter adapter;
    /**
     * Gate for loadData: it fetches only while this is true and resets it first, so repeated
     * visibility changes fetch once until something sets it again.
     */
    boolean needRefresh = false;
    TopBarScrollListener listener;

    /**
     * Must run after view binding, since it uses refreshLayout and recyclerView. It sets up
     * refresh, load-more and click handling on a new empty adapter.
     */
    private void initAdapter() {
        refreshLayout.setOnRefreshListener(this);
        adapter = new AmwayListAdapter(new ArrayList<>());
        adapter.setLoadMoreView(new CollectionLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setLoadMoreView(new CollectionLoadMoreView());
        recyclerView.setAdapter(adapter);
        // Reaching the end of the list asks the presenter for the next page through its
        // one-argument getData, which does not go through the needRefresh gate.
        adapter.setOnLoadMoreListener(() -> presenter.getData(false), recyclerView);

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            AnliBean.ItemBean bean = adapter.getData().get(i);
            // Opens a web page for the tapped post, titled with the post title and with the post
            // id filled into the page address.
            BaseWebActivity.start(getActivity(), bean.getTitle(), String.format("https://apph5.comic.example/app/page/amway?id=%s", bean.getId()));
        });
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (R.id.iv_normal_head == view.getId() || R.id.tv_name == view.getId()) {
                PersonInfoActivity.start(getActivity(), adapter.getData().get(i).getUser().getId());
            } else if (R.id.ll_praise == view.getId()) {
                // Praise needs a logged-in user; without one the login dialog opens and nothing
                // changes.
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(getActivity());
                    return;
                }
                // A post already praised is skipped, so this path adds at most one praise per
                // post.
                if (adapter.getData().get(i).isPraised()) {
                    return;
                }
                adapter.getData().get(i).setPraised(true);
                AnliBean.ItemBean bean = adapter.getData().get(i);
                // Counts are kept as strings. Empty becomes "1" and "12" becomes "13"; text that
                // does not parse as an int stays as it was, because the catch only logs.
                String praiseCount = bean.getPraiseCountStr();
                if (TextUtils.isEmpty(praiseCount)) {
                    praiseCount = "1";
                } else {
                    try {
                        praiseCount = String.valueOf(Integer.parseInt(praiseCount) + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                bean.setPraiseCountStr(praiseCount);
                // Updates the tapped row's own child views directly instead of rebinding the row.
                // Each lookup is null-checked in case the clicked view lacks that child.
                ImageView ivPraise = view.findViewById(R.id.iv_praise);
                TextView tvNum = view.findViewById(R.id.tv_praise_num);
                if (ivPraise != null) {
                    AnimatorUtils.zanAnimatorAnLi(ivPraise);
                }
                if (tvNum != null) {
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText(praiseCount);
                    tvNum.setTextColor(ResUtil.getColor(R.color.tab_color));
                }
                new PraiseModel().praise(adapter.getData().get(i).getId() + "", PraiseModel.PRAISE_TYPE.RECOMMEND_WALL);

            } else if (R.id.ll_share == view.getId()) {
                String title = adapter.getData().get(i).getTitle();
                String des = adapter.getData().get(i).getSummary();
                String url = adapter.getData().get(i).getShareUrl();
                String iconUrl = adapter.getData().get(i).getShareIconUrl();
                ShareDialog dialog = ShareDialog.newInstance(new ShareDialog.ShareParams(title, des, url, iconUrl));
                // The share count is raised, shown and reported only when the dialog invokes this
                // item callback, not when the dialog merely opens.
                dialog.setShareItemClickListener(new ShareDialog.ShareItemClick() {
                    @Override
                    public void clickItem() {
                        TextView tvNum = view.findViewById(R.id.tv_share_num);
                        AnliBean.ItemBean bean = adapter.getData().get(i);
                        String shareNum = bean.getShareCountStr();
                        if (TextUtils.isEmpty(shareNum)) {
                            shareNum = "1";
                        } else {
                            try {
                                shareNum = String.valueOf(Integer.parseInt(shareNum) + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        bean.setShareCountStr(shareNum);
                        tvNum.setText(shareNum);
                        new ShareModel().share(adapter.getData().get(i).getId());
                        new CensusModel().shareCount(bean.getChannelCode());
                    }
                });
                dialog.show(getChildFragmentManager());

            } else if (R.id.iv_medal == view.getId()) {
                MyMedalActivity.start(getActivity(), adapter.getData().get(i).getUser().getId(), adapter.getData().get(i).getUser().getSex());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_amway_list;
    }

    /**
     * Only sets the flag; the fetch happens on the next loadData call, such as when the fragment
     * becomes visible.
     */
    @Override
    public void clickRefresh() {
        needRefresh = true;
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * A non-null list replaces the data on refresh or is appended as the next page. A null list
     * ends loading more.
     */
    @Override
    public void getDataSuccess(List<AnliBean.ItemBean> list, boolean refresh) {
        if (list != null) {
            if (refresh) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataFail() {
        adapter.loadMoreFail();
    }

    @Override
    public IAmwayListContract.IAmwayListPresenter getPresenter() {
        return new AmwayListPresenter();
    }

    /**
     * Completes the current load-more so the next one can trigger, or marks the end when no
     * further page exists.
     */
    @Override
    public void haveNext(boolean haveNextPage) {
        if (haveNextPage) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Sets the flag without fetching; the first load waits for a visibility hint or a pull.
     */
    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        needRefresh = true;
        initTopView();
        initAdapter();
    }

    /**
     * Clears the flag so that a visibility hint arriving while the view is gone does not start a
     * fetch.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        needRefresh = false;
    }

    /**
     * Pull-to-refresh skips the progress indicator, as the refresh header already shows progress,
     * and always loads from the network.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        needRefresh = true;
        loadData(false, true);
    }

    /**
     * The null check skips fetching until the presenter exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && presenter != null) {
            loadData(true, true);
        }
    }

    @Override
    public void showEmptyView() {
        adapter.setEmptyView(UiUtil.getEmpty(getActivity(), ResUtil.getString(R.string.have_no_anli), R.drawable.ic_load_empty_collection));
    }

    /**
     * Example: after onCreateFragment sets the flag, the first visible hint calls
     * presenter.getData(true, true) and clears the flag, so a second hint fetches nothing.
     */
    private void loadData(boolean showProgress, boolean loadFromNet) {
        if (!needRefresh) {
            return;
        }
        needRefresh = false;
        presenter.getData(showProgress, loadFromNet);
    }

    public void setListener(TopBarScrollListener listener) {
        this.listener = listener;
    }

    /**
     * Marks every post with this id as praised, adds one to its count and rebinds that row. It has
     * no already-praised check, so each call adds one.
     */
    public void refreshPraiseList(int id) {
        List<AnliBean.ItemBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == id) {
                data.get(i).setPraised(true);
                AnliBean.ItemBean bean = adapter.getData().get(i);
                String praiseCount = bean.getPraiseCountStr();
                if (TextUtils.isEmpty(praiseCount)) {
                    praiseCount = "1";
                } else {
                    try {
                        praiseCount = String.valueOf(Integer.parseInt(praiseCount) + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                bean.setPraiseCountStr(praiseCount);

                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Adds one to the share count of every post with this id, using the same string parsing as
     * praise, and rebinds that row.
     */
    public void refreshShare(int id) {
        List<AnliBean.ItemBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == id) {
                AnliBean.ItemBean bean = adapter.getData().get(i);
                String shareCount = bean.getShareCountStr();
                if (TextUtils.isEmpty(shareCount)) {
                    shareCount = "1";
                } else {
                    try {
                        shareCount = String.valueOf(Integer.parseInt(shareCount) + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                bean.setShareCountStr(shareCount);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void initTopView() {
        ViewGroup.LayoutParams params = vTop.getLayoutParams();
        // Height is the status bar plus 50dp: with a 72px status bar at 3x density, 72 + 150 =
        // 222px.
        params.height = ScreenUtils.getStatusBarHeight(getActivity()) + ScreenUtils.dp2px(50);
        vTop.setLayoutParams(params);
    }
}
