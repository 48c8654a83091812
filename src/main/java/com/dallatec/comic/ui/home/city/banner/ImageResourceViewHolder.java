/*
 * Binds one banner page by loading the item's WebP cover URL into the layout's imageView through
 * GlideImgUtils, sized as a horizontal cover.
 */
package com.dallatec.comic.ui.home.city.banner;

import android.view.View;
import android.widget.ImageView;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.city.bean.RecommendBean;
import com.dallatec.comic.util.glide.EnumImageSizeConfig;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.zhpan.bannerview.holder.ViewHolder;

/**
 * 精选 banner 的一页：显示推荐项的封面（横图），没有封面时显示占位图。
 */
public class ImageResourceViewHolder implements ViewHolder<RecommendBean.RecommendItemsBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_normal_banner;
    }

    @Override
    public void onBind(View itemView, RecommendBean.RecommendItemsBean data, int position, int size) {
        ImageView imageView = itemView.findViewById(R.id.imageView);
        // Same layout and binding as ImageActivityBanner; the size config, IMAGE_SIZE_COVER_H
        // here, is the only difference between the two.
        GlideImgUtils.bindNetImage(imageView, data.getRecommendCoverWebpUrl(), EnumImageSizeConfig.IMAGE_SIZE_COVER_H);
    }
}
