/*
 * Builds a two-page screen of purchase lists, each page a PurchasedFragment created with type 0 or
 * 1. The layout comes from getLayoutId, and onCreateActivity sets the toolbar title and then
 * builds the tabs. initTabLayout puts the two fragments and the purchase_tab titles into a
 * ViewPagerAdapter and attaches it to the pager. It then builds a MagicIndicator navigator whose
 * titles and underline come from an anonymous adapter, and binds the indicator to the pager so the
 * two stay in step.
 */
package com.dallatec.comic.ui.home.mine.purchase;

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
import com.dallatec.comic.ui.home.mine.purchase.fragment.PurchasedFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MinePurchaseActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Launches this screen with no extras, since both pages use fixed types.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,MinePurchaseActivity.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_purchase;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.mine_purchase));
        initTabLayout();
    }

    private void initTabLayout() {
        // Declared final so the anonymous navigator adapter below can read it, both for the tab
        // count and for each title's text.
        final String[] stringArray = ResUtil.getArray(R.array.purchase_tab);

        List<Fragment> fragments = new ArrayList<>();
        // Order matters here: index 0 gets type 0 and index 1 gets type 1, and a title tap selects
        // the page with the same index.
        fragments.add(PurchasedFragment.newInstance(0));
        fragments.add(PurchasedFragment.newInstance(1));
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, stringArray);
        viewPager.setAdapter(viewPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return stringArray.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 15dp width set below, not at the width
                // of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The line's two edges move on different curves, one accelerating and one
                // decelerating, so the line stretches and shrinks while the pager scrolls between
                // tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.tab_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(stringArray[position]);
                simplePagerTitleView.setTextAppearance(context, R.style.boldTextStyle);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.tab_normal_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title selects the page at the same index, and the binding
                        // below then moves the indicator to follow.
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, so swiping between pages
        // also moves the underline and flips the title colors.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
