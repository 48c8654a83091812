/*
 * Fills one mission row with its icon, title and description, and styles the receive button by the
 * mission status. It registers the button as a child click target so that the activity's listener
 * gets the tap and decides whether to claim.
 */
package com.dallatec.comic.ui.home.mine.grade;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

public class GradeRewardAdapter extends BaseQuickAdapter<GradePrivilegeBean.MissionsBean, BaseViewHolder> {
    public GradeRewardAdapter() {
        // Starts empty; the activity supplies the missions through setNewData.
        super(R.layout.item_gradle_privilege_reward, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradePrivilegeBean.MissionsBean item) {
        GlideImgUtils.bindNetImage((ImageView) helper.getView(R.id.ivIcon), item.getImgUrl());
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvInfo, item.getInfo())
                .addOnClickListener(R.id.tvReceive);
        // Every status restyles the button, so a recycled holder never keeps the previous
        // row's text and colours.
        switch (item.getStatus()) {
            case "RECEIVED":
                helper.setText(R.id.tvReceive, "已领取")
                        .setTextColor(R.id.tvReceive, ResUtil.getColor(R.color.colorCCC))
                        .setBackgroundRes(R.id.tvReceive, R.drawable.list_un_follow);
                break;
            case "FINISHED":
                helper.setText(R.id.tvReceive, "领奖励")
                        .setTextColor(R.id.tvReceive, ResUtil.getColor(R.color.white))
                        .setBackgroundRes(R.id.tvReceive, R.drawable.list_follow);
                break;
            // Covers every status besides the two above, including unexpected values.
            default:
                helper.setText(R.id.tvReceive, "未完成")
                        .setTextColor(R.id.tvReceive, ResUtil.getColor(R.color.colorCCC))
                        .setBackgroundRes(R.id.tvReceive, R.drawable.list_un_follow);
                break;
        }
    }
}
