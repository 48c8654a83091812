/*
 * Home store page with a horizontally snapping, endlessly looping carousel of recommended entries,
 * a Lottie sign button leading to the welfare page, and a search title filled with a random hot
 * word. onCreateFragment sizes the layout, asks the presenter for data, wires the listeners, turns
 * off item animations and shows a guide page that highlights the sign button. Presenter callbacks
 * then replace the carousel list, set the title, write config values to ConfigService and flip the
 * collected state of the centered item. The carousel reports looping, virtual positions, so every
 * index into the data first goes through infiniteAdapter.getRealPosition. isSignCLick remembers a
 * sign tap made while logged out, so the LOGIN event can open the welfare page afterwards.
 */
package com.dallatec.comic.ui.store;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.EnumGlide;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.ComicStoreContract;
import com.dallatec.comic.mvp.model.GlideFinishModel;
import com.dallatec.comic.mvp.presenter.ComicStorePresenter;
import com.dallatec.comic.ui.config.bean.ConfigBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.NewPreReadActivity;
import com.dallatec.comic.ui.search.SearchActivity;
import com.dallatec.comic.ui.search.bean.HotSearchBean;
import com.dallatec.comic.ui.store.adapter.ComicStoreAdapter;
import com.dallatec.comic.ui.store.bean.ComicStore;
import com.dallatec.comic.ui.welfare.WelfareActivity;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Deprecated
public class ComicStoreFragment extends BaseMvpFragment<ComicStoreContract.IComicStorePresenter> implements ComicStoreContract.IComicStoreView {
    @BindView(R.id.home_top_bar)
    LinearLayout homeTopBar;
    @BindView(R.id.rl_pics)
    RelativeLayout rlPics;
    @BindView(R.id.item_picker)
    DiscreteScrollView itemPicker;
    @BindView(R.id.lv_home_sign)
    LottieAnimationView lvHomeSign;
    @BindView(R.id.rl_receive_notice)
    RelativeLayout rlReceiveNotice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * shopAdapter holds the real list; infiniteAdapter wraps it so the carousel repeats it without
     * end.
     */
    private ComicStoreAdapter shopAdapter;
    private InfiniteScrollAdapter infiniteAdapter;
    /**
     * Handle to the guide page, kept so a tap on the highlight can remove the guide.
     */
    private Controller controller;

    /**
     * Starts empty, so the adapter is built before any data arrives. The click handler indexes
     * this field, while the collection callbacks index shopAdapter.getData().
     */
    private List<ComicStore> data = new ArrayList<>();

    @Override
    protected void handleEvent(EventBean bean) {
        super.handleEvent(bean);
        switch (bean.getCode()) {
            // The payload is a Boolean. true plays the sign animation; false freezes it on its
            // last frame and hides the notice if an animator is active. A null payload is ignored.
            case 17:
                if (bean.getData() != null) {
                    boolean isReceiving = (Boolean) bean.getData();
                    if (isReceiving) {
                        lvHomeSign.playAnimation();
                    } else {
                        // Setting progress to 1 before pausing leaves the animation still on its
                        // final frame instead of wherever it was.
                        lvHomeSign.setProgress(1);
                        lvHomeSign.pauseAnimation();
                        if (noticeAnimator != null) {
                            rlReceiveNotice.setVisibility(View.GONE);
                            noticeAnimator.cancel();
                            noticeAnimator = null;
                        }
                    }
                }
                break;
            // Reloads the page after login. If the login was started by a sign tap, the flag is
            // cleared first and the welfare page opens, so it opens once per tap.
            case MsgEvent.LOGIN:
                presenter.getData(false);
                if (isSignCLick) {
                    isSignCLick = false;
                    WelfareActivity.start(getActivity());
                }
                break;
            case 27:
                // Drops a pending sign tap without opening the welfare page.
                isSignCLick = false;
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_comic_store;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstance) {
        // Pull-to-refresh is off, so the refresh listener below only runs if refreshing is enabled
        // elsewhere.
        refreshLayout.setEnableRefresh(false);
        initScreen();
        // initAdapter must run before initListener, because initListener attaches to shopAdapter,
        // which is created here.
        initAdapter();
        initListener();
        closeDefaultAnimator(itemPicker);
        presenter.getHotSearch();
        setGuide();
    }

    private void initScreen() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) homeTopBar.getLayoutParams();
        // The top bar gets 10% of the screen height, e.g. 1920 px gives 192 px.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(getActivity()) * 0.1);
        homeTopBar.setLayoutParams(layoutParams);

