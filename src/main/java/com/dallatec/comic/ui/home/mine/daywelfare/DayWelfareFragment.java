/*
 * Shows one scrolling list of daily-welfare rows in one of two modes, picked by the "type"
 * argument: day gifts (the default) or activities. In day-gift mode, the first page comes in the
 * arguments. In activity mode, onCreateFragment asks the presenter for page one. Scrolling to the
 * end asks the presenter for the next page, and the presenter answers through getDataSuccess,
 * hasNext and loadMoreFail. Claim taps go through presenter.receivedWelfare. They post a loading
 * event, and receivedWelfareSuccess or receivedWelfareFail posts the matching hide event.
 */
package com.dallatec.comic.ui.home.mine.daywelfare;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.mine.daywelfare.adapter.DayWelfareAdapter;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayGiftsItemBean;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayWelfareBean;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayWelfareItemBean;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.WelfareItemBean;
import com.dallatec.comic.ui.home.mine.msg.MsgDetailsActivity;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.ui.welfare.WelfareActivity;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.StatusBarUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 每日福利Fragment
 */
public class DayWelfareFragment extends BaseMvpFragment<DayWelfareContract.FragmentPresenter> implements DayWelfareContract.FragmentView {

    /**
     * Bundle key for the serialized day-gift page passed by newInstance.
     */
    private static final String ARGUMENTS_DATA = "data";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DayWelfareAdapter adapter;
    /**
     * Stays "DAY_GIFT" when the fragment has no arguments; initData overwrites it from the
     * arguments otherwise.
     */
    private String type = EnumDayWelfare.TODAT.getType();
    private static final String ARGUMENTS_TYPE = "type";


