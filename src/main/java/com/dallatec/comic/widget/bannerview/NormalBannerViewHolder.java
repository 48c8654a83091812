/*
 * Banner page holder for string URLs: each page inflates item_normal_banner and loads its URL into
 * the imageView through the app's Glide helper at the comic-detail banner size.
 */
package com.dallatec.comic.widget.bannerview;

import android.view.View;
import android.widget.ImageView;

import com.dallatec.comic.R;
import com.dallatec.comic.util.glide.EnumImageSizeConfig;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.zhpan.bannerview.holder.ViewHolder;

public class NormalBannerViewHolder implements ViewHolder<String> {
    @Override
    public int getLayoutId() {
        return R.layout.item_normal_banner;
    }

    @Override
    public void onBind(View itemView, String url, int position, int size) {
        ImageView imageView = itemView.findViewById(R.id.imageView);
        GlideImgUtils.bindNetImage(imageView, url, EnumImageSizeConfig.IMAGE_SIZE_COMIC_DETAIL_BANNER);
    }
}
