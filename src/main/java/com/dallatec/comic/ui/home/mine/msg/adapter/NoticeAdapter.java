package com.dallatec.comic.ui.home.mine.msg.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.msg.bean.NoticeBean;
import com.dallatec.comic.util.StringUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.Date;
import java.util.List;

/**
 * Binds system notice rows from item_notice_layout_new.
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.ListBean, BaseViewHolder> {
    public NoticeAdapter(@Nullable List<NoticeBean.ListBean> data) {
        super(R.layout.item_notice_layout_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.ListBean item) {
        ImageView ivActivity = helper.getView(R.id.iv_activity);
        View view = helper.getView(R.id.view_unread);
        GlideImgUtils.loadHeader(((ImageView)helper.getView(R.id.iv_head_icon)),item.getIconUrl());
        helper.setText(R.id.tv_title, item.getTitle());
        // INVISIBLE keeps the unread dot's space in the layout for read rows.
        if (item.isUnread()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        // The activity image shows only for a non-empty URL; otherwise it is GONE and takes no
        // space. Both branches set visibility because rows are recycled.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            GlideImgUtils.bindNetImage(ivActivity, item.getImgUrl());
            ivActivity.setVisibility(View.VISIBLE);
        } else {
            ivActivity.setVisibility(View.GONE);
        }
        // sendTime is read by Date as epoch milliseconds.
        helper.setText(R.id.tv_time, StringUtil.fromToday(new Date(item.getSendTime())));
        helper.setText(R.id.tv_content, item.getContent());
    }
}
