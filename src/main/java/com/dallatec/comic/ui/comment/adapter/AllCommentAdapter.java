/*
 * Binds each string in the list to the tv_name text of an item_comment row, with no other views
 * and no click handling.
 */
package com.dallatec.comic.ui.comment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;

import java.util.List;

public class AllCommentAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public AllCommentAdapter(@Nullable List<String> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,item) ;
    }
}
