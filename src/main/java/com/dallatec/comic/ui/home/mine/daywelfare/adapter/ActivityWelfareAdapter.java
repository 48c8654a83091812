/*
 * A list adapter that inflates item_day_welfare_activity once for each WelfareItemBean. Its
 * convert step binds nothing, so every row shows the layout exactly as inflated, whatever the item
 * holds.
 */
package com.dallatec.comic.ui.home.mine.daywelfare.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.WelfareItemBean;

import java.util.List;

public class ActivityWelfareAdapter extends BaseQuickAdapter<WelfareItemBean, BaseViewHolder> {

    public ActivityWelfareAdapter(@Nullable List<WelfareItemBean> data) {
        super(R.layout.item_day_welfare_activity, data);
    }

    /**
     * This is left empty, so the item's fields never reach the row's views.
     */
    @Override
    protected void convert(BaseViewHolder holder, WelfareItemBean item) {
        // No per-item binding.
    }
}
