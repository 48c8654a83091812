/*
 * Binds one banner page: the layout's imageView gets the item's WebP cover URL through
 * GlideImgUtils at the activity image size.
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
 * 活动 banner 的一页：显示活动图片。
 */
public class ImageActivityBanner implements ViewHolder<RecommendBean.RecommendItemsBean> {
    @Override
    public int getLayoutId() {
        // Uses the same item_normal_banner layout as ImageResourceViewHolder, so both find their
        // image through the view id imageView.
        return R.layout.item_normal_banner;
    }

    @Override
    public void onBind(View itemView, RecommendBean.RecommendItemsBean data, int position, int size) {
        ImageView imageView = itemView.findViewById(R.id.imageView);
        // Only recommendCoverWebpUrl is read from the item; IMAGE_SIZE_ACTIVITY is what sets this
        // page apart from the cover banner.
        GlideImgUtils.bindNetImage(imageView, data.getRecommendCoverWebpUrl(), EnumImageSizeConfig.IMAGE_SIZE_ACTIVITY);
    }
}
