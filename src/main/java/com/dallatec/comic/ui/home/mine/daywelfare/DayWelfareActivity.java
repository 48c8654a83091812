/*
 * Shows the daily welfare screen: a top-up banner above a tabbed ViewPager of gift pages.
 * onCreateActivity sets up the toolbar and asks the presenter for data. The presenter answers
 * through getDataSuccess, which builds the pager and its MagicIndicator tabs from the gift data
 * and shows or hides the banner. The stored banner bean is what a later banner click passes to
 * UnifiedRepeatJump. Loading overlays can also be toggled from outside through two event codes
 * handled in handleEvent.
 */
package com.dallatec.comic.ui.home.mine.daywelfare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.ui.home.mine.bean.TopUpBannerBean;
import com.dallatec.comic.ui.home.mine.daywelfare.adapter.DayWelfareVPAdapter;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayWelfareBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.UnifiedRepeatJump;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.tab.ColorFlipPagerTitleView;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DayWelfareActivity extends BaseMvpActivity<DayWelfareContract.ActivityPresenter>
        implements DayWelfareContract.ActivityView {

    /**
     * Assigned by DayWelfareActivity_ViewBinding, which also attaches the banner click to
     * onViewClicked; these fields are null again after unbind.
     */
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private void initListener() {

    }

    /**
     * Runs on each successful load and replaces the pager adapter and the navigator. The tab count
     * comes from the day_welfare string array, not from the pager adapter, and tapping title index
     * i selects page i, so the order of the array must follow the pages of DayWelfareVPAdapter.
     * ViewPagerHelper.bind keeps the indicator and the pager in step when the user swipes.
     */
    private void initMagicIndicator(DayWelfareBean.DayGiftsBean bean) {
        final String[] titles = ResUtil.getArray(R.array.day_welfare);
        DayWelfareVPAdapter adapter = new DayWelfareVPAdapter(bean, getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 15dp width set below, 3dp tall
                // with 2dp corners, rather than matching the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.tab_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextAppearance(context, R.style.boldTextStyle);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.tab_normal_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @BindView(R.id.ivBanner)
    RoundedImageView ivBanner;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DayWelfareActivity.class));
    }

    /**
     * Calls super first, then shows or hides the wait overlay for the two day-welfare loading
     * codes; any other code is left to the base class.
     */
    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        switch (event.getCode()) {
            case MsgEvent.NOTICE_DAY_WELFARE_ACTIVITY_LOADING:
                showWaitLoading();
                break;
            case MsgEvent.NOTICE_DAY_WELFARE_ACTIVITY_HIDE_LOADING:
                hideLoading();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_day_welfare;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The banner bean is stored before the null check, so onViewClicked sees the latest value.
     * When it is null the banner is GONE and cannot be tapped.
     */
    @Override
    public void getDataSuccess(TopUpBannerBean topUpBannerBean, DayWelfareBean.DayGiftsBean dayGifts) {
        initMagicIndicator(dayGifts);
        this.topUpBannerBean = topUpBannerBean;
        if (topUpBannerBean != null) {//设置顶部充值信息
            ivBanner.setVisibility(View.VISIBLE);
            GlideImgUtils.bindNormalCoverH(ivBanner, topUpBannerBean.getTopUpBannerUrl());
        } else {
            ivBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public DayWelfareContract.ActivityPresenter getPresenter() {
        return new DayWelfareActivityPresenter();
    }

    /**
     * activityGetData comes last, after the toolbar and listener set-up, because it immediately
     * calls showLoading on this view and later calls getDataSuccess.
     */
    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("每日福利");
        initListener();
        presenter.activityGetData();
    }


    /**
     * Null until getDataSuccess runs, and it stays null when the response has no banner.
     */
    private TopUpBannerBean topUpBannerBean;

    @OnClick(R.id.ivBanner)
    public void onViewClicked() {
        UnifiedRepeatJump.topBannerJump(context, topUpBannerBean);
    }
}
