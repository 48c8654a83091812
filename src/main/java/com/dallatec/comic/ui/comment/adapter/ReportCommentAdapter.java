/*
 * Binds each report reason to a row with its text and a ticked or unticked icon chosen by its
 * select flag. It handles no clicks itself; ReportCommentActivity flips the flag and calls
 * notifyItemChanged, which runs convert again for that row only.
 */
package com.dallatec.comic.ui.comment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.comment.bean.ReportCommentBean;

import java.util.List;

/**
 * 举报adapter
 */

public class ReportCommentAdapter extends BaseQuickAdapter<ReportCommentBean, BaseViewHolder> {

    public ReportCommentAdapter(@Nullable List<ReportCommentBean> data) {
        super(R.layout.item_report_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportCommentBean item) {
        //封装选择数据
        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.ic_privacy_statement_select : R.drawable.ic_privacy_statement_normal);
        helper.setText(R.id.tv_text, item.getText());
    }
}
