/*
 * Binds each browsing-history entry (a ShelfBean) into a list row. The BaseQuickAdapter base
 * inflates item_mine_look_history and calls convert for every bound position. Convert sets the
 * row's left margin, then the cover image, the name, the reading progress and the update badge.
 */
package com.dallatec.comic.ui.home.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

/**
 * 个人中心--浏览历史
 */

public class MineLookHistoryAdapter extends BaseQuickAdapter<ShelfBean, BaseViewHolder> {
    public MineLookHistoryAdapter(@Nullable List<ShelfBean> data) {
        super(R.layout.item_mine_look_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShelfBean item) {
        // Rows are recycled and their layout params are reused, so both branches must set the
        // margin. Otherwise a recycled first row would keep its 16dp margin at another position.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (helper.getAdapterPosition() == 0) {
            layoutParams.leftMargin = ScreenUtils.dp2px(16);
        } else {
            layoutParams.leftMargin = 0;
        }
        helper.itemView.setLayoutParams(layoutParams);

        GlideImgUtils.bindNormalCoverV((ImageView) helper.getView(R.id.iv_cover), item.getVerticalCoverWebpUrl());

        helper.setText(R.id.tv_comic_name, item.getName());
        // Shows the last-read chapter over the total. For example, serial number 5 of 20 chapters
        // gives "5话/20话"; with no last-read chapter it shows "1话/20话".
        helper.setText(R.id.tv_comic_progress, String.format("%s话/%s话",
                item.getLastReadingChapter() == null ? 1 : item.getLastReadingChapter().getSerialNumber(),
                item.getChapterCount()));

        // The badge is shown only while isHaveNewChapter is true and is hidden again for recycled
        // rows without new chapters.
        helper.setVisible(R.id.iv_update, item.isHaveNewChapter());
    }
}
