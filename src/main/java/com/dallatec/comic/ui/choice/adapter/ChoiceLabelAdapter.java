/*
 * Binds each LabelBean to a grid cell, showing its name in tv_choose and registering that text
 * view as a clickable child, so the hosting screen's child-click listener receives the taps.
 * Chosen labels get white text on the chosen background and the others get grey text on the
 * unchosen background, so every redraw of the list reflects isChoose.
 */
package com.dallatec.comic.ui.choice.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.choice.LabelBean;
import com.dallatec.comic.util.ResUtil;

import java.util.List;

/**
 * 选择标签适配
 */
public class ChoiceLabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    public ChoiceLabelAdapter(@Nullable List<LabelBean> data) {
        super(R.layout.item_choice_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {

        TextView tvLabel = helper.getView(R.id.tv_choose);
        tvLabel.setText(item.getName());

        helper.addOnClickListener(R.id.tv_choose);

        int bgResid;
        if (item.isChoose()) {
            tvLabel.setTextColor(ResUtil.getColor(R.color.white));
            bgResid = R.drawable.shape_choose_label_choose;
        } else {
            tvLabel.setTextColor(ResUtil.getColor(R.color.color666));
            bgResid = R.drawable.shape_choose_label_un_choose;
        }
        tvLabel.setBackground(ResUtil.getDrawable(bgResid));
    }
}