        // The carousel starts below the bar and the status bar, e.g. 192 + 72 = 264 px top margin,
        // and keeps 55dp free at the bottom.
        double topHeight = ScreenUtils.getScreenHeight(getActivity()) * 0.1 + ScreenUtils.getStatusBarHeight(getActivity());
        RelativeLayout.LayoutParams pParams = (RelativeLayout.LayoutParams) rlPics.getLayoutParams();
        pParams.setMargins(0, (int) topHeight, 0, ScreenUtils.dp2px(55));
        rlPics.setLayoutParams(pParams);
    }

    private void initAdapter() {
        itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
        itemPicker.setItemTransitionTimeMillis(150);
        // Items away from the center shrink to as little as 89% of their size, and snapping to the
        // next item takes 150 ms.
        itemPicker.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.89f).build());
        // Data is requested before the adapter exists, so the adapter starts from the still-empty
        // data list and gets the result through getDataSuccess.
        presenter.getData(true);
        shopAdapter = new ComicStoreAdapter(data);
        // The wrapper repeats the list, so virtual positions that differ by the list size map to
        // the same real item.
        infiniteAdapter = InfiniteScrollAdapter.wrap(shopAdapter);
        itemPicker.setAdapter(infiniteAdapter);
    }

    private void initListener() {
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is virtual; this converts it to an index into data.
                final int realPostion = infiniteAdapter.getRealPosition(position);
                if (data.get(realPostion) == null) {
                    return;
                }
                // Only the centered item reacts. A tap on a side item returns without statistics,
                // animation or navigation.
                int currentItem = infiniteAdapter.getRealPosition(itemPicker.getCurrentItem());
                if (realPostion != currentItem) {
                    return;
                }
                setBaiDuStatistics(realPostion);
                startClickAnim(view);

                //以动画效果结束后执行
                HandlerUtils.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        ComicStore info = data.get(realPostion);
                        // COMIC entries open NewPreReadActivity with a null argument. Entries of
                        // other types, and ACTIVITY entries with other openViewType values, do
                        // nothing.
                        if ("COMIC".equals(info.getType())) {
                            NewPreReadActivity.start(getActivity(), null, true);
                        } else if ("ACTIVITY".equals(info.getType())) {
                            String openViewType = info.getOpenViewType();
                            if ("H5".equals(openViewType)) {
                                // params must be a JSON object string. optString returns "" for a
                                // missing key, so a missing url opens nothing. A parse failure is
                                // caught and only printed.
                                try {
                                    String params = info.getParams();
                                    JSONObject jsonObject = new JSONObject(params);
                                    String url = jsonObject.optString("url");
                                    String title = jsonObject.optString("title");

                                    if (!TextUtils.isEmpty(url)) {
                                        BaseWebActivity.start(getActivity(), title, url);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if ("WELFARE_CENTER".equals(openViewType)) {
                                // Without login this only opens the login dialog and does not set
                                // isSignCLick, so the welfare page does not open by itself after
                                // login.
                                if (!UserUtil.isLogin()) {
                                    LoginDialogActivity.start(getActivity());
                                    return;
                                }
                                WelfareActivity.start(getActivity());
                            }
                        }
                    }
                }, 300);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh, called back by the presenter, stops the refresh indicator.
                presenter.getData(false);
            }
        });
    }

    @Override
    public void getDataSuccess(List<ComicStore> data, boolean isMissionReward) {
        // A null or empty result is ignored, keeping the previous list and the sign animation
        // state.
        if (data != null && data.size() > 0) {
            saveLocationArray(data);
            this.data = data;
            // Keeping as many offscreen items as there are entries lets all of them stay laid out
            // on both sides of the center.
            itemPicker.setOffscreenItems(this.data.size());
            shopAdapter.setNewData(data);

            // Same sign-animation handling as the Boolean event in handleEvent.
            if (isMissionReward) {
                lvHomeSign.playAnimation();
            } else {
                lvHomeSign.setProgress(1);
                lvHomeSign.pauseAnimation();
                if (noticeAnimator != null) {
                    rlReceiveNotice.setVisibility(View.GONE);
                    noticeAnimator.cancel();
                    noticeAnimator = null;
                }
            }
        }
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.lv_home_sign, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_home_sign:
                if (UserUtil.isLogin()) {
                    WelfareActivity.start(getActivity());
                } else {
                    // Remembered so the LOGIN event opens the welfare page after a successful
                    // login.
                    isSignCLick = true;
                    LoginDialogActivity.start(getActivity());
                }
                break;
            case R.id.tv_title:
                // Passes whatever the title shows to the search page, which is the search hint
                // text when no hot word was loaded.
                String hotWord = tvTitle.getText().toString();
                SearchActivity.start(getActivity(), hotWord);
                break;
        }
    }

    @Override
    public ComicStoreContract.IComicStorePresenter getPresenter() {
        return new ComicStorePresenter();
    }

    /**
     * Stores the ids of entries with sourceArray 1 and a positive id as a JSON array, e.g. ids 5
     * and 9 give "[5,9]". When no entry matches, nothing is written and the stored value stays as
     * it was.
     */
    private void saveLocationArray(List<ComicStore> data) {

        List<Integer> locationArray = new ArrayList<>();
        for (ComicStore info : data) {
            if (info.getSourceArray() == 1 && info.getId() > 0) {
                locationArray.add(info.getId());
            }
        }

        if (locationArray.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(locationArray);
            if (!TextUtils.isEmpty(json)) {
                ConfigService.saveValue("home_recommend_comic", json);
            }
        }
    }

    @Override
    public void getHotSearchFail() {
        tvTitle.setText(ResUtil.getString(R.string.search_hint));
    }

    @Override
    public void getHotSearchSuccess(List<HotSearchBean> accurateBeans) {
        if (accurateBeans != null && accurateBeans.size() > 0) {
            try {
                // Math.random() is below 1, so the index falls in 0..size-1, e.g. size 4 gives 0
                // to 3.
                int position = (int) (Math.random() * accurateBeans.size());
                tvTitle.setText(accurateBeans.get(position).getName());
            } catch (Exception e) {
                tvTitle.setText(ResUtil.getString(R.string.search_hint));
            }
        } else {
            tvTitle.setText(ResUtil.getString(R.string.search_hint));
        }
    }

    @Override
    public void checkConfigVersion(int version) {
        // Defaults to -1 when nothing is stored, so the first check with any version of 0 or more
        // fetches the config. With server 3 and local 2 it fetches; with equal versions it does
        // not.
        int localVersion = ConfigService.getIntValue("config_version",-1);
        if(version > localVersion){
            // 请求数据
            presenter.obtainConfig();
        }
    }

    @Override
    public void obtainConfigFail() {

    }

    @Override
    public void obtainConfigSuccess(ConfigBean config) {
        if (config == null) {
            return;
        }

        // 本地配置应该同步最新版本号
        ConfigService.saveValue("config_version",config.getVersion());

        // 保存评论颜色数组
        if(!TextUtils.isEmpty(config.getTextColors())){
            ConfigService.saveValue("comment_text_color_array",config.getTextColors());
        }

        // 应用商店包名列表
        if(!TextUtils.isEmpty(config.getStorePackages())){
            ConfigService.saveValue("app_store_market_list",config.getStorePackages());
        }

        // 弹幕文字颜色
        if(!TextUtils.isEmpty(config.getBarrageTextColors())){
            ConfigService.saveValue("barrage_text_color_array",config.getBarrageTextColors());
        }

        // 勋章信息
        if(!TextUtils.isEmpty(config.getMedals())){
            ConfigService.saveValue("medals_config_array",config.getMedals());
        }

        // 弹幕文字
        if(!TextUtils.isEmpty(config.getBarrageTemplates())){
            ConfigService.saveValue("barrageTemplates",config.getBarrageTemplates());
        }

        // 投票面值
        if(!TextUtils.isEmpty(config.getVoteMonthlyTickets())){
            ConfigService.saveValue("vote_monthly_tickets",config.getVoteMonthlyTickets());
        }

        // 月票面值
        if(!TextUtils.isEmpty(config.getMonthlyTicketProducts())){
            ConfigService.saveValue("monthly_ticket_products",config.getMonthlyTicketProducts());
        }

        // 漫币面值
        if(!TextUtils.isEmpty(config.getProducts())){
            ConfigService.saveValue("comic_products",config.getProducts());
        }
    }

    @Override
    public void collectionComicSuccess() {
        // Acts on whichever item is centered now, converted to its real index, then marks it
        // collected and rebinds that row.
        int realPosition = infiniteAdapter.getRealPosition(itemPicker.getCurrentItem());
        shopAdapter.getData().get(realPosition).setCollected(true);
        shopAdapter.notifyItemChanged(realPosition);
    }

    @Override
    public void delCollectionComicSuccess() {
        // Same as collectionComicSuccess, but clears the collected flag.
        int realPosition = infiniteAdapter.getRealPosition(itemPicker.getCurrentItem());
        shopAdapter.getData().get(realPosition).setCollected(false);
        shopAdapter.notifyItemChanged(realPosition);
    }

    /**
     * Zero durations and no change animations make notifyItemChanged swap the row at once, with no
     * fade between the old and new views.
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Cancelled and set to null together with hiding the notice, in handleEvent, getDataSuccess
     * and onDestroy.
     */
    ObjectAnimator noticeAnimator;

    /**
     * Positions are reported one-based, e.g. real index 0 is sent as "推荐banner1" with value "1".
     */
    private void setBaiDuStatistics(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("推荐banner" + (position + 1), "1");
        StatService.onEvent(context, "tuijianbanner", "推荐banner", 1, map);
    }

    /**
     * Pending sign tap made while logged out, read by the LOGIN event.
     */
    private boolean isSignCLick = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Any hide or show drops the pending sign tap, so a later login does not jump to the
        // welfare page.
        isSignCLick = false;
    }

    private void setGuide() {
        // A tap on the highlighted sign button removes the guide and then behaves like a tap on
        // the sign button itself.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (controller != null) {
                            controller.remove();
                        }

                        if (UserUtil.isLogin()) {
                            WelfareActivity.start(getActivity());
                        } else {
                            isSignCLick = true;
                            LoginDialogActivity.start(getActivity());
                        }
                    }
                })
                .build();

        controller = NewbieGuide.with(this)
                .setLabel("comicStoreFragment")//设置引导页标识【可选】
                .addGuidePage(GuidePage.newInstance()
                        .setBackgroundColor(Color.parseColor("#B3000000"))
                        .addHighLightWithOptions(lvHomeSign, HighLight.Shape.CIRCLE, 0, ScreenUtils.dp2px(5), options)
                        .setLayoutRes(R.layout.guide_1)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller com) {
                                RelativeLayout flGuide = view.findViewById(R.id.flGuide);
                                int rightMargin = ScreenUtils.dp2px(15);
                                int[] location = new int[2];
                                lvHomeSign.getLocationInWindow(location);
                                // The hint is placed by padding, not margins. Top is the icon's
                                // window y minus its height plus 10dp; right is the screen width
                                // minus the icon's x plus 15dp. E.g. x=900, y=200, height 120,
                                // width 1080, with 10dp=30 and 15dp=45, gives top 110 and right
                                // 225.
                                int topMargin = location[1] - lvHomeSign.getHeight() + ScreenUtils.dp2px(10);
                                int width = ScreenUtils.getScreenWidth(getContext());
                                rightMargin = width - location[0] + rightMargin;
                                int leftMargin = flGuide.getPaddingLeft();
                                int bottomMargin = flGuide.getPaddingBottom();
                                flGuide.setPadding(leftMargin, topMargin, rightMargin, bottomMargin);

                                TextView tvHide = view.findViewById(R.id.tvHide);
                                tvHide.setText("每日都可进入此界面领取福利哟~");
                            }
                        })
                ).setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Removing the guide reports the HOME_PAGE guide as finished.
                        GlideFinishModel glideFinishModel = new GlideFinishModel();
                        glideFinishModel.finishGlide(EnumGlide.HOME_PAGE);
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // HandlerUtils, which queued the delayed navigation, is cleared after the animator is
        // cancelled.
        if (noticeAnimator != null) {
            noticeAnimator.cancel();
            noticeAnimator = null;
        }
        HandlerUtils.clear();
    }

    /**
     * The view shrinks to 95% and returns on both axes together over 300 ms, easing out.
     */
    private void startClickAnim(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.95f, 1f);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.95f, 1f);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(xAnimator).with(yAnimator);
        animatorSet.start();
    }
}