    /**
     * Packs the first page of gifts and the mode string into the arguments, so the fragment can
     * rebuild its list from the Bundle.
     */
    public static DayWelfareFragment newInstance(DayWelfareBean.DayGiftsBean data, String type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENTS_DATA, data);
        bundle.putString(ARGUMENTS_TYPE, type);
        DayWelfareFragment fragment = new DayWelfareFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_day_welfare;
    }

    @Override
    public DayWelfareContract.FragmentPresenter getPresenter() {
        return new DayWelfareFragmentPresenter();
    }

    /**
     * The order matters: initRecyclerView creates the adapter that initListener and initData use,
     * and initData sets type before the mode check below.
     */
    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        initListener();
        initData();
        // Only activity mode loads over the network here; day-gift mode already has its first page
        // from the arguments.
        if (type.equals(EnumDayWelfare.ACTIVITY.getType())) {
            presenter.getData(LoadStatus.REFRESH);
        }
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(ARGUMENTS_TYPE);
            if (EnumDayWelfare.TODAT.getType().equals(type)) {
                DayWelfareBean.DayGiftsBean dayGiftsBean = (DayWelfareBean.DayGiftsBean) arguments.getSerializable(ARGUMENTS_DATA);
                if (dayGiftsBean != null) {
                    ArrayList<DayGiftsItemBean> list = dayGiftsBean.getList();
                    if (list != null && list.size() > 0) {
                        // Page 1 came in the arguments, so the presenter's next load-more request
                        // asks for page 2. If the list is empty this is skipped, and the counter
                        // stays at 1.
                        presenter.initPage(2);
                        ArrayList<DayWelfareItemBean> data = new ArrayList<>();
                        for (DayGiftsItemBean giftsBean : list) {
                            DayWelfareItemBean dayWelfareItemBean = new DayWelfareItemBean(DayWelfareItemBean.TODAY);
                            dayWelfareItemBean.setDayGiftsItemBean(giftsBean);
                            data.add(dayWelfareItemBean);
                        }
                        adapter.setNewData(data);
                    }

                    // Runs even when the list is empty, so a page with no next page still shows
                    // the end-of-list footer instead of offering load more.
                    boolean isHaveNext = dayGiftsBean.isHaveNext();
                    hasNext(isHaveNext);
                }
            }
        }

    }

    private void initListener() {
        // Fires when the list scrolls near its end; the presenter sends its current page, which it
        // advances after each successful response.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(LoadStatus.LOAD_MORE);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from this fragment's typed adapter field, which the callback's
                // parameter of the same name hides.
                DayWelfareItemBean data = DayWelfareFragment.this.adapter.getData().get(position);
                int itemType = data.getItemType();
                switch (itemType) {
                    case DayWelfareItemBean.TODAY:
                        DayGiftsItemBean dayGiftsItemBean = data.getDayGiftsItemBean();
                        switch (view.getId()) {
                            case R.id.tvReceived:
                                // A gift that is already claimed opens its comic on tab 0. An
                                // unclaimed one sends the claim with the row position, so the
                                // success callback can update that exact row.
                                if (dayGiftsItemBean.isReceived()) {
                                    ComicDetailsActivity.start(context, dayGiftsItemBean.getComicId(), 0);
                                } else {
                                    presenter.receivedWelfare(dayGiftsItemBean.getId(), position);
                                    // Tells the host screen to show a loading state until the
                                    // presenter reports success or failure.
                                    EventBusUtil.sendEvent(MsgEvent.NOTICE_DAY_WELFARE_ACTIVITY_LOADING);
                                }
                                break;
                        }
                        break;
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DayWelfareItemBean itemBean = DayWelfareFragment.this.adapter.getData().get(position);
                int itemType = itemBean.getItemType();
                Intent intent;
                switch (itemType) {
                    case DayWelfareItemBean.ACTIVITY:
                        WelfareItemBean welfareItemBean = itemBean.getWelfareItemBean();
                        WelfareItemBean.JumpParamsBean jumpParamsBean = welfareItemBean.getJumpParams();
                        String viewType = jumpParamsBean.getViewType();
                        // Routes on the jump parameters' view type. A value not matched by any
                        // branch leaves the tap with no effect.
                        if ("COMIC_DETAILS_CATALOGS".equals(viewType)) {
                            //漫画返回目录
                            intent = new Intent(context, ComicDetailsActivity.class);
                            intent.putExtra("comicId", jumpParamsBean.getComicId());
                            intent.putExtra("comicOrder", jumpParamsBean.getOrder());
                            context.startActivity(intent);
                        } else if ("H5".equals(viewType)) {
                            //H5页面
                            intent = new Intent(context, BaseWebActivity.class);
                            String title = jumpParamsBean.getTitle();
                            String url = jumpParamsBean.getUrl();
                            intent.putExtra("web_title", title);
                            intent.putExtra("web_url", url);
                            context.startActivity(intent);
                        } else if ("COMIC_DETAILS".equals(viewType)) {
                            //漫画详情
                            intent = new Intent(context, ComicDetailsActivity.class);
                            intent.putExtra("comicId", jumpParamsBean.getComicId());
                            intent.putExtra("tabIndex", 0);
                            context.startActivity(intent);
                        } else if ("COMIC_READ_CHAPTER".equals(viewType)) {
                            //漫画阅读
                            intent = new Intent(context, ReaderActivity.class);
                            intent.putExtra("intent_reader", jumpParamsBean.getComicId());
                            intent.putExtra("intent_reader_chapterId", jumpParamsBean.getChapterId());
                            context.startActivity(intent);
                        } else if ("WELFARE_CENTER".equals(viewType)) {
                            //福利中心
                            if (!UserUtil.isLogin()) {
                                return;
                            }
                            intent = new Intent(context, WelfareActivity.class);
                            context.startActivity(intent);
                        } else if ("JINGXUAN".equals(viewType)) {
                            //精选
                            intent = new Intent(context, HomeActivity.class);
                            intent.putExtra("switch_type", HomeActivity.SWITCH_CITY);
                            intent.putExtra("cityIndex", 0);
                            context.startActivity(intent);
                        } else if ("TUIJIAN".equals(viewType)) {
                            //推荐
                            intent = new Intent(context, HomeActivity.class);
                            intent.putExtra("switch_type", HomeActivity.SWITCH_HOME);
                            context.startActivity(intent);
                        } else if ("INTEGRAL_MALL".equals(viewType)) {
                            //能量商城
                            if (!UserUtil.isLogin()) {
                                return;
                            }
                            intent = new Intent(context, BaseWebActivity.class);
                            intent.putExtra("web_title", "能量兑换");
                            intent.putExtra("web_url", "https://h5.comic.example/app/mall/energy");
                            context.startActivity(intent);
                        } else if ("ACTIVITY_WELFARE".equals(viewType)) {
                            //活动详情
                            int id = welfareItemBean.getId();
                            intent = new Intent(context, MsgDetailsActivity.class);
                            intent.putExtra("msg_id", id + "");
                            intent.putExtra("isDayWelfareJump", true);
                            context.startActivity(intent);
                        }
                        break;
                    // Tapping a gift row itself, rather than its claim button, always opens the
                    // comic details, whether or not the gift is claimed.
                    case DayWelfareItemBean.TODAY:
                        DayGiftsItemBean dayGiftsItemBean = itemBean.getDayGiftsItemBean();
                        ComicDetailsActivity.start(context, dayGiftsItemBean.getComicId(), 0);
                        break;
                }
            }
        });
    }


    @Override
    public void getDataSuccess(LoadStatus loadStatus, List<DayWelfareItemBean> data) {
        // Turns load more back on for each delivered page. REFRESH replaces the list, and any
        // other status appends to it.
        adapter.setEnableLoadMore(true);
        if (loadStatus == LoadStatus.REFRESH) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
    }

    /**
     * Left empty because this screen has no pull-to-refresh control to stop.
     */
    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMoreFail() {
        // Shows the adapter's failed footer, which lets the user retry the same page; the
        // presenter did not advance its page counter.
        adapter.loadMoreFail();
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * Flips the claimed flag on the bean held by the adapter and redraws just that row, so its
     * button reflects the new state without reloading.
     */
    @Override
    public void receivedWelfareSuccess(int position) {
        EventBusUtil.sendEvent(MsgEvent.NOTICE_DAY_WELFARE_ACTIVITY_HIDE_LOADING);
        DayWelfareItemBean itemBean = adapter.getData().get(position);
        DayGiftsItemBean dayGiftsItemBean = itemBean.getDayGiftsItemBean();
        dayGiftsItemBean.setReceived(true);
        adapter.notifyItemChanged(position);

    }

    @Override
    public void receivedWelfareFail(int position) {
        EventBusUtil.sendEvent(MsgEvent.NOTICE_DAY_WELFARE_ACTIVITY_HIDE_LOADING);
    }

    @Override
    public void hasNext(boolean isHaveNext) {
        // Stops any fling first, so the footer state changes while the list is not scrolling. A
        // true result keeps load more available, and false shows the end of the list.
        recyclerView.stopScroll();
        if (isHaveNext) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Change animations are off, so notifyItemChanged in receivedWelfareSuccess redraws the row in
     * place without the default cross-fade.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // Starts with no data; rows come from initData or from getDataSuccess.
        adapter = new DayWelfareAdapter(null);
        adapter.setLoadMoreView(new EzmLoadMoreView());
        recyclerView.setAdapter(adapter);
        View empty = UiUtil.getEmpty(context, ResUtil.getString(R.string.default_empty_txt));
        adapter.setEmptyView(empty);
        ViewGroup.LayoutParams layoutParams = empty.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The empty view fills the space below a 284dp area above the list. For example, a 1920px
        // screen at density 3 with a 72px status bar gives 1920 - 852 - 72 = 996px.
        layoutParams.height = ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(284) - StatusBarUtil.getStatusBarHeight(context);
        empty.setLayoutParams(layoutParams);
    }


}
