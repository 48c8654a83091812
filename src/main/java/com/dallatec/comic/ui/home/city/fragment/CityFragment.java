/*
 * Hosts a tabbed section of the home screen: a ViewPager of three child fragments under a
 * MagicIndicator title strip, plus a queue of activity popups refreshed once per day. Creation
 * builds the pager and strip, then checks the popup cache, reusing today's stored JSON or asking
 * the presenter, whose getActivitysSuccess callback stores it and shows the first entry. The first
 * tab reports its scroll fraction through scrollPercent, which fades the top bar and switches the
 * titles between a white style and a dark style. indexNow, updated on page selection, gates that
 * fading and picks the bold title. Bus events and visibility changes trigger popup checks again or
 * refresh child lists.
 */
package com.dallatec.comic.ui.home.city.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.ActivityJsonUtil;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.ActivityDialog;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.ICityContract;
import com.dallatec.comic.mvp.presenter.CityPresenter;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.details.JumpSourceEnum;
import com.dallatec.comic.ui.details.adapter.ViewPagerAdapter;
import com.dallatec.comic.ui.home.city.TopBarScrollListener;
import com.dallatec.comic.ui.home.city.activity.AmwayListFragment;
import com.dallatec.comic.ui.home.city.fragment.newall.NewAllFragment;
import com.dallatec.comic.ui.home.mine.bean.ActivitysBean;
import com.dallatec.comic.ui.home.mine.msg.MsgDetailsActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.init.bean.JumpExtrasBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.rank.RankingFragment;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.ui.welfare.WelfareActivity;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.MenuBarUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.util.WxUtil;
import com.dallatec.comic.widget.tab.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CityFragment extends BaseMvpFragment<ICityContract.ICityPresenter>
        implements ICityContract.ICityView, TopBarScrollListener {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_city_top)
    LinearLayout llCityTop;

    private ViewPagerAdapter viewPagerAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Replaced on every changeTitleBarStyle call, because title colors are fixed when each title
     * view is built.
     */
    CommonNavigatorAdapter navigatorAdapter;
    String[] tabTitles;
    RecommendFragment recommendFragment;
    AmwayListFragment amwayFragment;
    RankingFragment rankingFragment;
    NewAllFragment newAllFragment;
    /**
     * Holds the popup currently on screen; showActivityDialog returns early while it is showing,
     * so only one popup is open at a time.
     */
    ActivityDialog activityDialog;
    /**
     * Set in onHiddenChanged as the inverse of the hidden flag.
     */
    boolean visible = false;
    /**
     * Mirrors the selected pager position; scrollPercent ignores scroll reports unless it is 0,
     * and the title builder makes this index bold.
     */
    private int indexNow = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_city;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // initTabLayout runs first so the pager has its adapter and listeners before anything else
        // runs; loadDialogData(true) is a separate presenter request, and the login event later
        // calls it with false.
        initTabLayout();
        initListener();
        checkHomeDialog();
        presenter.loadDialogData(true);
    }

    /**
     * 检查弹窗
     */
    private void checkHomeDialog() {
        String time = ConfigService.getStringValue("home_dialog_time");
        Date date = new Date();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        String reportDate = sdf.format(date);
        LogUtil.loge("checkHomeDialog", time + "/" + reportDate);
        String json = ConfigService.getStringValue("home_dialog_json_string");
        // A fetch happens when no day is stored, the stored day differs from today's yyyy-MM-dd
        // string, or the stored JSON is empty. An empty reply saved earlier today therefore leads
        // to another fetch on every check; otherwise the first cached entry is shown without a
        // network call.
        if (TextUtils.isEmpty(time) || !TextUtils.equals(reportDate, time) || TextUtils.isEmpty(json)) {
            // The cached list is cleared before today's request; getActivitysSuccess then saves
            // the new day and, if not empty, the new JSON.
            ConfigService.saveValue("home_dialog_json_string", "");
            presenter.getActivitys(reportDate);
        } else {
            List<ActivitysBean> beanList = ActivityJsonUtil.getActivitys();
            if (beanList != null && beanList.size() > 0) {
                showActivityDialog(beanList.get(0));
            }
        }
    }

    private void initListener() {
    }

    private void initNavigator() {
        // Resets to the first tab so title styling and scrollPercent agree with setCurrentItem(0)
        // below.
        indexNow = 0;
        tabTitles = ResUtil.getArray(R.array.city_tab);
        List<Fragment> fragmentList = new ArrayList<>();
        // getFragment looks up a page the child FragmentManager may already hold, for example
        // after the host is recreated. Reusing it avoids a second instance, and the cast assumes
        // each position always holds the same fragment type.
        recommendFragment = getFragment(0) == null ? new RecommendFragment() : (RecommendFragment) getFragment(0);
        recommendFragment.setListener(this);
        fragmentList.add(recommendFragment);
        // Only the first two pages get this fragment as their TopBarScrollListener; the third page
        // is added without one.
        rankingFragment = getFragment(1) == null ? new RankingFragment() : (RankingFragment) getFragment(1);
        rankingFragment.setListener(this);
        fragmentList.add(rankingFragment);
        newAllFragment = getFragment(2) == null ? new NewAllFragment() : (NewAllFragment) getFragment(2);
        fragmentList.add(newAllFragment);
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(viewPagerAdapter);

        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);

        viewPager.setCurrentItem(0);
        // The limit equals the page count (3), so every page stays alive and keeps its state when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // The pager was just set to 0, so this always takes the white (top) style, and that call
        // also builds the navigator's first adapter.
        if (viewPager.getCurrentItem() == 0) {
            changeTitleBarStyle(true);
        } else {
            changeTitleBarStyle(false);
        }
    }

    /**
     * Builds a fresh adapter for the title strip and attaches it. The colors are captured into
     * each title view, and the size and weight depend on indexNow at build time, so this runs
     * again whenever the style changes.
     */
    private void initTabColor(@ColorRes int selectedColor, @ColorRes int normalColor) {
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means the strip draws no underline or other indicator, only the
                // titles.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                LogUtil.loge("IPagerTitleView", "" + index);
                // The current tab is drawn bold at 19dip and the others normal at 17dip. Scale and
                // color transitions between pages come from ScaleTransitionPagerTitleView and the
                // selected and normal colors.
                if (indexNow == index) {
                    simplePagerTitleView.setTextAppearance(context, R.style.boldTextStyle);
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                    LogUtil.loge("IPagerTitleView_se", "" + index);
                } else {
                    simplePagerTitleView.setTextAppearance(context, R.style.ComicTextNormalStyle);
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                }
                simplePagerTitleView.setSelectedColor(selectedColor);
                simplePagerTitleView.setNormalColor(normalColor);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap only moves the pager; onPageSelected then updates indexNow,
                        // the bar style and the host activity.
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }
        };

        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers are shown between titles, but the drawable reports 0 intrinsic width, so no gap
        // is added.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return 0;
            }
        });
    }

    private void initTabLayout() {
        initNavigator();
        // Forwards the pager's scroll and selection callbacks to the indicator so the strip
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // indexNow must be updated before scrollPercent runs below, because scrollPercent
                // returns early unless indexNow is 0.
                indexNow = position;
                switch (position) {
                    case 0:
                        // Going back to the first tab restores the style that matches how far its
                        // list is scrolled, instead of always using white.
                        if (recommendFragment != null) {
                            scrollPercent(recommendFragment.getScrollDyPercent());
                        } else {
                            changeTitleBarStyle(true);
                        }
                        break;

                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        changeTitleBarStyle(false);
                        break;
                }
                // The host is cast to HomeActivity, so this fragment assumes it is hosted there;
                // the position is passed on through setCityIndex.
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).setCityIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // On every tab except the first, both menu-bar callbacks set the dark title style again.
        MenuBarUtils.setNavigationListener(getView(), new MenuBarUtils.NavigationListener() {
            @Override
            public void hide() {
                if (viewPager.getCurrentItem() != 0) {
                    changeTitleBarStyle(false);
                }
            }

            @Override
            public void show(int scrollY) {
                if (viewPager.getCurrentItem() != 0) {
                    changeTitleBarStyle(false);
                }
            }
        });
    }

    @Override
    public void getData() {
    }

    /**
     * The 50 ms delay lets a caller switch tabs right after showing this fragment; the null check
     * covers a view that was unbound while the post was pending.
     */
    public void switchTab(final int position) {
        HandlerUtils.postDelay(new Runnable() {
            @Override
            public void run() {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        },50);
    }

    /**
     * A popup for one entry from the cached activity list. Handled jumps and the close button both
     * call removeBean and dismiss; onClose also opens the next remaining entry, if any.
     */
    private void showActivityDialog(final ActivitysBean data) {
        if (activityDialog != null && activityDialog.isShowing()) {
            return;
        }
        activityDialog = new ActivityDialog(getActivity(), data);
        activityDialog.setListener(new ActivityDialog.ActivityClickListener() {
            @Override
            public void onActivityClick(JumpExtrasBean jumpExtras, String checkEventId) {
                if (jumpExtras == null) {
                    return;
                }
                Map<String, String> kv = new HashMap<String, String>();
                // Sends a statistics event through StatService, with the clicked entry's event id
                // under a fixed key.
                kv.put(String.format("活动弹窗%s",1),checkEventId);
                StatService.onEvent(getActivity(), "huodongtanchuang", "活动弹窗", 1, kv);
                LogUtil.loge("onPageClick", checkEventId + "");
                // Dispatch uses the view_v2 string. Branches that open a screen fall through to
                // removeBean and dismiss at the end. The login-gated branches, MINI,
                // CARD_LOTTERY_H5 and unknown types return early, which leaves the popup open and
                // the entry in the list.
                if ("COMIC_DETAILS_CATALOGS".equals(jumpExtras.getView_v2())) {
                    String comicId = jumpExtras.getComicId();
                    String comicOrder = jumpExtras.getOrder();
                    Intent intent = new Intent(context, ComicDetailsActivity.class);
                    // Integer.valueOf throws NumberFormatException when comicId is null or not a
                    // decimal integer, so the entry must carry a numeric id.
                    intent.putExtra("comicId", Integer.valueOf(comicId));
                    intent.putExtra("comicOrder", comicOrder);
                    intent.putExtra("jumpSource", JumpSourceEnum.BANNER.getType());
                    context.startActivity(intent);
                } else if("H5".equals(jumpExtras.getView_v2())){
                    Intent intent = new Intent(context, BaseWebActivity.class);
                    String title = jumpExtras.getTitle();
                    String url = jumpExtras.getUrl();
                    intent.putExtra("web_title", title);
                    intent.putExtra("web_url", url);
                    context.startActivity(intent);
                } else if ("COMIC_DETAILS".equals(jumpExtras.getView_v2())) {
                    String id = jumpExtras.getComicId();
                    Intent intent = new Intent(context, ComicDetailsActivity.class);
                    intent.putExtra("comicId", Integer.valueOf(id));
                    intent.putExtra("tabIndex", 0);
                    intent.putExtra("jumpSource", JumpSourceEnum.BANNER.getType());
                    context.startActivity(intent);
                } else if ("COMIC_READ_CHAPTER".equals(jumpExtras.getView_v2())) {
                    String comicId = jumpExtras.getComicId();
                    String chapterId = jumpExtras.getChapterId();
                    Intent intent = new Intent(context, ReaderActivity.class);
                    intent.putExtra("intent_reader", Integer.valueOf(comicId));
                    intent.putExtra("intent_reader_chapterId", Integer.valueOf(chapterId));
                    context.startActivity(intent);
                } else if ("WELFARE_CENTER".equals(jumpExtras.getView_v2())) {
                    // When the user is not logged in, only the login screen opens; the popup
                    // stays, so the same entry can be tapped again after login.
                    if (!UserUtil.isLogin()) {
                        LoginDialogActivity.start(getActivity());
                        return;
                    }
                    Intent i = new Intent(context, WelfareActivity.class);
                    context.startActivity(i);
                } else if ("JINGXUAN".equals(jumpExtras.getView_v2())) {
                    Intent i = new Intent(context, HomeActivity.class);
                    // Asks HomeActivity to switch to this section at tab 0 through the switch_type
                    // and cityIndex extras.
                    i.putExtra("switch_type", HomeActivity.SWITCH_CITY);
                    i.putExtra("cityIndex", 0);
                    context.startActivity(i);
                } else if ("TUIJIAN".equals(jumpExtras.getView_v2())) {
                    Intent i = new Intent(context, HomeActivity.class);
                    i.putExtra("switch_type", HomeActivity.SWITCH_HOME);
                    context.startActivity(i);
                } else if ("INTEGRAL_MALL".equals(jumpExtras.getView_v2())){
                    if (!UserUtil.isLogin()) {
                        LoginDialogActivity.start(getActivity());
                        return;
                    }
                    Intent i = new Intent(context, BaseWebActivity.class);
                    i.putExtra("web_title", "能量兑换");
                    i.putExtra("web_url", "https://h5.comics.example/app/mall/energy");
                    context.startActivity(i);
                } else if ("MSG_DETAILS".equals(jumpExtras.getView_v2())) {
                    if (!UserUtil.isLogin()) {
                        LoginDialogActivity.start(getActivity());
                        return;
                    }
                    String msgId = jumpExtras.getMessageNotificationId();
                    Intent i = new Intent(context, MsgDetailsActivity.class);
                    i.putExtra("msg_id", msgId);
                    context.startActivity(i);
                } else if ("MINI".equals(jumpExtras.getView_v2())) {
                    WxUtil wxUtil = new WxUtil(context);
                    wxUtil.jumpWXLaunchMiniProgram(jumpExtras.getMiniName(), jumpExtras.getUrl());
                    return;
                } else if ("CARD_LOTTERY_H5".equals(jumpExtras.getView_v2())) {
                    // UserUtil.checkLogin gates the web page here; whatever the login state, the
                    // branch returns without dismissing the popup.
                    if (UserUtil.checkLogin(context)) {
                        BaseWebActivity.start(context, "幸运翻牌", "https://h5.comics.example/app/cardGame");
                    }
                    return;
                } else {
                    return;
                }
                // Reached only by branches that started a screen: the entry is removed from the
                // stored list so it will not be shown again.
                ActivityJsonUtil.removeBean();
                activityDialog.dismiss();
            }

            @Override
            public void onClose() {
                ActivityJsonUtil.removeBean();
                activityDialog.dismiss();
                // After removal, the first remaining entry is shown at once, so closing moves
                // through the list one popup at a time.
                if (ActivityJsonUtil.getActivitys() != null && ActivityJsonUtil.getActivitys().size() > 0) {
                    showActivityDialog(ActivityJsonUtil.getActivitys().get(0));
                }
            }
        });
        activityDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; switchTab posts its delayed tab change through the same
        // HandlerUtils.
        HandlerUtils.clear();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        // A teenager-mode close and a login both reload dialog data, with flags true and false.
        // The refresh events pass their data to child lists that exist.
        switch (eventBean.getCode()) {
            case MsgEvent.TEENAGERS_MODE_CLOSE:
                presenter.loadDialogData(true);
                break;
            case MsgEvent.LOGIN:
                presenter.loadDialogData(false);
                break;
            case MsgEvent.NOTICE_REFRESH_WALL_PRAISE_LIST:
                // The event data must be an Integer; any other type makes this cast throw
                // ClassCastException.
                int id = (int) eventBean.getData();
                if (recommendFragment != null) {
                    recommendFragment.refreshPraiseList(id);
                }
                if (amwayFragment != null) {
                    amwayFragment.refreshPraiseList(id);
                }
                break;

            case MsgEvent.NOTICE_REFRESH_WALL_SHARE_LIST:
                if (amwayFragment != null) {
                    int shareId = (int) eventBean.getData();
                    amwayFragment.refreshShare(shareId);
                }
                break;
        }
    }

    @Override
    public ICityContract.ICityPresenter getPresenter() {
        return new CityPresenter();
    }

    /**
     * isTop picks white titles (70% white when not selected) for the first tab's transparent top
     * area; otherwise it picks the tab-selected color and 70% black. Resource ids are resolved to
     * color ints before the navigator is rebuilt.
     */
    public void changeTitleBarStyle(boolean isTop) {
        @ColorRes int selectedColor;
        @ColorRes int normalColor;
        if (isTop) {
            selectedColor = R.color.white;
            normalColor = R.color.white_percent_70;
        } else {
            selectedColor = R.color.tab_selected_color;
            normalColor = R.color.black_percent_70;
        }
        initTabColor(ResUtil.getColor(selectedColor), ResUtil.getColor(normalColor));

    }

    @Override
    public void getActivitysSuccess(String json, String date) {
        //保存时间
        ConfigService.saveValue("home_dialog_time", date);
        // The day is saved even when the JSON is empty. checkHomeDialog still fetches again in
        // that case, because it also requires non-empty stored JSON.
        if (!TextUtils.isEmpty(json)) {
            //保存json
            ConfigService.saveValue("home_dialog_json_string", json);

            LogUtil.loge("getActivity", json);
            List<ActivitysBean> beanList = ActivityJsonUtil.getActivitys();
            if (beanList != null && beanList.size() > 0) {
                showActivityDialog(beanList.get(0));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The popup check runs only when HomeActivity reports this section as the current one, so
        // resuming on another section shows no popup.
        if (((HomeActivity)getActivity()).getNowIndex() == HomeActivity.SWITCH_CITY) {
            checkHomeDialog();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visible = !hidden;
        // The recommend page receives the hidden flag so it can change its banner state while this
        // fragment is not shown.
        if (recommendFragment != null) {
            recommendFragment.changAdapterBannerState(hidden);
        }
        // Becoming visible runs the daily popup check again, so switching back to this section can
        // show a pending popup.
        if (visible) {
            checkHomeDialog();
        }
    }

    /**
     * Builds the tag "android:switcher:<pager id>:<item id>" and looks it up in the child
     * FragmentManager. Before an adapter exists, the position itself is used: with pager id 100,
     * position 1 gives "android:switcher:100:1". Returns null if no such fragment is attached.
     */
    public Fragment getFragment(int position) {
        String name;
        if (viewPagerAdapter != null) {
            name = "android:switcher:" + viewPager.getId() + ":" + viewPagerAdapter.getItemId(position);
        } else {
            name = "android:switcher:" + viewPager.getId() + ":" + position;
        }
        return getChildFragmentManager().findFragmentByTag(name);
    }

    @Override
    public void scrollPercent(float percent) {
        // Only the first tab fades the bar; reports from other pages are ignored.
        if (indexNow != 0) {
            return;
        }
        // The top bar stays white, with its alpha taken from percent through UiUtil.changeAlpha.
        llCityTop.setBackgroundColor(UiUtil.changeAlpha(ResUtil.getColor(R.color.white), percent));
        LogUtil.loge("scrollPercent", percent + "");
        // Titles switch to the dark style at half scroll: 0.3 keeps white titles, while 0.5 or 0.6
        // makes them dark to suit the lighter bar.
        changeTitleBarStyle(percent >= 0.5 ? false : true);
    }
}
