/*
 * Lists quick barrage templates as rows of item_quick_barrage, putting each BarrageTemplates
 * content string into the row's single text view; the adapter keeps no state beyond the list it is
 * given.
 */
package com.dallatec.comic.dialog.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.dialog.comment.BarrageTemplates;

import java.util.List;

/**
 *      快捷弹幕功能
 */
public class QuickBarrageAdapter extends BaseQuickAdapter<BarrageTemplates, BaseViewHolder> {
    public QuickBarrageAdapter(@Nullable List<BarrageTemplates> data) {
        super(R.layout.item_quick_barrage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarrageTemplates item) {
        helper.setText(R.id.tv_quick_barrage, item.getContent());
    }
}
