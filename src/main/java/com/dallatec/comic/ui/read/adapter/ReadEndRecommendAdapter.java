/*
 * Binds recommended comics: a cover with a popularity label, the title and the tags, with extra
 * left spacing on the first item only.
 */
package com.dallatec.comic.ui.read.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.read.bean.ReadCommendBean;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.glide.EnumImageSizeConfig;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.ComicImageView;

import java.util.List;

public class ReadEndRecommendAdapter extends BaseQuickAdapter<ReadCommendBean, BaseViewHolder> {

    public ReadEndRecommendAdapter(@Nullable List<ReadCommendBean> data) {
        super(R.layout.item_read_end_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadCommendBean item) {
        ComicImageView image = (ComicImageView) helper.getView(R.id.iv_cover);
        TextView title = helper.getView(R.id.tv_title);
        // The hot-degree value fills the %s slot of the label, so a null value shows as the text
        // null.
        image.setLabel(String.format("人气：%s", item.getHotDegree()));
        GlideImgUtils.bindNetImage(image, item.getCoverWebpUrl(), EnumImageSizeConfig.IMAGE_SIZE_COVER_H);
        title.setText(item.getName());
        // The cast relies on the item view carrying RecyclerView.LayoutParams, which it gets from
        // being inflated for its RecyclerView parent.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();

        // Only position 0 gets a 16dp left margin. The else branch resets it to 0, because a
        // recycled holder that once showed the first item would otherwise keep the indent.
        if (helper.getAdapterPosition() == 0) {
            layoutParams.leftMargin = ScreenUtils.dp2px(16);
        }else{
            layoutParams.leftMargin = 0;
        }
        helper.itemView.setLayoutParams(layoutParams);

        helper.setText(R.id.tvTags, item.getTags());

    }
}
