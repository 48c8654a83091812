/*
 * Binds each medal entry to a row of item_my_medal_adapter: the title, a marker shown when the
 * medal is the one in use, a lock overlay on medals not yet earned, and the medal image chosen by
 * its type.
 */
package com.dallatec.comic.ui.home.mine.medal.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.dialog.comment.AccountMedalsBean;

import java.util.List;

public class MyMedalAdapter extends BaseQuickAdapter<AccountMedalsBean, BaseViewHolder> {
    public MyMedalAdapter(@Nullable List<AccountMedalsBean> data) {
        super(R.layout.item_my_medal_adapter,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountMedalsBean item) {
        ImageView ivMedal = helper.getView(R.id.iv_medal);
        View vLock = helper.getView(R.id.v_lock);
        TextView tvTitle = helper.getView(R.id.tv_title);

        tvTitle.setText(item.getTitle());
        // Both branches set iv_use, because a recycled row would otherwise keep the marker of the
        // medal it showed before.
        if (item.isShow()){
            helper.setVisible(R.id.iv_use,true);
        }else {
            helper.setVisible(R.id.iv_use,false);
        }

        // isStatus true means earned (the notes read obtained / not obtained), so only unearned
        // medals show v_lock.
        if (item.isStatus()){//已获得
            vLock.setVisibility(View.GONE);
        }else {//未获得
            vLock.setVisibility(View.VISIBLE);
        }
        MedalsUtil.loadMedal(ivMedal,item.getMedalType());

    }

}
