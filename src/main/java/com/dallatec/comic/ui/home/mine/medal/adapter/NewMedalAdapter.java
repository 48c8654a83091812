/*
 * Binds each medal to a row of item_my_medal_adapter_new and highlights at most one row: the row
 * whose adapter position equals selectItem gets the check background and every other row the plain
 * one. Rows also show the title, the in-use marker, the medal image by type, and a tv_get label on
 * unearned medals.
 */
package com.dallatec.comic.ui.home.mine.medal.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.dialog.comment.AccountMedalsBean;
import com.dallatec.comic.util.ResUtil;

import java.util.List;

public class NewMedalAdapter extends BaseQuickAdapter<AccountMedalsBean, BaseViewHolder> {
    public NewMedalAdapter(@Nullable List<AccountMedalsBean> data) {
        super(R.layout.item_my_medal_adapter_new,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountMedalsBean item) {
        RelativeLayout rlCheck = helper.getView(R.id.rl_check);
        LinearLayout llItem = helper.getView(R.id.ll_item);
        TextView tvGet = helper.getView(R.id.tv_get);
        ImageView ivMedal = helper.getView(R.id.iv_medal);
        TextView tvTitle = helper.getView(R.id.tv_title);

        tvTitle.setText(item.getTitle());
        if (item.isShow()){
            helper.setVisible(R.id.iv_use,true);
        }else {
            helper.setVisible(R.id.iv_use,false);
        }

        MedalsUtil.loadMedal(ivMedal,item.getMedalType());
        // With selectItem 2, the row at position 2 draws shape_my_medal_check and all others
        // shape_item_medal_bg; the initial -1 matches no position, so nothing is highlighted.
        rlCheck.setBackground(ResUtil.getDrawable(selectItem==helper.getAdapterPosition()?R.drawable.shape_my_medal_check:R.drawable.shape_item_medal_bg));
        if (item.isStatus()){//已获得
            // INVISIBLE keeps tv_get's space, so earned and unearned rows keep the same layout.
            tvGet.setVisibility(View.INVISIBLE);
        }else {//未获得
            tvGet.setVisibility(View.VISIBLE);
        }


    }

    private int selectItem = -1;

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the position; the highlight moves only when rows are bound again through
     * convert, so the caller has to refresh the adapter afterwards.
     */
    public void setSelectItem(int position) {
        this.selectItem = position;
    }
}
