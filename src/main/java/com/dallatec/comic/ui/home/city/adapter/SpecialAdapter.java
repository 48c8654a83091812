/*
 * Binds one special-topic card: it loads the icon through GlideImgUtils as a vertical cover and
 * fills in the title and summary; there is no per-item state or click handling.
 */
package com.dallatec.comic.ui.home.city.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.city.bean.SpecialBean;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class SpecialAdapter extends BaseQuickAdapter<SpecialBean.SpecialItemBean, BaseViewHolder> {
    public SpecialAdapter(@Nullable List<SpecialBean.SpecialItemBean> data) {
        super(R.layout.item_special, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialBean.SpecialItemBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // This view, with id tv_reward, receives the item's summary.
        TextView tvReward = helper.getView(R.id.tv_reward);
        GlideImgUtils.bindNormalCoverV(ivImg, item.getIconUrl());
        tvTitle.setText(item.getTitle());
        tvReward.setText(item.getSummary());
    }
}
