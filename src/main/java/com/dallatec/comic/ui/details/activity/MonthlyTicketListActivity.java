/*
 * Shows a comic's monthly-ticket ranking screen: a header with cover, ranking, gap to the next
 * place and the user's own rank, above two MonthlyTicketListFragment pages ("MONTH" and "ALL") in
 * a ViewPager with a MagicIndicator tab strip. onCreateActivity runs initTitle, which reads
 * comicId, builds the pages and tabs, shows loading and wires the MonthlyTicketView panel whose
 * buy and send actions go through the presenter. The fragments get this activity as their
 * listener, and its data, failure and scroll callbacks fill the header and recolour the tab strip.
 * Reloads after login, retry or sending are asked for by broadcasting REFRESH_MONTHLY_TICKET over
 * EventBus, which is enabled for this screen.
 */
package com.dallatec.comic.ui.details.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.MonthRewardDialog;
import com.dallatec.comic.dialog.SendTicketSuccessDialog;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.MonthlyTicketContract;
import com.dallatec.comic.mvp.presenter.MonthlyTicketPresenter;
import com.dallatec.comic.ui.details.adapter.ViewPagerAdapter;
import com.dallatec.comic.ui.details.bean.MonthlyTicketBean;
import com.dallatec.comic.ui.details.fragment.MonthlyTicketListFragment;
import com.dallatec.comic.ui.details.listener.MonthlyTicketListener;
import com.dallatec.comic.ui.home.mine.bean.RechargeBackBean;
import com.dallatec.comic.ui.home.mine.buy.PayActivity;
import com.dallatec.comic.ui.home.mine.buy.RechargeNoticeDialog;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;
import com.dallatec.comic.util.ActivityUtil;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;
import com.dallatec.comic.widget.tab.ColorFlipPagerTitleView;
import com.dallatec.comic.widget.view.MonthlyTicketView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MonthlyTicketListActivity extends BaseMvpActivity<MonthlyTicketContract.IMonthlyTickePresenter> implements MonthlyTicketContract.IMonthlyTicketView, MonthlyTicketListener {
    @BindView(R.id.toolbarContainer)
    LinearLayout toolbarContainer;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_differCount)
    TextView tvDifferCount;
    @BindView(R.id.tv_monthly_ticket_number)
    TextView tvMonthlyTicketNumber;
    @BindView(R.id.tv_comic_name)
    TextView tvComicName;
    @BindView(R.id.iv_cover)
    RoundedImageView ivCover;
    @BindView(R.id.tv_me_number)
    TextView tvMeNumber;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.tv_me_number2)
    TextView tvMeNumber2;
    @BindView(R.id.nhiView)
    NormalHeadIconView nhiView;
    @BindView(R.id.tv_monthlyTicketCount)
    TextView tvMonthlyTicketCount;
    @BindView(R.id.viewTab)
    View viewTab;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.read_ticket)
    MonthlyTicketView readTicketView;
    /**
     * Created once in initTabLayout; initTabColor gives it a new adapter each time the tab colours
     * change.
     */
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private String[] titles;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Background of viewTab with only the top corners rounded; built in initTitle after the pages
     * exist, and recoloured by scrollListener.
     */
    private GradientDrawable gradientDrawable;
    /**
     * Last colour applied by scrollListener; it starts at 0, so the first call with any other
     * colour repaints the tab background.
     */
    private int currentColor;
    /**
     * 漫画Id
     */
    private int comicId;

    /**
     * The avatar and frame are reloaded on every resume, so changes made while another screen was
     * on top show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GlideImgUtils.loadHeader(nhiView.getIvHeadIcon(), UserUtil.getUserImg());
        if (TextUtils.isEmpty(UserUtil.getUserIconFrame())) {
            // INVISIBLE rather than GONE keeps the frame's space, so the avatar does not shift
            // when there is no frame.
            nhiView.getIvHeadFrame().setVisibility(View.INVISIBLE);
        } else {
            GlideImgUtils.bindNetImageFrame(nhiView.getIvHeadFrame(), UserUtil.getUserIconFrame());
            nhiView.getIvHeadFrame().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 登录Ui显示
     */
    private void handleLoginUi() {
        // Only called after data arrives, so the visible login state matches the last successful
        // load rather than the current moment.
        if (UserUtil.isLogin()) {
            tvMeName.setVisibility(View.VISIBLE);
            tvMeNumber2.setVisibility(View.VISIBLE);
            tvMonthlyTicketCount.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
        } else {
            tvMeName.setVisibility(View.GONE);
            tvMeNumber2.setVisibility(View.GONE);
            tvMonthlyTicketCount.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The header colour follows the newly selected page's own scroll position, so
                // switching pages repaints it from that fragment's stored percent.
                Fragment fragment = getFragment(position);
                // null when the page's fragment has not been added to the fragment manager yet, in
                // which case the colour is left as is.
                if (fragment != null) {
                    if (fragment instanceof MonthlyTicketListFragment) {
                        MonthlyTicketListFragment ticketListFragment = (MonthlyTicketListFragment) fragment;
                        float percent = ticketListFragment.getScrollDyPercent();
                        scrollListener(percent);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化指示器颜色
     *
     * @param textColor 标题文字颜色
     * @param color     指示器颜色
     */
    private void initTabColor(final int textColor, final int color) {
        // A fresh adapter captures the two colours; selected and normal title colours are both
        // textColor.
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles must be loaded before the navigator asks for its count, which
                // initTabLayout ensures.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles[i]);
                simplePagerTitleView.setTextAppearance(context, R.style.boldTextStyle);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                simplePagerTitleView.setSelectedColor(textColor);
                simplePagerTitleView.setNormalColor(textColor);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the indicator at the fixed 15dp width set below instead of
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(color);
                return indicator;
            }
        };
        // Setting the new adapter and re-attaching the navigator makes the titles and indicator
        // redraw with the new colours.
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 初始化 tablayout
     */
    private void initTabLayout() {
        // The tab count comes from this array while the pager holds two fragments, so the array
        // must keep two entries to stay in step.
        titles = ResUtil.getArray(R.array.monthly_ticket_list);
        List<Fragment> fragments = new ArrayList<>();
        // Both pages get the same comicId and differ only in the type string; each reports back to
        // this activity.
        MonthlyTicketListFragment listFragment1 = MonthlyTicketListFragment.newInstance(comicId, "MONTH");
        listFragment1.setMonthlyTicketListener(this);
        MonthlyTicketListFragment listFragment2 = MonthlyTicketListFragment.newInstance(comicId, "ALL");
        listFragment2.setMonthlyTicketListener(this);
        fragments.add(listFragment1);
        fragments.add(listFragment2);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps both pages alive, so getFragment can find either one and each keeps
        // its scroll percent.
        viewPager.setOffscreenPageLimit(2);
        // Must exist before initTabColor, which sets its adapter.
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        initTabColor(ResUtil.getColor(R.color.white), ResUtil.getColor(R.color.white));
        // Links indicator and pager so the line follows page swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initTitle() {
        // Read before initTabLayout, because the fragments are created with this id.
        comicId = getIntent().getIntExtra("comicId", 0);
        toolbarContainer.setBackgroundColor(ResUtil.getColor(R.color.transparent));
        toolbarTitle.setTextColor(ResUtil.getColor(R.color.white));
        initToolbar(ResUtil.getString(R.string.throw_monthly_ticket)).setNavigationIcon(R.drawable.ic_back_white);
        initTabLayout();
        // Stays until getDataSuccessListener calls hideLoading or getDataFailListener replaces it
        // with the fail view.
        showLoading();
        initListener();
        readTicketView.setListener(new com.dallatec.comic.widget.view.MonthlyTicketListener() {

            @Override
            public void onTicketItemRecharge(ProductsBean item) {
                // The recharge result comes back later as a READ_RECHARGE_SUCCESS event handled in
                // handleEvent.
                PayActivity.start(MonthlyTicketListActivity.this, item, true);
            }

            @Override
            public void buyTicket(String count) {
                presenter.buyTicket(count);
            }

            @Override
            public void sendTicket(String count) {
                // The ticket is sent to the comic this screen was opened for, with its id passed
                // as a string.
                presenter.sendTicket(true, String.valueOf(comicId), count);
            }
        });
        gradientDrawable = new GradientDrawable();
        // Radii go in x/y pairs for top-left, top-right, bottom-right and bottom-left, so the
        // first four 5dp values round the top two corners and the zeros leave the bottom square.
        float[] floats = new float[]{ResUtil.getDimens(R.dimen.dp5), ResUtil.getDimens(R.dimen.dp5), ResUtil.getDimens(R.dimen.dp5), ResUtil.getDimens(R.dimen.dp5), 0, 0, 0, 0};
        gradientDrawable.setCornerRadii(floats);
    }

    /**
     * 滑动监听器
     *
     * @param percentY 滑动比例
     */

    @Override
    public void scrollListener(float percentY) {
        // The colour is derived from white and percentY; when it equals currentColor nothing is
        // redrawn, so repeated scroll events at the same position cost nothing.
        int newColor = UiUtil.changeAlpha(ResUtil.getColor(R.color.white), percentY);
        if (newColor != currentColor) {
            gradientDrawable.setColor(newColor);
            viewTab.setBackground(gradientDrawable);
            // Tab colours only switch at the exact ends: 0 restores white titles and indicator, 1
            // switches to colorText titles with a tab_color indicator; a value such as 0.5
            // repaints the background but keeps whichever tab colours were set last.
            if (percentY == 0) {
                initTabColor(ResUtil.getColor(R.color.white), ResUtil.getColor(R.color.white));
            } else if (percentY == 1) {
                initTabColor(ResUtil.getColor(R.color.colorText), ResUtil.getColor(R.color.tab_color));
            }
            currentColor = newColor;
        }
    }


    /**
     * Callers pass the comic id here; initTitle reads it back under the same "comicId" key.
     */
    public static void start(Context context, int comicId) {
        Intent i = new Intent(context, MonthlyTicketListActivity.class);
        i.putExtra("comicId", comicId);
        context.startActivity(i);
    }

    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        switch (event.getCode()) {
            /////充值金额 返回
            case MsgEvent.READ_RECHARGE_SUCCESS: {
                // RECHARGE_FINISH is broadcast before the notice is handled.
                EventBusUtil.sendEvent(new EventBean(MsgEvent.RECHARGE_FINISH));
                RechargeBackBean rechargeBackBean = (RechargeBackBean) event.getData();
                if (rechargeBackBean != null) {
                    RechargeNoticeDialog dialog = new RechargeNoticeDialog(this, rechargeBackBean.getRewards());
                    // In the foreground the coins are added when the dialog is dismissed;
                    // otherwise the dialog is not shown and the panel is updated at once, so each
                    // path adds the coins to an open ticket panel a single time.
                    if (ActivityUtil.isForeground(this)) {
                        dialog.show();
                    } else {
                        if (readTicketView.isTicketShow()) {
                            readTicketView.addCoin(rechargeBackBean.getBi());
                            readTicketView.buildBackBuyCoinSuccess();
                        }
                    }
                    // The listener is attached after show, which still works because dismissal
                    // only happens later on user action.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (readTicketView.isTicketShow()) {
                                readTicketView.addCoin(rechargeBackBean.getBi());
                                readTicketView.buildBackBuyCoinSuccess();
                            }
                        }
                    });
                }
            }
            break;
            /////刷新数据
            case MsgEvent.LOGIN: {
                // After login the pages are asked to reload, and the next data callback switches
                // the header to the logged-in view.
                EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_MONTHLY_TICKET));
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_monthly_ticket_list;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Buying and sending show the ticket panel's own progress overlay.
        if (readTicketView != null) readTicketView.hideLoading();
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void getDataSuccess(MonthlyTicketBean monthlyTicketBean) {
    }

    @Override
    public void sendTicketSuccess(TicketBackBean backBean) {
        // Returns early when the response is null, leaving the panel unchanged.
        if (readTicketView == null || backBean == null) return;
        // The two-argument form updates only balance and ticket count, unlike the four-argument
        // call in getDataSuccessListener.
        readTicketView.setViewData(backBean.getBalance(), backBean.getMonthlyTicketCount());
        if (readTicketView.isTicketShow()) {
            readTicketView.hideTicketView();
        }
        // Broadcasting a refresh makes the lists and header reload with the new ticket totals.
        EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_MONTHLY_TICKET));
        SendTicketSuccessDialog dialog = new SendTicketSuccessDialog(this);
        // The success dialog is shown 200 ms later, after the panel has been asked to hide.
        HandlerUtils.postDelay(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        }, 200);
    }

    @Override
    public void buyTicketSuccess(TicketBackBean backBean) {
        if (readTicketView == null) return;
        // The panel gets the new balance and ticket count; if it is open it switches to its
        // buy-success state, and a reward dialog shows the bought amount and product.
        readTicketView.setViewData(backBean.getBalance(), backBean.getMonthlyTicketCount());
        if (readTicketView.isTicketShow()) {
            readTicketView.buildBuySuccess();
        }
        MonthRewardDialog dialog = new MonthRewardDialog(this, backBean.getBuyAmount(), backBean.getProduct());
        dialog.show();
    }

    @Override
    public void getDataSuccessListener(MonthlyTicketBean m) {
        // Clears the screen's loading state and the ticket panel's own overlay.
        hideLoading();
        handleLoginUi();
        MonthlyTicketBean.ComicBean comic = m.getComic();
        // This form also loads the recharge products and the first-top-up flag into the panel.
        readTicketView.setViewData(m.getBalance(), m.getMonthlyTicketCount(), m.getProducts(), m.isFirstTopUp());
        GlideImgUtils.bindNormalCoverV(ivCover, comic.getCoverUrl());
        tvComicName.setText(m.getComic().getName());
        tvMonthlyTicketNumber.setText(String.format("累计月票：%s", comic.getMonthlyTicketCount()));
        if (comic.getDifferCount() > 0) {
            tvDifferCount.setVisibility(View.VISIBLE);
            // Ranking above 20 picks the "distance to 20th" pattern, otherwise the "distance to
            // the previous place" one; for example ranking 25 with differCount 40 shows 40 in the
            // first, ranking 3 uses the second; a gap of 0 or less hides the line.
            String differCount = comic.getRanking() > 20 ? "距第20名：%s张月票" : "距上一名：%s张月票";
            tvDifferCount.setText(String.format(differCount, comic.getDifferCount()));
        } else {
            tvDifferCount.setVisibility(View.GONE);
        }
        tvRanking.setText(String.format("%s", comic.getRanking()));
        MonthlyTicketBean.MeBean me = m.getMe();
        // An empty ranking from the server is shown as "--".
        tvMeNumber.setText(String.format("%s", TextUtils.isEmpty(me.getRanking()) ? "--" : me.getRanking()));
        tvMeName.setText(UserUtil.getUserName());
        tvMeNumber2.setText(String.format("%s", me.getMonthlyTicketCount()));

    }

    @Override
    public void getDataFailListener() {
        // Retry puts the loading view back and asks the pages to reload through the same refresh
        // broadcast used after login.
        showFail(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_MONTHLY_TICKET));
            }
        });
    }

    /**
     * Looks the page up by the tag format "android:switcher:<pager id>:<item id>", using the
     * adapter's item id when an adapter exists and the raw position otherwise; returns null when
     * no fragment carries that tag.
     */
    public Fragment getFragment(int position) {
        String tag = "";
        // 用android:switcher:viewId:id的格式可以拿到fragment对象
        if (viewPagerAdapter != null)
            tag = "android:switcher:" + viewPager.getId() + ":" + viewPagerAdapter.getItemId(position);
        else
            tag = "android:switcher:" + viewPager.getId() + ":" + position;
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public MonthlyTicketContract.IMonthlyTickePresenter getPresenter() {
        return new MonthlyTicketPresenter();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Without this, handleEvent would not receive the recharge and login events.
        return true;
    }

    @OnClick({R.id.tv_throw_monthly_ticket, R.id.nhiView, R.id.cl_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            // The bottom bar only acts when logged out, opening the login dialog with this comic's
            // id.
            case R.id.cl_bottom:
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(this, comicId);
                }
                break;
            case R.id.tv_throw_monthly_ticket:
                if (UserUtil.isLogin()) {
                    // Logged-in users get the panel's buy view; logged-out users are sent to login
                    // first.
                    readTicketView.showBuyView();
                } else {
                    LoginDialogActivity.start(this, comicId);
                }
                break;
            case R.id.nhiView:
                // Opens the profile of the current user, whose avatar is shown in nhiView.
                PersonInfoActivity.start(context, UserUtil.getUserId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // All view setup, the page build and the first loading state start here.
        initTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // HandlerUtils.clear runs after the base teardown.
        HandlerUtils.clear();
    }
}
