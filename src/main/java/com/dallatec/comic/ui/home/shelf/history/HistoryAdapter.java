/*
 * Draws each history ShelfBean with the item_history layout: the cover, the name, the last-read
 * chapter and the chapter-count progress. The isEdit flag, set through setEdit, swaps each row
 * between a selection icon and a continue button. Rows already on screen only change after the
 * caller runs notifyDataSetChanged, as HistoryFragment does. Clicks on the continue button are
 * passed back to the fragment's child-click listener.
 */
package com.dallatec.comic.ui.home.shelf.history;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<ShelfBean, BaseViewHolder> {
    public HistoryAdapter(@Nullable List<ShelfBean> data) {
        super(R.layout.item_history, data);
    }

    /**
     * Read on every bind, so changing it affects rows only as they are rebound.
     */
    private boolean isEdit;

    @Override
    protected void convert(BaseViewHolder helper, ShelfBean item) {
        helper.getView(R.id.iv_select).setVisibility(isEdit ?  View.VISIBLE :  View.GONE);
        helper.getView(R.id.tv_continue).setVisibility(!isEdit?  View.VISIBLE :  View.GONE);

        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.ic_select : R.drawable.ic_un_select);
        GlideImgUtils.bindNormalCoverV((ImageView) helper.getView(R.id.iv_cover), item.getVerticalCoverWebpUrl());
        helper.setText(R.id.tv_comic_name, item.getName());
        // With no last-read chapter this falls back to "1" and an empty name. For example,
        // serialNumber 12 and name "Rain" give "阅读至第12话  Rain", while null gives "阅读至第1话  ".
        String read = item.getLastReadingChapter() == null ? "1" : item.getLastReadingChapter().getSerialNumber() + "";
        String strReadProgress = item.getLastReadingChapter() == null ? "" : item.getLastReadingChapter().getName() + "";
        helper.setText(R.id.tv_read_progress, String.format("阅读至第%s话  %s", read, strReadProgress));
        // Both formats take chapterCount for %s. A finished comic with 30 chapters gives
        // "[已完结]共30话", and an ongoing one gives "更新至第30话".
        String progress = String.format(item.isFinished()? "[已完结]共%s话" : "更新至第%s话", item.getChapterCount());
        helper.setText(R.id.tv_update_progress, progress);
        // Sends continue-button taps to HistoryFragment's OnItemChildClickListener, with the row
        // position.
        helper.addOnClickListener(R.id.tv_continue);


    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
