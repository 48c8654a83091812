/*
 * Lists reply rows inflated from the reply item layout. convert binds no item data and only
 * registers the llZan view, so taps on that view reach the adapter's item-child click listener
 * instead of the whole-row listener.
 */
package com.dallatec.comic.ui.read.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.read.bean.BarrageReplyBean;

import java.util.List;

public class BarrageReplyAdapter extends BaseQuickAdapter<BarrageReplyBean, BaseViewHolder> {

    public BarrageReplyAdapter(@Nullable List<BarrageReplyBean> data) {
        super(R.layout.item_barrage_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarrageReplyBean item) {
        helper.addOnClickListener(R.id.llZan);
    }
}
