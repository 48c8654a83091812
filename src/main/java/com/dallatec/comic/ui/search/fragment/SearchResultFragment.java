/*
 * Hosts the search results screen as two swipeable pages, comic results then user results, in a
 * ViewPager with a MagicIndicator tab strip bound to it. The query arrives in the arguments under
 * "searchContent", and onCreateFragment passes it to initTabLayout, which builds both child pages
 * and the tabs once. Later queries go through updateSearchContent, which forwards the text to both
 * existing children instead of rebuilding the pages. Both public methods return early until the
 * view and the needed fields exist, so calls made too early are ignored.
 */
package com.dallatec.comic.ui.search.fragment;

import android.content.Context;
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
import com.dallatec.comic.base.BaseFragment;
import com.dallatec.comic.ui.details.adapter.ViewPagerAdapter;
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

public class SearchResultFragment extends BaseFragment {

    /**
     * Kept so updateSearchContent can reach the children directly; both stay null until
     * initTabLayout runs.
     */
    private SearchComicFragment comicFragment;
    private SearchUserFragment userFragment;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private void initTabLayout(String searchContent) {
        // The tab count comes from titles.length in getCount below, so this array needs one entry
        // per fragment added to the list, in the same order.
        final String[] titles = ResUtil.getArray(R.array.search);

        List<Fragment> list = new ArrayList<>();
        comicFragment = SearchComicFragment.newInstance(searchContent);
        userFragment = SearchUserFragment.newInstance(searchContent);
        list.add(comicFragment);
        list.add(userFragment);
        // The child fragment manager makes the two pages nested fragments owned by this one rather
        // than by the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(this.getChildFragmentManager(),list,titles);
        viewPager.setAdapter(adapter);

        CommonNavigator mCommonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting it
        // scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 15dp width set below rather than the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The line's start and end move with different interpolators, so during a swipe it
                // stretches and then catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.tab_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextAppearance(context,R.style.boldTextStyle);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                titleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
                titleView.setNormalColor(getResources().getColor(R.color.tab_normal_color));
                // Clicking a title selects the page at the same index; index is final so the
                // listener captures each tab's own value.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        // Feeds the pager's scroll and selection events to the indicator so the highlighted tab
        // follows swipes as well as clicks.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The query goes into the arguments under the key onCreateFragment reads, so it is still there
     * when the fragment is recreated.
     */
    public static SearchResultFragment newInstance(String searchContent) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent",searchContent);
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_search_result;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments no pages are built, and updateSearchContent then does nothing because
        // the child fields stay null.
        if (bundle != null) {
            initTabLayout(bundle.getString("searchContent"));
        }
    }

    public void setViewPagerCurrent(int current) {
        if (getView() == null || viewPager == null) {
            return;
        }
        // Passing false jumps straight to the page without the smooth-scroll animation.
        viewPager.setCurrentItem(current,false);
    }

    public void updateSearchContent(String searchContent) {
        if (getView() == null || comicFragment == null || userFragment == null) {
            return;
        }
        comicFragment.updateSearchContent(searchContent);
        userFragment.updateSearchContent(searchContent);
    }
}
