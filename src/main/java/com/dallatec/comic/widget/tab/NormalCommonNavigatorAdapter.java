/*
 * Gives the common navigator one ColorFlipPagerTitleView per title and a single line indicator,
 * and ties title clicks to the ViewPager. getCount sets how many titles are requested, with
 * indices 0 to count-1; a click selects the page at the same index, so titles and pages should
 * match in number.
 */
package com.dallatec.comic.widget.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 常用的标题栏：粗体标题，点击切换ViewPager，下方一条圆角短线
 */
public class NormalCommonNavigatorAdapter extends CommonNavigatorAdapter {
    private String[] titles;
    private ViewPager viewPager;

    public NormalCommonNavigatorAdapter(String[] titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null array gives no tabs instead of an exception.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
        titleView.setText(titles[index]);
        // The style is applied first; the explicit 16dp size below then overrides any size the
        // style sets.
        titleView.setTextAppearance(context, R.style.boldTextStyle);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setSelectedColor(ResUtil.getColor(R.color.tab_selected_color));
        titleView.setNormalColor(ResUtil.getColor(R.color.tab_normal_color));
        // The index is captured per title, so the third title calls setCurrentItem(2).
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 20dp width below, centred under the title,
        // instead of spanning the title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 20));
        // 1.5dp is half the 3dp height, so the line's ends are fully rounded.
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        // The two ends move with different easing, so the line stretches while moving between tabs
        // and shrinks back on arrival.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // One colour is passed, so every tab's line has the same colour.
        indicator.setColors(ResUtil.getColor(R.color.tab_color));
        return indicator;
    }
}
