/*
 * Binds each recommendation bean to one row of the item_teenagers_mode layout, loading its WebP
 * cover into the image view and its name and recommendation text into two text views.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class TeenagersModeAdapter extends BaseQuickAdapter<TeenagersRecommendBean, BaseViewHolder> {

    public TeenagersModeAdapter(@Nullable List<TeenagersRecommendBean> data) {
        super(R.layout.item_teenagers_mode, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeenagersRecommendBean item) {
        // Runs each time a row is bound or recycled, so every field is rewritten and nothing from
        // the previous item stays on screen.
        GlideImgUtils.bindNormalCoverH((ImageView) helper.getView(R.id.ivCover), item.getImgWebpUrl());
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvRecommend, item.getRecommend());
    }

}
