/*
 * Shows a home-screen recommendation feed. The presenter delivers server sections, and
 * getDataSuccess expands each section by its style code into adapter rows. Adapter callbacks
 * arriving through RecommendListener open screens or ask the presenter for swaps, rewards and
 * collections, and those results come back through the view methods. Event-bus messages reload the
 * feed, re-render the cached sections or move a just-read comic to the front of the
 * reading-history row. The isCreated flag gates every feed load made through loadData, and scroll
 * distance from the main list and the lazily inflated failure list drives the search bar's fade
 * and the sign-in badge's slide.
 */
package com.dallatec.comic.ui.home.city.fragment;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.NewPopUpsDialog;
import com.dallatec.comic.dialog.RewardCommonDialog;
import com.dallatec.comic.dialog.bean.RecommendDialogBean;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.IRecommendContract;
import com.dallatec.comic.mvp.presenter.RecommendPresenter;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.city.RecommendListener;
import com.dallatec.comic.ui.home.city.TopBarScrollListener;
import com.dallatec.comic.ui.home.city.activity.RecommendItemActivity;
import com.dallatec.comic.ui.home.city.adapter.RecommendAdapter;
import com.dallatec.comic.ui.home.city.adapter.RecommendFailAdapter;
import com.dallatec.comic.ui.home.city.bean.ExclusiveBean;
import com.dallatec.comic.ui.home.city.bean.RecommendBean;
import com.dallatec.comic.ui.home.city.bean.SpecialBean;
import com.dallatec.comic.ui.home.mine.daywelfare.DayWelfareActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.NewPreReadActivity;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.ui.read.bean.PreReadBean;
import com.dallatec.comic.ui.search.SearchActivity;
import com.dallatec.comic.ui.special.SpecialDetailsActivity;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.StatusBarUtil;
import com.dallatec.comic.util.UiUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseMvpFragment<IRecommendContract.IRecommendPresenter>
        implements IRecommendContract.IRecommendView, RecommendListener, OnRefreshListener {
    @BindView(R.id.iv_welfare_logo)
    ImageView ivWelfareLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.vsMyFail)
    ViewStub vsMyFail;

    /**
     * Receives the search bar fade ratio, 0 to 1, from both scroll listeners. While it is null the
     * bar restyling in getScrollDyPercent is skipped too, since that call sits behind the null
     * check.
     */
    TopBarScrollListener scrollListener;

    /**
     * Root of the failure layout, null until showMyFail inflates the ViewStub; its pull-to-refresh
     * uses the same onRefresh as the main list.
     */
    SmartRefreshLayout myFailRefreshLayout;

    /**
     * Adapter of the failure list, set on the first showMyFail; it stays null if building it
     * threw.
     */
    private RecommendFailAdapter recommendFailAdapter;

    /**
     * Row adapter whose data is displayItems after the first getDataSuccess, so the row positions
     * passed to changItem and changeSuccess index both the same way.
     */
    RecommendAdapter recommendAdapter;
    @BindView(R.id.lavSignIn)
    ImageView lavSignIn;
    //是否可见
    private boolean isVisibleToUser;

    /**
     * Kept so that a new slide is not started while the last one is still running.
     */
    private ObjectAnimator lavSignInAnimator;

    /**
     * Expanded rows shown by the adapter; the same list object is cleared and refilled on each
     * getDataSuccess and handed to the adapter again.
     */
    List<RecommendBean> displayItems = new ArrayList<>();
    /**
     * Raw sections from the last successful load, replaced by reference rather than copied. They
     * are re-rendered on NOTICE_CITY_RECOMMEND_REFRESH, turned into refresh parameters by
     * getRecommendString and edited in place by buildReadData.
     */
    List<RecommendBean> sourceItems = new ArrayList<>();

    NewPopUpsDialog popUpsDialog;
    /**
     * Index in sourceItems of the style 9 section, set by getDataSuccess even when that section is
     * too short to show. It is -1 until one has been seen and is not reset by a later load without
     * one, so buildReadData checks the style again.
     */
    private int readIndex = -1;
    /**
     * Load gate: loadData proceeds only while this is true and then sets it false, so each opening
     * allows one request. Creation, pull-to-refresh and clickRefresh open it, and onDestroyView
     * closes it. Example: after the first load, a LOGIN event calls loadData but sends nothing
     * until the gate is reopened.
     */
    private boolean isCreated = true;

    /**
     * Posted two seconds after the list comes to rest so the badge slides fully back in; it is
     * cancelled as soon as scrolling starts again.
     */
    private Runnable signInViewRunnable = new Runnable() {
        @Override
        public void run() {
            startSignInViewAnimator(true);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fg_recommend;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * HOME_READER_LIST_REFRESH, LOGIN and LOGIN_OUT all request a reload with null params and
     * isLoading false. Each of these passes through the isCreated gate like any other load.
     */
    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        switch (event.getCode()) {
            case MsgEvent.HOME_READER_LIST_REFRESH:
                loadData(null, false);
                break;
            case MsgEvent.LOGIN:
                loadData(null, false);
                break;
            case MsgEvent.LOGIN_OUT:
                loadData(null, false);
                break;
            case MsgEvent.NOTICE_CITY_SIGN_SHOW:
                // The event data must be a Boolean, because the unboxing cast throws on null.
                // INVISIBLE rather than GONE keeps the badge's space in the layout, and the scroll
                // listener animates the badge only while it is VISIBLE.
                boolean isSignIn = (boolean) event.getData();
                if (isSignIn) {
                    lavSignIn.setVisibility(View.INVISIBLE);
                } else {
                    lavSignIn.setVisibility(View.VISIBLE);
                }
                break;
            // Re-renders the cached sections without a request when there are any, for example
            // after getAwardSuccess posts this code. With nothing cached it loads with isLoading
            // true.
            case MsgEvent.NOTICE_CITY_RECOMMEND_REFRESH:
                if (sourceItems != null && sourceItems.size() > 0) {
                    getDataSuccess(sourceItems);
                } else {
                    loadData(null, true);
                }
                break;
            // The data must be a RecommendItemsBean or null, since the cast fails on any other
            // type; buildReadData ignores null.
            case MsgEvent.READER_FINISH_REFRESH_HOME:
                RecommendBean.RecommendItemsBean itemsBean = (RecommendBean.RecommendItemsBean) event.getData();
                buildReadData(itemsBean);
                break;
        }
    }

    /**
     * 描述: 构建阅读数据
     */
    private void buildReadData(RecommendBean.RecommendItemsBean itemsBean) {
        if (itemsBean == null) {
            return;
        }
        // readIndex must point inside sourceItems. The style is checked again below because
        // readIndex can be left over from an earlier list.
        if (sourceItems.size() > 0 && readIndex != -1 && sourceItems.size() > readIndex) {
            RecommendBean recommendBean = sourceItems.get(readIndex);
            if (recommendBean.getStyle() == 9) {
                List<RecommendBean.RecommendItemsBean> recommendItems = recommendBean.getRecommendItems();
                // A null list is replaced here, and the new list is stored back on the section by
                // setRecommendItems.
                if (recommendItems == null) {
                    recommendItems = new ArrayList<>();
                }
                // Removes the first entry with the same objectId, then puts the comic at the
                // front. Example: history A, B, C becomes B, A, C after reading B, while reading D
                // gives D, A, B, C. Only the first match is removed.
                for (int i = 0; i < recommendItems.size(); i++) {
                    if (recommendItems.get(i).getObjectId() == itemsBean.getObjectId()) {
                        recommendItems.remove(i);
                        break;
                    }
                }
                recommendItems.add(0, itemsBean);
                recommendBean.setRecommendItems(recommendItems);
                // Below 3 items the row is never shown, which matches getDataSuccess. If no type 9
                // row exists yet, the list is rebuilt from sourceItems so the row takes its
                // section's place.
                if (recommendItems.size() >= 3) {
                    boolean isExist = false;
                    // Finds the first NEAREST_LOOK row and gives it the updated list; refresh and
                    // notifyItemChanged redraw only that row.
                    for (int i = 0; i < recommendAdapter.getData().size(); i++) {
                        if (recommendAdapter.getData().get(i).getItemType() == RecommendAdapter.NEAREST_LOOK) {
                            recommendAdapter.getData().get(i).setRecommendItems(recommendItems);
                            recommendAdapter.refresh();
                            recommendAdapter.notifyItemChanged(i);
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        getDataSuccess(sourceItems);
                    }
                }
            }

        }
    }

    /**
     * The title opens search with the text currently shown, which setSearchComicText may have
     * replaced. The gift icon needs a login and otherwise opens the login dialog. The badge opens
     * nothing itself and only posts GET_CHECK_IN_DATA with true.
     */
    @OnClick({R.id.tv_title, R.id.iv_welfare_logo, R.id.lavSignIn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                SearchActivity.start(getActivity(), tvTitle.getText().toString());
                break;
            case R.id.iv_welfare_logo:
                if (UserUtil.isLogin()) {
                    DayWelfareActivity.start(getActivity());
                } else {
                    LoginDialogActivity.start(getActivity());
                }

                break;
            case R.id.lavSignIn:
                EventBusUtil.sendEvent(new EventBean(MsgEvent.GET_CHECK_IN_DATA, true));
                break;
        }
    }

    /**
     * Opens the load gate, offsets the top bar and builds the list, then tries the first load.
     * That load happens here only if the fragment is already visible; otherwise setUserVisibleHint
     * triggers it later.
     */
    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        isCreated = true;
        initScreenTop();
        initAdapter();
        judgeLoadData();
    }

    /**
     * 描述: 是否加载数据
     */
    private void judgeLoadData() {
        // All three conditions are needed: a created view, a visible page and a presenter.
        // Whichever of onCreateFragment and setUserVisibleHint(true) comes second sends the first
        // load, with isLoading true.
        if (isCreated && isVisibleToUser && null != presenter) {
            loadData(null, true);
        }
    }

    /**
     * When the status bar is made translucent, vTop is pushed down by a top margin equal to the
     * status bar height; otherwise its margin is set to 0.
     */
    private void initScreenTop() {
        boolean translucentStatus = StatusBarUtil.setTranslucentStatus(getActivity());
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vTop.getLayoutParams();
        int height = 0;
        if (translucentStatus) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
            height += statusBarHeight;
        }
        linearParams.setMargins(0,height,0,0);
        vTop.setLayoutParams(linearParams);
    }

    private void initAdapter() {
        refreshLayout.setOnRefreshListener(this);
        recommendAdapter = new RecommendAdapter(getActivity(), new ArrayList<>());
        recommendAdapter.setRecommendListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recommendAdapter);

        // Drives two effects. The sign-in badge slides while the list moves, and the accumulated
        // vertical offset feeds the search bar fade.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only while the badge is visible. Any non-idle state cancels a pending
                // reopen and slides the badge half out, and coming to rest schedules the reopen
                // after 2000 ms. A short pause followed by another fling therefore keeps the badge
                // closed.
                if (lavSignIn.getVisibility() == View.VISIBLE) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        HandlerUtils.postDelay(signInViewRunnable, 2000);
                    } else {
                        HandlerUtils.clearRunnable(signInViewRunnable);
                        startSignInViewAnimator(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollDy sums dy deltas instead of reading an absolute offset. It is forced to 0
                // whenever the list cannot scroll further up, which clears any accumulated drift
                // at the top.
                scrollDy += dy;
                if (!recyclerView.canScrollVertically(-1)) {
                    scrollDy = 0;
                }
                if (scrollListener != null) {
                    scrollListener.scrollPercent(getScrollDyPercent());
                }
            }
        });
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Shared by the main refresh layout and the failure layout. It reopens the gate and sends
     * getRecommendString's query of the current section and item ids as params.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        isCreated = true;
        loadData(getRecommendString(), false);
    }

    /**
     * params null means a plain load, and isLoading is passed to the presenter unchanged.
     */
    private void loadData(String params, boolean isLoading) {
        if (!isCreated) {
            return;
        }
        // The gate is closed before the request, so another trigger arriving while this one is
        // pending sends nothing.
        isCreated = false;
        presenter.getData(params, isLoading);
    }

    /**
     * Builds the failure list inside the inflated stub. Its data is one empty string, so the
     * adapter gets a single entry, and it gets the same scroll tracking as the main list so the
     * bar fades over it too. Any exception is printed and null is returned, which leaves
     * recommendFailAdapter null.
     */
    private RecommendFailAdapter initMyFailView() {
        RecommendFailAdapter adapter = null;
        try {
            if (null != myFailRefreshLayout) {
                RecyclerView rvFail = myFailRefreshLayout.findViewById(R.id.rvFail);
                List<String> datas = new ArrayList<>();
                datas.add("");
                adapter = new RecommendFailAdapter(context, datas);
                rvFail.setAdapter(adapter);
                rvFail.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        scrollDy += dy;
                        if (!recyclerView.canScrollVertically(-1)) {
                            scrollDy = 0;
                        }
                        if (scrollListener != null) {
                            scrollListener.scrollPercent(getScrollDyPercent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adapter;
    }

    /**
     * Null or empty results change nothing and keep the previous rows. Otherwise sourceItems takes
     * the list and each section is expanded by style into one or more rows. Sections below their
     * minimum item count are skipped, because continue moves to the next section, and unknown
     * styles are dropped. A footer row always ends the list.
     */
    @Override
    public void getDataSuccess(List<RecommendBean> recommendBeans) {
        if (recommendBeans != null && recommendBeans.size() > 0) {
            this.sourceItems = recommendBeans;
            List<RecommendBean> tempBeans = new ArrayList<>();
            for (int i = 0; i < recommendBeans.size(); i++) {
                RecommendBean recommendBean = recommendBeans.get(i);
                // Grid styles make four rows: a TITLE carrying the description, a top row, a
                // bottom row and a BUTTON_CHECK_ALL. Style 2 splits its items 2 and 2, style 3
                // splits them 3 and 3, style 5 splits them 1 and 2, and style 6 splits them 1 and
                // 3; items past the needed count are not shown. Example: style 2 with five items
                // shows items 0 and 1, then items 2 and 3, and drops item 4.
                switch (recommendBean.getStyle()) {
                    case 1:
                        tempBeans.add(recommendBean);
                        break;
                    case 2://4本漫画
                        if (recommendBean.getRecommendItems() == null
                                || recommendBean.getRecommendItems().size() < 4) {
                            continue;
                        }
                        RecommendBean titleBean = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.TITLE, recommendBean.getRecommendDesc());
                        RecommendBean topBean = new RecommendBean(recommendBean.getId(), recommendBean.getName(), RecommendAdapter.REGULAR_COLUMN_2);
                        RecommendBean bottomBean = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.REGULAR_COLUMN_2);

                        List<RecommendBean.RecommendItemsBean> topItems = new ArrayList<>();
                        List<RecommendBean.RecommendItemsBean> bottomItems = new ArrayList<>();
                        topItems.add(recommendBean.getRecommendItems().get(0));
                        topItems.add(recommendBean.getRecommendItems().get(1));

                        bottomItems.add(recommendBean.getRecommendItems().get(2));
                        bottomItems.add(recommendBean.getRecommendItems().get(3));

                        RecommendBean finalBean = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.BUTTON_CHECK_ALL);

                        //如果有数据则添加到集合中
                        tempBeans.add(titleBean);

                        // 上两个
                        topBean.setRecommendItems(topItems);
                        tempBeans.add(topBean);

                        // 下两个
                        bottomBean.setRecommendItems(bottomItems);
                        tempBeans.add(bottomBean);

                        tempBeans.add(finalBean);
                        break;
                    case 3://六本漫画
                        if (recommendBean.getRecommendItems() == null
                                || recommendBean.getRecommendItems().size() < 6) {
                            continue;
                        }
                        RecommendBean titleBean3 = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.TITLE, recommendBean.getRecommendDesc());
                        RecommendBean topBean3 = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.REGULAR_COLUMN_3);
                        RecommendBean bottomBean3 = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.REGULAR_COLUMN_3);

                        RecommendBean finalBean3 = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.BUTTON_CHECK_ALL);

                        List<RecommendBean.RecommendItemsBean> topItems3 = new ArrayList<>();
                        List<RecommendBean.RecommendItemsBean> bottomItems3 = new ArrayList<>();
                        topItems3.add(recommendBean.getRecommendItems().get(0));
                        topItems3.add(recommendBean.getRecommendItems().get(1));
                        topItems3.add(recommendBean.getRecommendItems().get(2));

                        bottomItems3.add(recommendBean.getRecommendItems().get(3));
                        bottomItems3.add(recommendBean.getRecommendItems().get(4));
                        bottomItems3.add(recommendBean.getRecommendItems().get(5));

                        //如果有数据则添加到集合中
                        tempBeans.add(titleBean3);

                        // 上三个
                        topBean3.setRecommendItems(topItems3);
                        tempBeans.add(topBean3);
                        // 下三个
                        bottomBean3.setRecommendItems(bottomItems3);
                        tempBeans.add(bottomBean3);

                        tempBeans.add(finalBean3);
                        break;
                    case 5://3本漫画
                        if (recommendBean.getRecommendItems() == null
                                || recommendBean.getRecommendItems().size() < 3) {
                            continue;
                        }
                        RecommendBean titleBean5 = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.TITLE, recommendBean.getRecommendDesc());
                        RecommendBean topBean5 = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.REGULAR_COLUMN_1);
                        RecommendBean bottomBean5 = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.REGULAR_COLUMN_2);
                        RecommendBean finalBean5 = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.BUTTON_CHECK_ALL);

                        List<RecommendBean.RecommendItemsBean> topItems5 = new ArrayList<>();
                        List<RecommendBean.RecommendItemsBean> bottomItems5 = new ArrayList<>();
                        topItems5.add(recommendBean.getRecommendItems().get(0));

                        bottomItems5.add(recommendBean.getRecommendItems().get(1));
                        bottomItems5.add(recommendBean.getRecommendItems().get(2));

                        //如果有数据则添加到集合中
                        tempBeans.add(titleBean5);

                        // 上一个
                        topBean5.setRecommendItems(topItems5);
                        tempBeans.add(topBean5);
                        // 下两个
                        bottomBean5.setRecommendItems(bottomItems5);
                        tempBeans.add(bottomBean5);

                        tempBeans.add(finalBean5);
                        break;
                    case 6://4本漫画
                        if (recommendBean.getRecommendItems() == null
                                || recommendBean.getRecommendItems().size() < 4) {
                            continue;
                        }
                        RecommendBean titleBean6 = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.TITLE, recommendBean.getRecommendDesc());
                        RecommendBean topBean6 = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.REGULAR_COLUMN_1);
                        RecommendBean bottomBean6 = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.REGULAR_COLUMN_3);
                        RecommendBean finalBean6 = new RecommendBean(recommendBean.getId(),
                                recommendBean.getName(), RecommendAdapter.BUTTON_CHECK_ALL);

                        List<RecommendBean.RecommendItemsBean> topItems6 = new ArrayList<>();
                        List<RecommendBean.RecommendItemsBean> bottomItems6 = new ArrayList<>();
                        topItems6.add(recommendBean.getRecommendItems().get(0));

                        bottomItems6.add(recommendBean.getRecommendItems().get(1));
                        bottomItems6.add(recommendBean.getRecommendItems().get(2));
                        bottomItems6.add(recommendBean.getRecommendItems().get(3));

                        //如果有数据则添加到集合中
                        tempBeans.add(titleBean6);

                        // 上一个
                        topBean6.setRecommendItems(topItems6);
                        tempBeans.add(topBean6);
                        // 下三个
                        bottomBean6.setRecommendItems(bottomItems6);
                        tempBeans.add(bottomBean6);

                        tempBeans.add(finalBean6);
                        break;
                    // A banner row needs at least one item. This branch uses break rather than
                    // continue, which has the same effect here.
                    case 7:
                        RecommendBean more = new RecommendBean(recommendBean.getId(), recommendBean.getName(), RecommendAdapter.BANNER_ACTIVITY);
                        if (recommendBean.getRecommendItems() != null && recommendBean.getRecommendItems().size() > 0) {
                            more.setRecommendItems(recommendBean.getRecommendItems());
                            tempBeans.add(more);
                        }
                        break;
                    // Styles 8 and 10 only require a non-null list, so an empty list still
                    // produces rows.
                    case 8:
                        if (recommendBean.getRecommendItems() == null) {
                            continue;
                        }
                        RecommendBean c8 = new RecommendBean(recommendBean.getId(), recommendBean.getName(), RecommendAdapter.NEWER_SPECIAL, recommendBean.getRecommendDesc());
                        c8.setRecommendItems(recommendBean.getRecommendItems());
                        tempBeans.add(c8);
                        break;
                    // Style 10 gives three rows: a TITLE, the AN_LI_WALL row that
                    // refreshPraiseList updates, and a CHECK_MORE_BTN.
                    case 10:
                        if (recommendBean.getRecommendItems() == null) {
                            continue;
                        }
                        tempBeans.add(new RecommendBean(recommendBean.getId(), recommendBean.getName(), RecommendAdapter.TITLE, recommendBean.getRecommendDesc()));
                        RecommendBean c10 = new RecommendBean(recommendBean.getId(), recommendBean.getName(), RecommendAdapter.AN_LI_WALL);
                        c10.setRecommendItems(recommendBean.getRecommendItems());
                        tempBeans.add(c10);

                        RecommendBean c12 = new RecommendBean(recommendBean.getId(), recommendBean.getName(), RecommendAdapter.CHECK_MORE_BTN);
                        tempBeans.add(c12);
                        break;
                    case 9:// 阅读记录类型
                        // readIndex is recorded before the size check, so buildReadData can find
                        // and grow this section even while it has fewer than three items and shows
                        // no row.
                        readIndex = i;// 阅读参数的位置
                        if (recommendBean.getRecommendItems() == null || recommendBean.getRecommendItems().size() < 3) {
                            continue;
                        }
                        RecommendBean readBean = new RecommendBean(recommendBean.getId(), recommendBean.getName(), RecommendAdapter.NEAREST_LOOK);
                        readBean.setRecommendItems(recommendBean.getRecommendItems());
                        tempBeans.add(readBean);
                        break;
                    // Styles 11 and 13 need at least one item and map to a SPECIAL_LAYOUT row and
                    // a TAB_LIST row holding the section's items.
                    case 11:
                        if (recommendBean.getRecommendItems() == null || recommendBean.getRecommendItems().size() < 1) {
                            continue;
                        }
                        RecommendBean c11 = new RecommendBean(recommendBean.getId(), recommendBean.getName(), RecommendAdapter.SPECIAL_LAYOUT);
                        c11.setRecommendItems(recommendBean.getRecommendItems());
                        tempBeans.add(c11);
                        break;
                    case 13:
                        if (recommendBean.getRecommendItems() == null || recommendBean.getRecommendItems().size() < 1) {
                            continue;
                        }
                        RecommendBean c13 = new RecommendBean(recommendBean.getId(), recommendBean.getName(), RecommendAdapter.TAB_LIST);
                        c13.setRecommendItems(recommendBean.getRecommendItems());
                        tempBeans.add(c13);
                        break;
                }
            }
            // Example: a style 2 section with four items and a style 9 section with two items give
            // TITLE, REGULAR_COLUMN_2, REGULAR_COLUMN_2, BUTTON_CHECK_ALL and DEFAULT_FOOTER, with
            // readIndex set to 1.
            tempBeans.add(new RecommendBean(RecommendAdapter.DEFAULT_FOOTER));

            // displayItems is cleared and refilled rather than replaced, so the adapter keeps
            // receiving the same list object.
            if (null != displayItems && displayItems.size() > 0) {
                displayItems.clear();
            }
            LogUtil.loge("123213", "123");
            displayItems.addAll(tempBeans);
            recommendAdapter.setNewData(displayItems);
        }
    }

    /**
     * Marks a comic as praised on the AN_LI_WALL row. The first item whose objectId equals comicId
     * is flagged, its count string goes up by one, and only that row is redrawn. The items list is
     * non-null here because getDataSuccess builds that row only from a non-null list.
     */
    public void refreshPraiseList(int comicId) {
        for (int i = 0; i < recommendAdapter.getData().size(); i++) {
            //赞得列表
            if (recommendAdapter.getData().get(i).getItemType() == RecommendAdapter.AN_LI_WALL) {
                List<RecommendBean.RecommendItemsBean> recommendItems = recommendAdapter.getData().get(i).getRecommendItems();
                for (int j = 0; j < recommendItems.size(); j++) {
                    if (recommendItems.get(j).getObjectId() == comicId) {
                        //刷新点赞数量
                        recommendItems.get(j).setPraised(true);
                        RecommendBean.RecommendItemsBean recommendItemsBean = recommendItems.get(j);
                        String praiseCount = recommendItemsBean.getPraiseCount();
                        // A count that does not parse as an int, such as an empty string, is left
                        // unchanged while the praised flag is still set. Example: "41" becomes
                        // "42".
                        try {
                            praiseCount = String.valueOf(Integer.parseInt(praiseCount) + 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        recommendItemsBean.setPraiseCount(praiseCount);
                        recommendAdapter.refreshAnLiAdapter();
                        recommendAdapter.notifyItemChanged(i);
                        // Stops after the first match, so the same comic in a later row is not
                        // updated.
                        return;
                    }
                }
            }
        }
    }

    public void setListener(TopBarScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Shows a reward dialog with the ticket count and description, then posts
     * NOTICE_CITY_RECOMMEND_REFRESH, which this fragment's handleEvent answers by re-rendering
     * sourceItems. Nothing is shown once the fragment has no activity.
     */
    @Override
    public void getAwardSuccess(ExclusiveBean dialogBean) {
        if (getActivity() == null) {
            return;
        }
        RewardCommonDialog dialog = new RewardCommonDialog(getActivity(), new Integer[]{7},
                new Integer[]{dialogBean.getTicketCount()}, dialogBean.getDescription());
        dialog.show();
        EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_CITY_RECOMMEND_REFRESH));
    }

    /**
     * Result of changeComic. recommendBean holds a fresh batch for the section, and pos1 and pos2
     * are its top and bottom rows in displayItems, as chosen by changItem. The batch is split
     * exactly as getDataSuccess splits the same style, so the row shapes stay the same. Positions
     * past the end or a short batch change nothing.
     */
    @Override
    public void changeSuccess(RecommendBean recommendBean, int pos1, int pos2) {
        if (null == recommendBean || displayItems.size() <= pos1 || displayItems.size() <= pos2) {
            return;
        }

        switch (recommendBean.getStyle()) {
            case 2:
                if (recommendBean.getRecommendItems() == null
                        || recommendBean.getRecommendItems().size() < 4) {
                    return;
                }
                List<RecommendBean.RecommendItemsBean> topItems = new ArrayList<>();
                List<RecommendBean.RecommendItemsBean> bottomItems = new ArrayList<>();
                topItems.add(recommendBean.getRecommendItems().get(0));
                topItems.add(recommendBean.getRecommendItems().get(1));

                bottomItems.add(recommendBean.getRecommendItems().get(2));
                bottomItems.add(recommendBean.getRecommendItems().get(3));

                displayItems.get(pos1).setRecommendItems(topItems);
                displayItems.get(pos2).setRecommendItems(bottomItems);
                break;
            case 3:
                if (recommendBean.getRecommendItems() == null
                        || recommendBean.getRecommendItems().size() < 6) {
                    return;
                }
                List<RecommendBean.RecommendItemsBean> topItems3 = new ArrayList<>();
                List<RecommendBean.RecommendItemsBean> bottomItems3 = new ArrayList<>();
                topItems3.add(recommendBean.getRecommendItems().get(0));
                topItems3.add(recommendBean.getRecommendItems().get(1));
                topItems3.add(recommendBean.getRecommendItems().get(2));

                bottomItems3.add(recommendBean.getRecommendItems().get(3));
                bottomItems3.add(recommendBean.getRecommendItems().get(4));
                bottomItems3.add(recommendBean.getRecommendItems().get(5));
                displayItems.get(pos1).setRecommendItems(topItems3);
                displayItems.get(pos2).setRecommendItems(bottomItems3);
                break;
            case 5:
                if (recommendBean.getRecommendItems() == null
                        || recommendBean.getRecommendItems().size() < 3) {
                    return;
                }
                List<RecommendBean.RecommendItemsBean> topItems5 = new ArrayList<>();
                List<RecommendBean.RecommendItemsBean> bottomItems5 = new ArrayList<>();
                topItems5.add(recommendBean.getRecommendItems().get(0));

                bottomItems5.add(recommendBean.getRecommendItems().get(1));
                bottomItems5.add(recommendBean.getRecommendItems().get(2));

                displayItems.get(pos1).setRecommendItems(topItems5);
                displayItems.get(pos2).setRecommendItems(bottomItems5);
                break;
            case 6:
                if (recommendBean.getRecommendItems() == null
                        || recommendBean.getRecommendItems().size() < 4) {
                    return;
                }
                List<RecommendBean.RecommendItemsBean> topItems6 = new ArrayList<>();
                List<RecommendBean.RecommendItemsBean> bottomItems6 = new ArrayList<>();
                topItems6.add(recommendBean.getRecommendItems().get(0));

                bottomItems6.add(recommendBean.getRecommendItems().get(1));
                bottomItems6.add(recommendBean.getRecommendItems().get(2));
                bottomItems6.add(recommendBean.getRecommendItems().get(3));

                displayItems.get(pos1).setRecommendItems(topItems6);
                displayItems.get(pos2).setRecommendItems(bottomItems6);
                break;
        }
        // Styles that match no case still reach these two notifications without any data change.
        recommendAdapter.notifyItemChanged(pos1);
        recommendAdapter.notifyItemChanged(pos2);
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public IRecommendContract.IRecommendPresenter getPresenter() {
        return new RecommendPresenter();
    }


    /**
     * The main adapter follows stopAuto, while the failure adapter follows visibility alone and
     * ignores the argument.
     */
    public void changAdapterBannerState(boolean stopAuto) {
        if (null != recommendAdapter) {
            recommendAdapter.changeBannerState(stopAuto);
        }
        if (null != recommendFailAdapter) {
            recommendFailAdapter.changeBannerState(!isVisibleToUser);//不可见则停止
        }
    }

    /**
     * pos1 and pos2 must both be valid rows. The ids of both rows' items go to the presenter with
     * albumId as a string, and nothing is sent when either row has no item list.
     */
    @Override
    public void changItem(int albumId, int pos1, int pos2) {
        //兑换
        if (pos1 >= 0 && pos2 >= 0 && pos1 < recommendAdapter.getData().size()
                && pos2 < recommendAdapter.getData().size()) {
            String auditionIds = getRecommendItemString(pos1, pos2);
            if (!TextUtils.isEmpty(auditionIds)) {
                presenter.changeComic(auditionIds, albumId + "", pos1, pos2);
            }
        }
    }

    @Override
    public void checkAll(int id, String name) {
        RecommendItemActivity.start(getActivity(), id, name);
    }

    /**
     * The host must be a HomeActivity, because the activity is cast without a type check. The city
     * index is set to 2 before HomeActivity is started with SWITCH_CITY.
     */
    @Override
    public void checkAllOneBtn(int id, String name) {
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).setCityIndex(2);
        }
        HomeActivity.start(getActivity(), HomeActivity.SWITCH_CITY);
    }

    @Override
    public void checkComicDetails(RecommendBean.RecommendItemsBean itemsBean) {
        ComicDetailsActivity.start(context, itemsBean.getObjectId(), 0);
    }

    /**
     * Opens the preview reader with a PreReadBean built from the item's cover, preview chapter,
     * id, text fields and collected state.
     */
    @Override
    public void checkComic(RecommendBean.RecommendItemsBean itemsBean) {
        NewPreReadActivity.start(getActivity(), new PreReadBean(itemsBean.getRecommend(), itemsBean.getRecommendCoverWebpUrl(),
                itemsBean.getPreviewChapter(), itemsBean.getObjectId(),
                itemsBean.getName(), itemsBean.getIntroduce(), itemsBean.getAuthor(),
                itemsBean.getSorts(), itemsBean.isCollected()));
    }

    @Override
    public void checkComicRead(RecommendBean.RecommendItemsBean itemsBean) {
        // The item must carry a read chapter, since it is not null-checked. Without a last
        // reading chapter the details page opens, as from the shelf's history.
        if (itemsBean.getReadChapter().getLastReadingChapter() == null) {
            ComicDetailsActivity.start(context, itemsBean.getObjectId(), 0);
            return;
        }
        ReaderActivity.start(context, itemsBean.getObjectId(),
                itemsBean.getReadChapter().getLastReadingChapter().getId());
    }

    @Override
    public void getNewReceive() {
        presenter.getNewReceive();
    }

    @Override
    public void getExclusiveAward() {
        presenter.getAward();
    }

    @Override
    public void checkActivityH5(String title, String url) {
        BaseWebActivity.start(getActivity(), title, url);
    }

    @Override
    public void nearestCheckAll() {
        HomeActivity.start(getActivity(), HomeActivity.SWITCH_HOME, 1);
    }

    /**
     * Shows the popup only while the fragment has an activity. Dismissing it requests a reload
     * with the current ids, through the isCreated gate. Starting with a non-empty selection asks
     * the presenter to collect those comics, which collectionSuccess answers.
     */
    @Override
    public void getNewReceiveSuccess(RecommendDialogBean dialogBean) {
        if (dialogBean == null || getActivity() == null) {
            return;
        }
        popUpsDialog = new NewPopUpsDialog(getActivity(), dialogBean);
        popUpsDialog.setStartReadListener(new NewPopUpsDialog.StartReadListener() {
            @Override
            public void onDismiss() {
                loadData(getRecommendString(), false);
            }

            @Override
            public void onStart(List<Integer> collectionIds) {
                if (null != collectionIds && collectionIds.size() > 0) {
                    presenter.collectionComic(collectionIds);
                }
            }
        });
        popUpsDialog.show();
    }

    /**
     * Acts only when a popup was shown earlier. It closes the popup, posts REFRESH_COLLECTION and
     * switches the home screen with index 0.
     */
    @Override
    public void collectionSuccess() {
        if (null != popUpsDialog) {
            popUpsDialog.dismiss();
            EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
            HomeActivity.start(getActivity(), HomeActivity.SWITCH_HOME, 0);
        }
    }

    /**
     * A non-empty url is opened as a web page; otherwise the native special page opens with the
     * item and the screenshot view.
     */
    @Override
    public void jumpSpecial(String url, int id, String title, SpecialBean.SpecialItemBean specialItemBean, View screenShot) {
        if (!TextUtils.isEmpty(url)) {
            BaseWebActivity.start(getActivity(), title, url);
            return;
        }
        SpecialDetailsActivity.start(getActivity(), specialItemBean, screenShot);
    }

    /**
     * Only reopens the gate; the load itself must come from another call such as onRefresh.
     */
    @Override
    public void clickRefresh() {
        isCreated = true;
    }

    /**
     * Joins the getId values of both rows' items into a bracketed list. Example: rows with ids 11,
     * 12 and 13, 14 give "[11,12,13,14]". If either list is null the result is empty and changItem
     * sends nothing.
     */
    private String getRecommendItemString(int pos1, int pos2) {
        List<RecommendBean.RecommendItemsBean> items1 = recommendAdapter.getData().get(pos1).getRecommendItems();
        List<RecommendBean.RecommendItemsBean> items2 = recommendAdapter.getData().get(pos2).getRecommendItems();
        List<RecommendBean.RecommendItemsBean> items = new ArrayList<>();
        if (null != items1 && null != items2) {
            items.addAll(items1);
            items.addAll(items2);
        }
        if (items.size() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            for (int i = 0; i < items.size(); i++) {
                if (i == items.size() - 1) {
                    builder.append(items.get(i).getId());
                } else {
                    builder.append(items.get(i).getId());
                    builder.append(",");
                }
            }
            builder.append("]");
            return builder.toString();
        }
        return "";
    }

    /**
     * Builds a query string with one key per section, the section id, whose value is its item ids
     * each followed by a comma. Example: section 5 with items 1 and 2 and section 8 with no items
     * give "?5=1,2,&8=". Returns an empty string when nothing has loaded.
     */
    private String getRecommendString() {
        if (null == sourceItems || sourceItems.size() <= 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < sourceItems.size(); i++) {
            List<RecommendBean.RecommendItemsBean> items1 = sourceItems.get(i).getRecommendItems();
            StringBuilder items = new StringBuilder();
            for (int j = 0; items1 != null && j < items1.size(); j++) {
                items.append(String.format("%s,", items1.get(j).getId()));
            }
            // The first pair gets "?" and every later pair gets "&".
            String container = String.format(i == 0 ? "?" : "&");
            builder.append(String.format("%s%s=%s", container, sourceItems.get(i).getId(), items.toString()));
        }
        return builder.toString();
    }

    //滚动的距离
    private float scrollDy;

    /**
     * Besides returning the ratio, this restyles the bar, so each scroll callback updates the UI.
     * The ratio is scrollDy over the qb_px_100 dimension, capped at 1 but not floored at 0.
     * Example: with that dimension at 200 px, 50 px of scroll gives 0.25 and 300 px gives 1.
     */
    public float getScrollDyPercent() {
        float percent = scrollDy / ResUtil.getDimens(R.dimen.qb_px_100);
        if (percent > 1) {
            percent = 1;
        }
        Drawable drawable;
        // The bar's white background takes the ratio as its alpha, so it fades in linearly with
        // scroll.
        rlSearch.setBackgroundColor(UiUtil.changeAlpha(ResUtil.getColor(R.color.white), percent));
        // Light styling applies at the top and dark styling from 0.5 up. Between the two the
        // previous styling stays, so a ratio of 0.25 keeps whatever was set last.
        if (percent <= 0) {
            tvTitle.setBackgroundResource(R.drawable.search_city_bg);
            tvTitle.setTextColor(ResUtil.getColor(R.color.white));
            tvTitle.setHintTextColor(ResUtil.getColor(R.color.white));
            ivWelfareLogo.setImageResource(R.drawable.ic_city_gift_gray);

            drawable = getResources().getDrawable(R.drawable.ic_city_search_white);
            // setCompoundDrawables draws only drawables whose bounds are already set, so setBounds
            // must come first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(drawable, null, null, null);
        } else if (percent >= 0.5) {
            tvTitle.setBackgroundResource(R.drawable.search_city_white_bg);
            tvTitle.setTextColor(ResUtil.getColor(R.color.color999));
            tvTitle.setHintTextColor(ResUtil.getColor(R.color.color999));
            ivWelfareLogo.setImageResource(R.drawable.ic_city_gift);

            drawable = getResources().getDrawable(R.drawable.ic_city_search_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(drawable, null, null, null);
        }
        return percent;
    }

    /**
     * Resets scrollDy, which the failure list also fed, and hides the failure layout with
     * INVISIBLE so the inflated view is kept for reuse.
     */
    @Override
    public void hideMyFail() {
        scrollDy = 0;
        if (null != myFailRefreshLayout) {
            myFailRefreshLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Ends the pull animation on both layouts, the failure layout only if it was inflated, and
     * hides the loading view.
     */
    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        if (null != myFailRefreshLayout) {
            myFailRefreshLayout.finishRefresh();
        }
        hideLoading();
    }

    /**
     * Posts INTENT_HOME_NEW_WELFARE before opening the login dialog.
     */
    @Override
    public void intentLogin() {
        EventBusUtil.sendEvent(new EventBean(MsgEvent.INTENT_HOME_NEW_WELFARE));
        LoginDialogActivity.start(getActivity());
    }

    @Override
    public void setSearchComicText(String comname) {
        if (!TextUtils.isEmpty(comname)) {
            tvTitle.setText(comname);
        }
    }

    @Override
    public void showMyFail() {
        // The null check limits inflation to one call, since a ViewStub can be inflated only once.
        // Later calls just show the saved layout again.
        if (null == myFailRefreshLayout) {
            myFailRefreshLayout = (SmartRefreshLayout) vsMyFail.inflate();
            myFailRefreshLayout.setOnRefreshListener(this);
            recommendFailAdapter = initMyFailView();
        }
        myFailRefreshLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Stores visibility, tries the first load and pauses banner auto-play on both adapters while
     * the page is hidden. The null checks matter because this can be called before the view and
     * adapters exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        judgeLoadData();

        if (null != recommendAdapter) {
            recommendAdapter.changeBannerState(!isVisibleToUser);
        }
        if (null != recommendFailAdapter) {
            recommendFailAdapter.changeBannerState(!isVisibleToUser);//不可见则停止
        }
    }


    /**
     * Closes the gate so that events arriving after the view is gone do not start a load;
     * onCreateFragment opens it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreated = false;
    }

    /**
     * 签到lav的方向是否开放
     */
    private boolean lavSignIsOpen = true;

    /**
     * Translation 0 shows the badge fully, and closed shifts it right by half its width. For
     * example, a 120 px badge moves between 0 and 60. A request for the current state, or one made
     * while the animator is running, starts no animation. The state flag is updated after the
     * running check.
     */
    private void startSignInViewAnimator(boolean isOpen) {
        if (lavSignIsOpen == isOpen) {
            return;
        }
        if (lavSignInAnimator != null && lavSignInAnimator.isRunning()) {
            return;
        }
        lavSignIsOpen = isOpen;
        // The width is read on each call, so before layout it is 0 and the slide covers no
        // distance.
        int signViewWidth = lavSignIn.getWidth();
        float beginWidth = isOpen ? signViewWidth / 2.0F : 0;
        float endWidth = !isOpen ? signViewWidth / 2.0F : 0;
        lavSignInAnimator = ObjectAnimator.ofFloat(lavSignIn, "translationX",
                beginWidth, endWidth);
        lavSignInAnimator.setDuration(300);
        lavSignInAnimator.setInterpolator(new AccelerateInterpolator());
        lavSignInAnimator.start();
    }
}
