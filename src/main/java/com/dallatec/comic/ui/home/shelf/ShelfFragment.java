/*
 * Shows the bookshelf screen: a ViewPager with two child pages, collections at index 0 and history
 * at index 1, under a MagicIndicator tab strip, plus an operation button that toggles edit mode.
 * isEditStatus is the one edit flag. switchEditStatus pushes it to the button, to whichever child
 * page is current and to the HomeActivity bottom edit bar. HomeActivity drives select-all and
 * delete through selectAll and delete, which forward to the current page. Login, logout and
 * refresh events from the event bus reach the children through handleEvent, which finds them by
 * fragment tag with getFragment.
 */
package com.dallatec.comic.ui.home.shelf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.adapter.ViewPagerAdapter;
import com.dallatec.comic.ui.home.shelf.collection.CollectionFragment;
import com.dallatec.comic.ui.home.shelf.history.HistoryFragment;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.widget.tab.ScaleTransitionPagerTitleView;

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

public class ShelfFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    //是否处于可编辑状态
    public boolean isEditStatus = false;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Called once from onCreateFragment. The order of the fragment list fixes the indices that
     * getFragment(0) and getFragment(1) are cast against, so reordering it breaks the casts in
     * handleEvent, switchEditStatus, selectAll and delete.
     */
    private void initTabLayout() {
        // The tab count comes from this array while the page count comes from the fragment list,
        // so the array is expected to hold two titles.
        final String[] titles = ResUtil.getArray(R.array.shelf_tab);

        List<Fragment> list = new ArrayList<>();
        list.add(new CollectionFragment());
        list.add(new HistoryFragment());
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), list, titles);
        viewPager.setAdapter(viewPagerAdapter);


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs keep their natural width instead of sharing the strip's width
        // evenly.
        commonNavigator.setAdjustMode(false); // 适应模式
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 25dp width set below rather than
                // matching the title text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 25));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.tab_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[position]);
                simplePagerTitleView.setTextAppearance(context, R.style.boldTextStyle);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.tab_normal_color));
                // A tab click only moves the pager; the page-change listener below then resets
                // edit mode and reports the index.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });


        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's position in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        (viewPager).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Changing page always leaves edit mode; switchEditStatus sends isEdit(false) to
                // the page that is current after the change and hides the bottom edit bar.
                isEditStatus = false;
                switchEditStatus();
                // The cast below assumes the host is a HomeActivity, which receives the new page
                // index.
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).setShelfIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_shelf;
    }

    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        // Either lookup is null when that child page is not attached yet, which is why each call
        // below checks for null.
        CollectionFragment collectionFragment = (CollectionFragment) getFragment(0);
        HistoryFragment historyFragment = (HistoryFragment) getFragment(1);
        if (eventBean.getCode() == MsgEvent.LOGIN) {//登录
            if (collectionFragment != null) {
                collectionFragment.login();
            }
            if (historyFragment != null) {
                historyFragment.login();
            }
        } else if (eventBean.getCode() == MsgEvent.LOGIN_OUT) {//登出
            if (collectionFragment != null) {
                collectionFragment.loginOut();
            }
            if (historyFragment != null) {
                historyFragment.loginOut();
            }
        } else if (eventBean.getCode() == MsgEvent.REFRESH_COLLECTION && collectionFragment != null) {
            collectionFragment.onRefresh();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initTabLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HandlerUtils.clear();
    }

    /**
     * The switch runs 50 ms later and jumps without animation. The null check covers the binding
     * having been cleared, which sets viewPager to null, before the delayed task runs.
     */
    public void switchTab(int index) {
        HandlerUtils.postDelay(new Runnable() {
            @Override
            public void run() {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index, false);
                }
            }
        }, 50);
    }

    @OnClick(R.id.tv_operation)
    public void onClick() {
        isEditStatus = !isEditStatus;
        switchEditStatus();
    }

    /**
     * In edit mode the button shows the cancel text with no icon; otherwise it shows no text and
     * the edit icon on its right.
     */
    public void switchEditStatus() {
        if (isEditStatus) {
            tvOperation.setText(ResUtil.getString(R.string.cancel));
            tvOperation.setCompoundDrawables(null, null, null, null);
        } else {
            tvOperation.setText("");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_shelf_edit);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            tvOperation.setCompoundDrawables(null, null, drawable, null);
        }

        // Index 0 is the collection page and any other index is treated as history. This assumes
        // the current page's fragment is attached, since getFragment returns null otherwise.
        if (viewPager.getCurrentItem() == 0) {
            ((CollectionFragment) getFragment(0)).isEdit(isEditStatus);
        } else {
            ((HistoryFragment) getFragment(1)).isEdit(isEditStatus);
        }
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showBottomEdit(isEditStatus);
        }
    }


    /**
     * Forwards select-all to the current page only.
     */
    public void selectAll(boolean select) {
        if (viewPager.getCurrentItem() == 0) {
            ((CollectionFragment) getFragment(0)).selectAll(select);
        } else {
            ((HistoryFragment) getFragment(1)).selectAll(select);
        }
    }

    /**
     * Forwards to the current page, which removes items only when it is in edit mode with
     * something selected.
     */
    public void delete() {
        if (viewPager.getCurrentItem() == 0) {
            ((CollectionFragment) getFragment(0)).delete();
        } else {
            ((HistoryFragment) getFragment(1)).delete();
        }
    }

    /**
     * Builds the tag as "android:switcher:" plus the pager's view id plus ":" plus the item id,
     * the form FragmentPagerAdapter gives the pages it adds. For example, pager id 5 and item id 1
     * give "android:switcher:5:1". The method returns null when no fragment with that tag is
     * attached.
     */
    public Fragment getFragment(int index) {
        String id = null;
        if (viewPagerAdapter != null) {
            id = "android:switcher:" + viewPager.getId() + ":"
                    + viewPagerAdapter.getItemId(index);
        } else {
            // Before the adapter exists, the index itself stands in for the item id.
            id = "android:switcher:" + viewPager.getId() + ":" + index;
        }

        return getChildFragmentManager().findFragmentByTag(id);
    }

}
