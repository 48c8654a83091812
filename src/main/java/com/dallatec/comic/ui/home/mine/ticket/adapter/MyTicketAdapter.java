/*
 * Shows ticket records one row each, with BaseQuickAdapter calling convert for every row it binds,
 * passing the row's holder and its item.
 */
package com.dallatec.comic.ui.home.mine.ticket.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.ticket.bean.MineTicketBean;

import java.util.List;

/**
 * 月票记录：每条显示标题、时间和数量，用交易明细的行布局 item_recharge_record。
 */
public class MyTicketAdapter extends BaseQuickAdapter<MineTicketBean.TicketItemBean, BaseViewHolder> {

    public MyTicketAdapter(@Nullable List<MineTicketBean.TicketItemBean> data, Context context) {
        super(R.layout.item_recharge_record, data);
    }

    /**
     * Runs for each bound row and fills that row's title, time and right-hand text views from the
     * item.
     */
    @Override
    protected void convert(BaseViewHolder helper, MineTicketBean.TicketItemBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());
        // amount 是服务端给的字符串，原样显示
        helper.setText(R.id.tv_right_desc, item.getAmount());
    }
}
