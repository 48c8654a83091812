/*
 * Binds one tab showing a name and a network icon. Each tab's width depends on how many items the
 * adapter holds.
 */
package com.dallatec.comic.ui.home.city.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.city.bean.RecommendBean;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class TabListAdapter extends BaseQuickAdapter<RecommendBean.RecommendItemsBean, BaseViewHolder> {
    public TabListAdapter(@Nullable List<RecommendBean.RecommendItemsBean> data) {
        super(R.layout.item_tab_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.RecommendItemsBean item) {
        ViewGroup container = helper.getView(R.id.container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        int size = getData().size();
        // With fewer than four tabs, they split the screen width equally; with four or more, each
        // tab is a quarter of the screen. On a 1080 px screen, three tabs get 360 px each and six
        // tabs get 270 px each.
        layoutParams.width = size >= 4 ? ScreenUtils.getScreenWidth() / 4 :ScreenUtils.getScreenWidth() / size;
        container.setLayoutParams(layoutParams);
        String sort = item.getName();
        String sortCover = item.getRecommendCoverWebpUrl();
        helper.setText(R.id.tvName, sort);
        ImageView imageView = helper.getView(R.id.ivIcon);
        // The icon is loaded from the item's recommend cover webp URL.
        GlideImgUtils.bindNetImage(imageView, sortCover);
    }
}
