/*
 * Binds each recommended comic in the read-card footer grid to one item_read_card_footer cell: the
 * WebP vertical cover is loaded through GlideImgUtils, the name goes into tv_comic_name, and the
 * recommend tag is drawn as a label on the ComicImageView cover.
 */
package com.dallatec.comic.ui.home.mine.card.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.card.bean.ReadCardAllBean;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.ComicImageView;

import java.util.List;

public class ReadCardFooterAdapter extends BaseQuickAdapter<ReadCardAllBean.ComicItemBean, BaseViewHolder> {
    public ReadCardFooterAdapter(@Nullable List<ReadCardAllBean.ComicItemBean> data) {
        super(R.layout.item_read_card_footer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadCardAllBean.ComicItemBean item) {
        ComicImageView cover = helper.getView(R.id.iv_cover);
        GlideImgUtils.bindNormalCoverV(cover, item.getVerticalCoverWebpUrl());
        helper.setText(R.id.tv_comic_name, item.getName());
        cover.setLabel(item.getRecommendTag());
    }
}
