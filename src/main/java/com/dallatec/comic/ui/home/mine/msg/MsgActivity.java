/*
 * Hosts the message centre as three swipeable tabs (comments, praise and notices) with a
 * MagicIndicator strip bound to the ViewPager. Each tab title is wrapped in a badge view. The
 * fragments report unread counts through listeners, which show a capped number on the first two
 * tabs and a plain dot on the notices tab. The fragment order, the title array order and the index
 * checks in getTitleView must stay aligned, because the listeners and the is_notice jump rely on
 * positions 0, 1 and 2.
 */
package com.dallatec.comic.ui.home.mine.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.ui.details.adapter.ViewPagerAdapter;
import com.dallatec.comic.ui.home.mine.msg.fragment.MsgCommentFragment;
import com.dallatec.comic.ui.home.mine.msg.fragment.MsgPraiseFragment;
import com.dallatec.comic.ui.home.mine.msg.fragment.NoticeFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds only the most recently built title view, since getTitleView overwrites it on every
     * call.
     */
    private BadgePagerTitleView badgePagerTitleView;
    private ViewPagerAdapter viewPagerAdapter;
    private MsgCommentFragment msgCommentFragment;
    private MsgPraiseFragment msgPraiseFragment;
    private NoticeFragment noticeFragment;
    /**
     * Filled in getTitleView. The unread listeners below dereference these, so a tab's title view
     * must be built before its fragment reports a count.
     */
    private View badgeViewComment, badgeViewPraise, badgeViewNotice;
    private TextView badgeTvComment, badgeTvPraise;

    /**
     * Launches MsgNewActivity with no extras, so the is_notice flag is never set from here.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MsgNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_msg;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.mine_msg));
        initTabLayout();
    }

    private void initTabLayout() {
        final String[] titles = ResUtil.getArray(R.array.msg_tab);
        List<Fragment> fragmentList = new ArrayList<>();
        msgCommentFragment = new MsgCommentFragment();
        msgPraiseFragment = new MsgPraiseFragment();
        noticeFragment = new NoticeFragment();
        // This order fixes the page positions that the titles, the badge index checks and
        // setCurrentItem(2) below assume.
        fragmentList.add(msgCommentFragment);
        fragmentList.add(msgPraiseFragment);
        fragmentList.add(noticeFragment);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(viewPagerAdapter);
        final CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the strip width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Exact mode draws a fixed line, 15dp wide and 3dp high with 2dp corners. The two
                // interpolators shape how the line's start and end edges travel during a swipe.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.tab_color));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {

                badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(titles[i]);
                colorFlipPagerTitleView.setTextAppearance(context, R.style.boldTextStyle);
                colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                colorFlipPagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
                colorFlipPagerTitleView.setNormalColor(getResources().getColor(R.color.tab_normal_color));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title pages the ViewPager to that index; ViewPagerHelper keeps
                        // the indicator in step.
                        viewPager.setCurrentItem(i);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(colorFlipPagerTitleView);
                // The badge sits 6dp beyond the right edge of the title text, aligned with the
                // text's top.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 6)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                // Indices 0 and 1 get a count badge and keep its text view for later updates.
                // Every other index gets a dot with no text.
                if (i == 0) {
                    badgeViewComment = LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                    badgeTvComment = badgeViewComment.findViewById(R.id.tv_badge_count);
                    badgePagerTitleView.setBadgeView(badgeViewComment);
                } else if (i == 1) {
                    badgeViewPraise = LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                    badgeTvPraise = badgeViewPraise.findViewById(R.id.tv_badge_count);
                    badgePagerTitleView.setBadgeView(badgeViewPraise);
                } else {
                    badgeViewNotice = LayoutInflater.from(context).inflate(R.layout.simple_dot_badge_layout, null);
                    badgePagerTitleView.setBadgeView(badgeViewNotice);
                }
                // Selecting a tab does not hide its badge; visibility changes only through the
                // unread listeners below.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        msgCommentFragment.setOnUnReadMsgListener(new MsgCommentFragment.OnUnReadMsgListener() {
            @Override
            public void onUnReadMsg(int unReadMsg) {
                // Zero hides the badge, and any count above 99 (for example 150) shows the capped
                // un_read_msg_max string. Any other value, including a negative one, is printed as
                // is, so 7 shows 7.
                if (unReadMsg == 0) {
                    badgeViewComment.setVisibility(View.GONE);
                } else {
                    badgeViewComment.setVisibility(View.VISIBLE);
                    if (unReadMsg > 99) {
                        badgeTvComment.setText(ResUtil.getString(R.string.un_read_msg_max));
                    } else {
                        badgeTvComment.setText(String.format("%s", unReadMsg));
                    }
                }
            }
        });

        msgPraiseFragment.setOnUnReadMsgListener(new MsgPraiseFragment.OnUnReadMsgListener() {
            @Override
            public void onUnReadMsg(int unReadMsg) {
                // Uses the same rule as the comment badge: hidden at 0, capped text above 99, the
                // plain number otherwise.
                if (unReadMsg == 0) {
                    badgeViewPraise.setVisibility(View.GONE);
                } else {
                    badgeViewPraise.setVisibility(View.VISIBLE);
                    if (unReadMsg > 99) {
                        badgeTvPraise.setText(ResUtil.getString(R.string.un_read_msg_max));
                    } else {
                        badgeTvPraise.setText(String.format("%s", unReadMsg));
                    }
                }
            }
        });

        noticeFragment.setOnUnReadMsgListener(new NoticeFragment.OnUnReadMsgListener() {
            @Override
            public void onUnReadMsg(int unReadMsg) {
                // The notices tab has only a dot, shown for any positive count and hidden for 0 or
                // less.
                badgeViewNotice.setVisibility(unReadMsg > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // An is_notice extra of true opens directly on the notices tab at index 2.
        if (getIntent().getBooleanExtra("is_notice", false)) {
            viewPager.setCurrentItem(2);
        }
    }

}
