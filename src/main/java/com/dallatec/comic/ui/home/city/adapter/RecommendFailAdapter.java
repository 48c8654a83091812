/*
 * Shows a recommendation header as an auto-scrolling banner built from a fixed list of five comic
 * entries created in code. Behind the banner sits a backdrop view whose color blends between the
 * colors of neighbouring pages as the user swipes. convert builds the list, sizes the banner frame
 * and hooks a page-change listener to a shared ColorShades instance. It then configures and
 * creates the banner, and finally sets a custom page transformer through reflection. The last
 * bound banner is kept in a field so changeBannerState can pause or resume its loop from outside.
 */
package com.dallatec.comic.ui.home.city.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.city.banner.ImageResourceViewHolder;
import com.dallatec.comic.ui.home.city.bean.RecommendBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.StatusBarUtil;
import com.dallatec.comic.widget.bannerview.ComicScaleInTransformer;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.view.CatchViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RecommendFailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * One ColorShades is reused by every scroll callback, and each callback sets its from color,
     * to color and shade again before generating, so nothing carries over between frames.
     */
    private ColorShades shades = new ColorShades();
    /**
     * Overwritten on every convert call, so changeBannerState acts only on the most recently bound
     * banner; it stays null until the first bind.
     */
    private BannerViewPager bannerView;
    private Context context;

    public RecommendFailAdapter(Context context, List<String> data) {
        super(R.layout.item_recommend_item_fail, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Each entry's color is a six-digit hex string with no '#' and no alpha; the scroll
        // listener adds "#FF" in front to make it opaque before parsing.
        List<RecommendBean.RecommendItemsBean> list = new ArrayList<>();
        RecommendBean.RecommendItemsBean item1 = new RecommendBean.RecommendItemsBean();
        item1.setType("COMIC");
        item1.setName("惹上首席总裁之千金归来");
        item1.setColor("BC4A5A");
        list.add(item1);
        RecommendBean.RecommendItemsBean item2 = new RecommendBean.RecommendItemsBean();
        item2.setType("COMIC");
        item2.setName("惹上首席总裁之千金归来");
        item2.setColor("F27E41");
        list.add(item2);
        RecommendBean.RecommendItemsBean item3 = new RecommendBean.RecommendItemsBean();
        item3.setType("COMIC");
        item3.setName("惹上首席总裁之千金归来");
        item3.setColor("58D0C1");
        list.add(item3);
        RecommendBean.RecommendItemsBean item4 = new RecommendBean.RecommendItemsBean();
        item4.setType("COMIC");
        item4.setName("惹上首席总裁之千金归来");
        item4.setColor("4B75EE");
        list.add(item4);
        RecommendBean.RecommendItemsBean item5 = new RecommendBean.RecommendItemsBean();
        item5.setType("COMIC");
        item5.setName("惹上首席总裁之千金归来");
        item5.setColor("7354D3");
        list.add(item5);

        FrameLayout flBanner = helper.getView(R.id.fl_banner);
        bannerView = helper.getView(R.id.banner_view);
        // With a translucent status bar, the frame gets the status bar height added to the base
        // dimension, so the banner area below the status bar keeps the base height.
        if (StatusBarUtil.isTranslucent()) {
            ViewGroup.LayoutParams layoutParams = flBanner.getLayoutParams();
            layoutParams.height = ResUtil.getDimens(R.dimen.qb_px_300) + ScreenUtils.getStatusBarHeight(ResUtil.getContext());
            flBanner.setLayoutParams(layoutParams);
        }
        View vGradual = helper.getView(R.id.v_gradual);
        // Starts with the first entry's color, so the backdrop matches page 0 before any scroll
        // callback fires.
        vGradual.setBackgroundColor(Color.parseColor("#BC4A5A"));
        bannerView.setHolderCreator(new HolderCreator<ImageResourceViewHolder>() {
            @Override
            public ImageResourceViewHolder createViewHolder() {
                return new ImageResourceViewHolder();
            }
        });

        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The start color comes from the current page and the end color from the following
                // page, blended by positionOffset; an empty color falls back to opaque gray. With
                // five entries at position 2 and offset 0.5, the start color is entry 2, the end
                // color is entry 1 % 5 + 2 = 3, and the shade passed is 0.5.
                try {
                    String startColor = "#FF999999";
                    if (!TextUtils.isEmpty(list.get(position % list.size()).getColor())) {
                        startColor = "#FF" + list.get(position % list.size()).getColor();
                    }
                    String endColor = "#FF999999";
                    // on the last page the next color is the first page's
                    if (position != 0 && position + 1 == list.size()) {
                        position = -1;
                    }
                    if (!TextUtils.isEmpty(list.get(1 % list.size() + position).getColor())) {
                        endColor = "#FF" + list.get(1 % list.size() + position).getColor();
                    }
                    shades.setFromColor(startColor)
                            .setToColor(endColor)
                            .setShade(positionOffset);
                    vGradual.setBackgroundColor(shades.generate());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!TextUtils.isEmpty(list.get(position).getColor())) {
                        vGradual.setBackgroundColor(Color.parseColor(String.format("#FF%s", list.get(position).getColor())));
                    } else {
                        vGradual.setBackgroundColor(Color.parseColor("#FF999999"));
                    }
                }
            }
        });

        // The reveal width is 4% of the screen width, truncated; a 1080 px wide screen gives 43
        // px.
        int ratio = (int) (ScreenUtils.getScreenWidth(context) * 0.04);
        // Times are in milliseconds; the page indicator is hidden.
        bannerView.setInterval(5000)   //轮播间隔时间
                .setScrollDuration(1500) //切换页面消息时间
                .setRevealWidth(ratio)
                .setPageMargin(ScreenUtils.dp2px(12))
                .setIndicatorVisibility(View.GONE)
                .setPageStyle(8);
        bannerView.create(list);

        // set the custom page transformer on the banner's inner pager
        try {
            // Reads the banner's private mViewPager field by reflection to reach its
            // CatchViewPager. If the field cannot be found or read, the exception is only printed
            // and no custom transformer is set.
            Field viewPagerField = bannerView.getClass().getDeclaredField("mViewPager");
            viewPagerField.setAccessible(true);
            CatchViewPager view = (CatchViewPager) (viewPagerField.get(bannerView));
            // The true flag makes the ViewPager draw its pages in reverse order.
            view.setPageTransformer(true, new ComicScaleInTransformer());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops auto-scrolling when isStop is true and starts it when false. Does nothing until
     * convert has bound a banner.
     */
    public void changeBannerState(boolean isStop) {
        if (bannerView != null) {
            if (isStop) {
                bannerView.stopLoop();
            } else {
                bannerView.startLoop();
            }
        }
    }


}
