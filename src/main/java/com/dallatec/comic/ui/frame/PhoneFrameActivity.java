/*
 * Screen that shows the user's avatar frames in a grid, previews a tapped frame over the user's
 * head icon, and lets the user wear a frame, remove it, or go to the place where it can be
 * obtained. The presenter loads pages and reports back through getDataSuccess, haveNext,
 * showEmptyView, getMoreDataFail and finishRefresh. The tapped position is kept in the adapter.
 * changeBottomState stores the chosen button state as the button's tag, and onViewClicked reads
 * that tag to pick between presenter.setIcon and opening another screen. setIconSuccess applies
 * the wear result to the list, saves the frame url and name through ConfigService, and sends a
 * profile refresh event.
 */
package com.dallatec.comic.ui.frame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.IPhoneFrameContract;
import com.dallatec.comic.mvp.presenter.PhoneFramePresenter;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.frame.adapter.PhoneFrameAdapter;
import com.dallatec.comic.ui.frame.bean.PhoneFrameBean;
import com.dallatec.comic.ui.home.mine.grade.GradePrivilegeActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.GlideApp;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.CollectionLoadMoreView;
import com.dallatec.comic.widget.NormalHeadIconView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 头像框
 */
public class PhoneFrameActivity extends BaseMvpActivity<IPhoneFrameContract.IPhoneFramePresenter> implements IPhoneFrameContract.IPhoneFrameView, OnRefreshListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.nhiView)
    NormalHeadIconView nhiView;
    @BindView(R.id.tv_frame_name)
    TextView tvFrameName;
    @BindView(R.id.tv_frame_content)
    TextView tvFrameContent;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rlTopBg;
    @BindView(R.id.toolbarContainer)
    LinearLayout toolbarContainer;
    @BindView(R.id.tv_frame_number)
    TextView tvFrameNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the loaded frames and the selected index; -1 means nothing is selected, and
     * onViewClicked returns early for WEAR and UNLOAD in that case.
     */
    private PhoneFrameAdapter phoneFrameAdapter;


    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PhoneFrameActivity.class));
    }

    /**
     * On SHOP_BACK_REFRESH_FRAME_LIST this runs the same reset-and-reload as a pull-down, passing
     * the bound refresh layout.
     */
    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        switch (event.getCode()) {
            case MsgEvent.SHOP_BACK_REFRESH_FRAME_LIST:
                onRefresh(refreshLayout);
                LogUtil.loge("phoneFrame", "刷新");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_phone_frame;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.rl_bom)
    RelativeLayout rlBom;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Matches by id, not by position: the entry with the returned id takes its wear flag and every
     * other entry is cleared, so at most one entry in the list shows as worn. Example: ids [5, 8,
     * 9] with data id 8 and wear true gives 5 false, 8 true, 9 false, the button becomes
     * cancel-wear, and the frame url and name are saved. With wear false, both saved values become
     * empty strings.
     */
    @Override
    public void setIconSuccess(PhoneFrameBean data, int position) {
        List<PhoneFrameBean> list = phoneFrameAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == data.getId()) {
                list.get(i).setWear(data.isWear());
                // Sent once for each entry whose id matches, so once when the ids are unique.
                EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_PERSON_INFO));
                String name;
                if (data.isWear()) {
                    ToastUtil.show("佩戴成功");
                    changeBottomState(BOTTOM_BTN_STATE_UNLOAD, data.getReceiveMode());
                    ConfigService.saveValue("user_icon_frame", data.getIconUrlWebp());
                    name = data.getName();
                } else {
                    ToastUtil.show("已取消");
                    changeBottomState(BOTTOM_BTN_STATE_WEAR, data.getReceiveMode());
                    ConfigService.saveValue("user_icon_frame", "");
                    name = "";
                }
                ConfigService.saveValue("user_icon_frame_name", name);
            } else {
                list.get(i).setWear(false);
            }
        }
        // Keeps the highlight on the acted-on cell; a full redraw is used because several cells'
        // wear flags can change at once.
        phoneFrameAdapter.setSelectItem(position);
        phoneFrameAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * A non-empty holdCount is shown in brackets, so "12" becomes "(12)"; a null or empty count
     * leaves the previous text. A null list ends load-more instead of touching the data, isRefresh
     * replaces the list, and otherwise the page is appended.
     */
    @Override
    public void getDataSuccess(List<PhoneFrameBean> data, boolean isRefresh, String holdCount) {
        if (!TextUtils.isEmpty(holdCount)) {
            tvFrameNumber.setText(String.format("(%s)", holdCount));
        }
        if (data != null) {
            if (isRefresh) {
                phoneFrameAdapter.setNewData(data);
            } else {
                phoneFrameAdapter.addData(data);
            }
        } else {
            phoneFrameAdapter.loadMoreEnd();
        }
    }

    /**
     * Builds an empty-state view with the frame-empty text and image, and hands it to the adapter
     * to show when the list has no items.
     */
    @Override
    public void showEmptyView() {
        View emptyView = UiUtil.getEmpty(this, ResUtil.getString(R.string.frame_icon_empty), R.drawable.ic_load_empty_collection);
        phoneFrameAdapter.setEmptyView(emptyView);
    }

    @Override
    public void getMoreDataFail() {
        phoneFrameAdapter.loadMoreFail();
    }

    /**
     * Returns a new presenter object on every call.
     */
    @Override
    public IPhoneFrameContract.IPhoneFramePresenter getPresenter() {
        return new PhoneFramePresenter();

    }

    /**
     * true marks the current page as done so the adapter can ask for the next one; false shows the
     * end-of-list footer.
     */
    @Override
    public void haveNext(boolean isHave) {
        if (isHave) {
            phoneFrameAdapter.loadMoreComplete();
        } else {
            phoneFrameAdapter.loadMoreEnd();
        }
    }

    /**
     * initAdapter runs before the header setup and already starts the first load. The preview then
     * shows the saved frame and name, or a hidden frame and blank name when nothing is saved, and
     * the bottom bar stays hidden until a grid item is tapped.
     */
    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initTitle();
        initAdapter();

        GlideImgUtils.loadHeader(nhiView.getIvHeadIcon(), UserUtil.getUserImg());
        if (!TextUtils.isEmpty(UserUtil.getUserIconFrame())) {
            nhiView.getIvHeadFrame().setVisibility(View.VISIBLE);
            GlideApp.with(this).load(UserUtil.getUserIconFrame()).into(nhiView.getIvHeadFrame());

        } else {
            nhiView.getIvHeadFrame().setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(UserUtil.getUserIconFrameName())) {
            tvFrameName.setText(UserUtil.getUserIconFrameName());
        } else {
            tvFrameName.setText("");
        }
        tvFrameContent.setText("");
        rlBom.setVisibility(View.GONE);

        // Opening this screen sets the saved "mine_wear_tip" flag to false.
        ConfigService.saveValue("mine_wear_tip", false);

    }

    private void initAdapter() {
        // Three frames per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        phoneFrameAdapter = new PhoneFrameAdapter(new ArrayList<>());
        phoneFrameAdapter.setLoadMoreView(new CollectionLoadMoreView());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(phoneFrameAdapter);
        // A tap selects and previews the frame, then picks the button state in this order: worn
        // gives UNLOAD, obtained gives WEAR, obtainable gives GO, and anything else gives DIS.
        // Example: not worn, not obtained, tryToGet true gives "前往获取" plus the receive mode text.
        phoneFrameAdapter.setOnItemClickListener((adapter, view, position) -> {
            phoneFrameAdapter.setSelectItem(position);
            phoneFrameAdapter.notifyDataSetChanged();
            PhoneFrameBean data = (PhoneFrameBean) adapter.getData().get(position);
            if (data != null) {
                nhiView.getIvHeadFrame().setVisibility(View.VISIBLE);
                GlideApp.with(this).load(data.getIconUrlWebp()).into(nhiView.getIvHeadFrame());
                tvFrameName.setText(data.getName());
                rlBom.setVisibility(View.VISIBLE);
                if (data.isWear()) {
                    changeBottomState(BOTTOM_BTN_STATE_UNLOAD, data.getReceiveMode());
                } else {
                    if (data.isObtained()) {
                        changeBottomState(BOTTOM_BTN_STATE_WEAR, data.getReceiveMode());
                    } else {
                        if (data.isTryToGet()) {
                            changeBottomState(BOTTOM_BTN_STATE_GO, data.getReceiveMode());
                        } else {
                            changeBottomState(BOTTOM_BTN_STATE_DIS, data.getReceiveMode());
                        }
                    }
                }
            }
        });
        // Further pages come from the adapter's load-more with getData(false), and they reach
        // getDataSuccess to be appended.
        phoneFrameAdapter.setOnLoadMoreListener(() -> {
            presenter.getData(false);
        }, recyclerView);
        // The refresh layout only handles pull-down; paging goes through the adapter, so the
        // layout's own load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        presenter.getData(true);
    }

    private void initTitle() {
        toolbarContainer.setBackgroundColor(ResUtil.getColor(R.color.transparent));
        toolbarTitle.setTextColor(ResUtil.getColor(R.color.white));
        initToolbar(ResUtil.getString(R.string.photo_frame)).setNavigationIcon(R.drawable.ic_back_white);
    }

    /**
     * These values are stored as the button's tag and switched on in onViewClicked; 3 (DIS) is the
     * ended-activity state that the javadoc below leaves out.
     */
    public static final int BOTTOM_BTN_STATE_UNLOAD = 1;
    public static final int BOTTOM_BTN_STATE_WEAR = 0;
    public static final int BOTTOM_BTN_STATE_DIS = 3;
    public static final int BOTTOM_BTN_STATE_GO = 2;

    /**
     * 切换底部按钮状态
     *
     * @param state 1取消佩戴，0立即佩戴  ,2前往获取
     */
    private void changeBottomState(int state, String mode) {
        // The tag is written before the switch, so the click handler sees the new state even for a
        // value that no case matches.
        tvBtn.setTag(state);
        switch (state) {
            case BOTTOM_BTN_STATE_UNLOAD:
                tvBtn.setText("取消佩戴");
                tvBtn.setTextColor(ResUtil.getColor(R.color.color999));
                tvBtn.setBackground(ResUtil.getDrawable(R.drawable.normal_btn_not_clickable));
                tvFrameContent.setText("");
                break;
            case BOTTOM_BTN_STATE_WEAR:
                tvBtn.setText("立即佩戴");
                tvBtn.setTextColor(ResUtil.getColor(R.color.white));
                tvBtn.setBackground(ResUtil.getDrawable(R.drawable.normal_btn));
                tvFrameContent.setText("");
                break;
            case BOTTOM_BTN_STATE_GO:
                tvBtn.setText("前往获取");
                tvBtn.setTextColor(ResUtil.getColor(R.color.white));
                tvBtn.setBackground(ResUtil.getDrawable(R.drawable.normal_btn));
                // Only the GO and DIS states show how the frame is obtained; UNLOAD and WEAR clear
                // the text.
                tvFrameContent.setText(String.format("获取方式：%s", mode));
                break;
            case BOTTOM_BTN_STATE_DIS:
                tvBtn.setText("活动已结束");
                tvBtn.setTextColor(ResUtil.getColor(R.color.color999));
                tvBtn.setBackground(ResUtil.getDrawable(R.drawable.normal_btn_not_clickable));
                tvFrameContent.setText(String.format("获取方式：%s", mode));
                break;
        }
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        // The tag always comes from changeBottomState, which is only reached after a tap or a wear
        // result has shown the bottom bar.
        int state = (int) tvBtn.getTag();
        if (state < 0) return;
        switch (state) {
            // Wear and remove send the same request with the selected frame's id; the result comes
            // back through setIconSuccess, which reads the new wear flag.
            case BOTTOM_BTN_STATE_WEAR:
            case BOTTOM_BTN_STATE_UNLOAD:
                if (phoneFrameAdapter.getSelectItem() < 0) return;
                int id = phoneFrameAdapter.getData().get(phoneFrameAdapter.getSelectItem()).getId();
                presenter.setIcon(id, phoneFrameAdapter.getSelectItem());
                break;
            case BOTTOM_BTN_STATE_DIS:
                ToastUtil.show("活动已经结束");
                break;
            // Opens a destination chosen by the frame's open view type: a web page, the home
            // screen with a switch extra, or the grade screen for a logged-in user. Any type not
            // listed here does nothing.
            case BOTTOM_BTN_STATE_GO:
                PhoneFrameBean bean = phoneFrameAdapter.getData().get(phoneFrameAdapter.getSelectItem());
                String viewType = bean.getOpenViewType();
                switch (viewType) {
                    case "INTEGRAL_MALL":
                        BaseWebActivity.start(context, "能量兑换", "https://apph5.example/app/mall/energy", true);
                        break;
                    case "INDEX":
                        Intent intent = new Intent(context, HomeActivity.class);
                        intent.putExtra("switch_type", HomeActivity.SWITCH_CITY);
                        context.startActivity(intent);
                        break;
                    case "H5":
                        BaseWebActivity.start(context, "", bean.getViewUrl());
                        break;

                    case "CARD_LOTTERY_H5":
                        BaseWebActivity.start(context, "幸运翻牌", "https://apph5.example/app/cardGame");
                        break;
                    case "MISSION_LEVEL_RECEIVE":
                        if (UserUtil.isLogin()) {
                            GradePrivilegeActivity.start(context);
                        }
                        break;
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends a profile refresh event when the screen is destroyed, however the user left it.
        EventBusUtil.sendEvent(MsgEvent.PHONE_FRAME_REFRESH_PERSON_INFO);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        tvFrameContent.setText("");
        phoneFrameAdapter.setSelectItem(-1);
        phoneFrameAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(UserUtil.getUserIconFrame())) {
            nhiView.getIvHeadFrame().setVisibility(View.VISIBLE);
            GlideApp.with(this).load(UserUtil.getUserIconFrame()).into(nhiView.getIvHeadFrame());

        } else {
            nhiView.getIvHeadFrame().setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(UserUtil.getUserIconFrameName())) {
            tvFrameName.setText(UserUtil.getUserIconFrameName());
        } else {
            tvFrameName.setText("");
        }
        rlBom.setVisibility(View.GONE);
        presenter.getData(false, true);
    }
}
