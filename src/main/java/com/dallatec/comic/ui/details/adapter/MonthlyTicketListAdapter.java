/*
 * Binds each monthly-ticket ranking entry to a row inflated from item_monthly_ticket_list. Each
 * row shows the rank, the name and the ticket count as text, loads the avatar through
 * GlideImgUtils, and shows a decoration frame over the avatar when the entry has one. Taps on the
 * avatar reach the adapter's child-click listener.
 */
package com.dallatec.comic.ui.details.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.details.bean.MonthlyTicketBean;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.List;

public class MonthlyTicketListAdapter extends BaseQuickAdapter<MonthlyTicketBean.ListBean, BaseViewHolder> {
    public MonthlyTicketListAdapter(@Nullable List<MonthlyTicketBean.ListBean> data) {
        super(R.layout.item_monthly_ticket_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthlyTicketBean.ListBean item) {
        // String.format("%s", …) turns each value into its text form whatever its type, so a rank
        // of 3 shows as "3" and a null shows as "null".
        helper.setText(R.id.tv_number, String.format("%s",item.getRanking()))
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_number2, String.format("%s",item.getMonthlyTicketCount()));

        NormalHeadIconView headView = helper.getView(R.id.iv_normal_head);
        GlideImgUtils.loadHeader(headView.getIvHeadIcon(),item.getIconUrl());

        // Rows are recycled, so both branches must set the frame's visibility, or a reused row
        // could keep a frame from an earlier entry; INVISIBLE still keeps the frame's space in the
        // layout.
        if (item.getUserIconDecorations()!=null){
            GlideImgUtils.bindNetImageFrame(headView.getIvHeadFrame(),item.getUserIconDecorations().getIconUrlWebp());
            headView.getIvHeadFrame().setVisibility(View.VISIBLE);
        }else {
            headView.getIvHeadFrame().setVisibility(View.INVISIBLE);
        }

        // Registers the avatar as a child view, so taps on it go to the adapter's
        // OnItemChildClickListener and not to the row's item click.
        helper.addOnClickListener(R.id.iv_normal_head);
    }
}
