/*
 * Shows transaction history as two swipeable tabs, each a TransactionDetailFragment built with a
 * type key, TOP_UP first and CONSUME second. initTabLayout builds the pager first. It then builds
 * a MagicIndicator navigator whose labels come from the transaction_detail_tab string array, and
 * binds the two so that swiping moves the indicator and tapping a title moves the pager.
 */
package com.dallatec.comic.ui.home.mine.transaction_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.ui.details.adapter.ViewPagerAdapter;
import com.dallatec.comic.ui.home.mine.transaction_detail.fragment.TransactionDetailFragment;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.widget.tab.ColorFlipPagerTitleView;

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

public class TransactionDetailActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, TransactionDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_transaction_detail;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.transaction_detail));
        initTabLayout();
    }

    private void initTabLayout() {
        // The titles supply tab labels in page order, so the first entry labels the TOP_UP page
        // and the second labels the CONSUME page.
        final String[] titles = ResUtil.getArray(R.array.transaction_detail_tab);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TransactionDetailFragment.newInstance("TOP_UP"));
        fragments.add(TransactionDetailFragment.newInstance("CONSUME"));
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                fragments, titles);
        viewPager.setAdapter(viewPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the navigator's full width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the titles array, while the pager always has two pages, so
                // the array needs exactly two entries for tabs and pages to line up.
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 15dp width set below instead of
                // the title's width. dip2px converts each dp size into pixels for the current
                // screen density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // Because the line's start accelerates and its end decelerates with factor 2, the
                // underline stretches and then shrinks as it slides between tabs during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(TransactionDetailActivity.this.getResources().getColor(R.color.tab_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(titles[index]);
                colorFlipPagerTitleView.setTextAppearance(context, R.style.boldTextStyle);
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                colorFlipPagerTitleView.setSelectedColor(TransactionDetailActivity.this.getResources().getColor(R.color.tab_selected_color));
                colorFlipPagerTitleView.setNormalColor(TransactionDetailActivity.this.getResources().getColor(R.color.tab_normal_color));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);

                    }
                });
                return colorFlipPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator; without this the
        // underline and title colours would not follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

}
