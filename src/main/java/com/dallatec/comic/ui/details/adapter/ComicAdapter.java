/*
 * Shows a horizontal strip of comic cards, each with a cover, a popularity label drawn on the
 * cover, a name and tags; the first and last cards get wider outer margins than the ones between
 * them.
 */
package com.dallatec.comic.ui.details.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.details.bean.ComicBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.ComicImageView;

import java.util.List;

/**
 * des:漫画列表
 */
public class ComicAdapter extends BaseQuickAdapter<ComicBean, BaseViewHolder> {

    public ComicAdapter(@Nullable List<ComicBean> data) {
        super(R.layout.comic_detail_comic_list_item,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ComicBean item) {
        // The cover image and its popularity label both go on the same ComicImageView under the
        // ivCover id.
        String imgUrl=item.getCoverWebpUrl();
        GlideImgUtils.bindNormalCoverV((ImageView) helper.getView(R.id.ivCover),imgUrl);
        ((ComicImageView)helper.getView(R.id.ivCover)).setLabel(String.format("人气: %s",item.getHotDegree()));
        helper.setText(R.id.tvComicName, item.getName());
        //设置边距
        View llContainer=helper.getView(R.id.llContainer);
        RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) llContainer.getLayoutParams();
        // Margins by position: with three cards, card 0 gets dp16 left, cards 1 and 2 get dp8
        // left, and only card 2 gets dp16 right; a lone card gets dp16 on both sides.
        params.leftMargin= helper.getAdapterPosition()==0? ResUtil.getDimens(R.dimen.dp16):ResUtil.getDimens(R.dimen.dp8);
        params.rightMargin=helper.getAdapterPosition()==getData().size()-1?ResUtil.getDimens(R.dimen.dp16):0;
        llContainer.setLayoutParams(params);
        helper.setText(R.id.tvTags, item.getTags());
    }
}
