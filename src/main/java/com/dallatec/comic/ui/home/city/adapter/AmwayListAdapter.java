/*
 * Binds each list entry with its image, title, summary, author block, praise state and the praise
 * and share counts. Clicks on the author views and on the praise and share areas are reported as
 * child clicks to whoever listens on the adapter.
 */
package com.dallatec.comic.ui.home.city.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumLevel;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.ui.home.city.bean.AnliBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.List;

/**
 * 漫画列表
 */
public class AmwayListAdapter extends BaseQuickAdapter<AnliBean.ItemBean,BaseViewHolder> {


    public AmwayListAdapter(@Nullable List<AnliBean.ItemBean> data) {
        super(R.layout.item_amway_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnliBean.ItemBean item) {
        ImageView ivImg= helper.getView(R.id.iv_img);
        TextView tvExpInfo= helper.getView(R.id.tv_title);
        TextView tvReward= helper.getView(R.id.tv_reward);
        GlideImgUtils.bindNormalCoverV(ivImg,item.getIconUrlWebp());
        tvExpInfo.setText(item.getTitle());
        tvReward.setText(item.getSummary());
        // The head icon, medal, level and name are set only when a user is present. Otherwise
        // those views are cleared.
        if(item.getUser()!=null){
            NormalHeadIconView headIconView=helper.getView(R.id.iv_normal_head);
            GlideImgUtils.loadHeader(headIconView.getIvHeadIcon(),item.getUser().getIconUrl());
            if(null!=item.getUser().getUserIconDecorations()){
                GlideImgUtils.bindNetImageFrame(headIconView.getIvHeadFrame(), item.getUser().getUserIconDecorations().getIconUrlWebp());
                headIconView.getIvHeadFrame().setVisibility(View.VISIBLE);
            }else {
                // Hides the frame when there is no decoration, so a recycled row does not keep
                // another user's frame.
                headIconView.getIvHeadFrame().setVisibility(View.INVISIBLE);
            }
            ImageView ivMedal= helper.getView(R.id.iv_medal);
            MedalsUtil.loadMedal(ivMedal,item.getUser().getMedalType());
            ImageView ivLevel= helper.getView(R.id.iv_level);
            ivLevel.setImageResource(EnumLevel.getEnum(item.getUser().getLevel()).getImage());
            helper.setText(R.id.tv_name,item.getUser().getName());
        }else {
            NormalHeadIconView headIconView=helper.getView(R.id.iv_normal_head);
            GlideImgUtils.loadHeader(headIconView.getIvHeadIcon(), null);
            headIconView.getIvHeadFrame().setVisibility(View.INVISIBLE);
            // The null branch resets every author view, for the same reason: recycled rows would
            // otherwise show stale author data.
            MedalsUtil.loadMedal(helper.getView(R.id.iv_medal), null);
            ImageView ivLevel= helper.getView(R.id.iv_level);
            ivLevel.setImageDrawable(null);
            helper.setText(R.id.tv_name, "");
        }
        // Gray is the default count color. A praised item switches to the blue icon and the tab
        // color and disables the praise area, so it cannot be praised again from this row.
        int  numColor = R.color.color666;
        if (item.isPraised()) {
            helper.setEnabled(R.id.ll_praise, false);
            helper.setImageResource(R.id.iv_praise, R.drawable.ic_praise_biger_blue);
            numColor = R.color.tab_color;
        } else {
            helper.setEnabled(R.id.ll_praise, true);
            helper.setImageResource(R.id.iv_praise, R.drawable.ic_praise_biger_gray);
        }
        helper.setTextColor(R.id.tv_praise_num, ResUtil.getColor(numColor));

        // Empty or null count strings show "0" instead of blank text.
        helper.setText(R.id.tv_praise_num, TextUtils.isEmpty(item.getPraiseCountStr())?"0":item.getPraiseCountStr());
        helper.setText(R.id.tv_share_num, TextUtils.isEmpty(item.getShareCountStr())?"0":item.getShareCountStr());

        // These ids reach the adapter's child-click listener; only they fire it.
        helper.addOnClickListener(R.id.iv_normal_head,R.id.tv_name,R.id.iv_medal,R.id.ll_praise, R.id.ll_share);
    }

}
