/*
 * Shows recommended comics as rows of item_pop_up_collection, each with a vertical WebP cover, the
 * comic name and a select or unselect tick. The tick is read from the item's select flag on every
 * bind, so changing that flag and refreshing the row is what changes the icon.
 */
package com.dallatec.comic.dialog.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.dialog.bean.RecommendDialogBean;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.ComicImageView;

import java.util.List;

public class PopUpCollectionAdapter extends BaseQuickAdapter<RecommendDialogBean.ChargeComicsBean, BaseViewHolder> {
    public PopUpCollectionAdapter(@Nullable List<RecommendDialogBean.ChargeComicsBean> data) {
        super(R.layout.item_pop_up_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendDialogBean.ChargeComicsBean item) {
        ComicImageView iv_cover = helper.getView(R.id.iv_cover);
        GlideImgUtils.bindNormalCoverV(iv_cover,item.getVerticalCoverWebpUrl());
        helper.setText(R.id.tv_comic_name,item.getName());
        // ChargeComicsBean starts with select set to true, so every row shows ic_select until
        // something clears the flag.
        helper.setImageResource(R.id.iv_select,item.isSelect()? R.drawable.ic_select: R.drawable.ic_un_select);

    }
}
