/*
 * Binds each recently read comic with its cover, name, reading progress and new-chapter badge.
 * Only the first card gets a left margin.
 */
package com.dallatec.comic.ui.home.city.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.city.bean.RecommendBean;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

/**
 * 看过历史适配器
 */
public class NearestAdapter extends BaseQuickAdapter<RecommendBean.RecommendItemsBean, BaseViewHolder> {

    public NearestAdapter(@Nullable List<RecommendBean.RecommendItemsBean> data) {
        super(R.layout.item_home_look_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.RecommendItemsBean item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The first card gets 16dp on the left, and any other card gets 0. The margin is reset on
        // every bind, and `setLayoutParams` below applies it.
        if (helper.getAdapterPosition() == 0) {
            layoutParams.leftMargin = ScreenUtils.dp2px(16);
        } else {
            layoutParams.leftMargin = 0;
        }
        helper.itemView.setLayoutParams(layoutParams);
        GlideImgUtils.bindNormalCoverV(helper.getView(R.id.iv_cover), item.getRecommendCoverWebpUrl());
        helper.setText(R.id.tv_comic_name, item.getName());
        // Shows last-read chapter over chapter count; for example, chapter 5 of 20 gives "5话/20话".
        // If no chapter has been read yet, the left side shows 1.
        helper.setText(R.id.tv_comic_progress, String.format("%s话/%s话"
                , item.getReadChapter().getLastReadingChapter() == null ? 1 : item.getReadChapter().getLastReadingChapter().getSerialNumber()
                , item.getReadChapter().getChapterCount()));
        // The update badge is shown only when `isHaveNewChapter` is true, and hidden otherwise.
        helper.setVisible(R.id.iv_update, item.getReadChapter().isHaveNewChapter());
    }
}
