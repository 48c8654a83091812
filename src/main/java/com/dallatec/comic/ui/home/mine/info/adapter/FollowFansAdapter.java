/*
 * Binds one user row in the follow or fan list: avatar with an optional frame, nickname, signature
 * with a fallback string, medal, level icon and a follow button. The button's look comes from the
 * item's friendship status mapped through FollowEnum. The isFollow flag given at construction
 * decides how an already-followed user is shown. A loading flag on the item swaps the button label
 * for a progress bar. Taps on the button go to the adapter's child-click callback, so the host can
 * update the item and rebind.
 */
package com.dallatec.comic.ui.home.mine.info.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumLevel;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.ui.home.mine.info.bean.FollowEnum;
import com.dallatec.comic.ui.home.mine.info.bean.FollowFansBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.List;

public class FollowFansAdapter extends BaseQuickAdapter<FollowFansBean, BaseViewHolder> {

    /**
     * Set once by the constructor and read only for the ALREADY_FOLLOW status. There, true shows
     * the muted "已关注" style and false shows the "+ 关注" add style.
     */
    private boolean isFollow;

    public FollowFansAdapter(@Nullable List<FollowFansBean> data, boolean isFollow) {
        super(R.layout.item_follow_fans, data);
        this.isFollow = isFollow;
    }

    /**
     * Registers the click target, sets the label and spinner visibility from the item's loading
     * flag, then picks background, text and colour by status.
     */
    private void setFollowBtn(BaseViewHolder helper, FollowFansBean item) {
        helper.addOnClickListener(R.id.flFollow);
        helper.setVisible(R.id.tvFollow, !item.isLoading())
                .setVisible(R.id.pbFollow, item.isLoading());
        FollowEnum followEnum = FollowEnum.getFollowEnum(item.getFriendshipStatus());
        // MUTUAL_FOLLOW and BLACK always get the muted un-follow background with grey text, and
        // ADD_FOLLOW always gets the white add style. The default branch changes nothing beyond
        // the loading state.
        switch (followEnum) {
            case ADD_FOLLOW:
                helper.setBackgroundRes(R.id.flFollow, R.drawable.list_follow)
                        .setText(R.id.tvFollow, "+ 关注")
                        .setTextColor(R.id.tvFollow, ResUtil.getColor(R.color.white));
                break;
            case ALREADY_FOLLOW:
                if (isFollow) {
                    helper.setBackgroundRes(R.id.flFollow, R.drawable.list_un_follow)
                            .setText(R.id.tvFollow, "已关注")
                            .setTextColor(R.id.tvFollow, ResUtil.getColor(R.color.colorB8));
                } else {
                    helper.setBackgroundRes(R.id.flFollow, R.drawable.list_follow)
                            .setText(R.id.tvFollow, "+ 关注")
                            .setTextColor(R.id.tvFollow, ResUtil.getColor(R.color.white));
                }
                break;
            case MUTUAL_FOLLOW:
                helper.setBackgroundRes(R.id.flFollow, R.drawable.list_un_follow)
                        .setText(R.id.tvFollow, "互相关注")
                        .setTextColor(R.id.tvFollow, ResUtil.getColor(R.color.colorB8));
                break;
            case BLACK:
                helper.setBackgroundRes(R.id.flFollow, R.drawable.list_un_follow)
                        .setText(R.id.tvFollow, "拉黑")
                        .setTextColor(R.id.tvFollow, ResUtil.getColor(R.color.colorB8));
                break;
            default:
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowFansBean item) {
        setFollowBtn(helper, item);

        NormalHeadIconView headIconView = helper.getView(R.id.ivIcon);
        //头像
        GlideImgUtils.loadHeader(headIconView.getIvHeadIcon(), item.getIconWebpUrl());
        //头像框
        if (item.getUserIconDecorations() == null) {
            // INVISIBLE hides the frame view but keeps its layout space. Its visibility is set on
            // both branches because holders are recycled.
            headIconView.getIvHeadFrame().setVisibility(View.INVISIBLE);
        } else {
            headIconView.getIvHeadFrame().setVisibility(View.VISIBLE);
            GlideImgUtils.bindNetImageFrame(headIconView.getIvHeadFrame(), item.getUserIconDecorations().getIconUrlWebp());
        }

        //昵称
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvSign, TextUtils.isEmpty(item.getSignature()) ? ResUtil.getString(R.string.not_sign) : item.getSignature());

        ImageView imgMedal = helper.getView(R.id.ivMedal);
        ImageView ivLevel = helper.getView(R.id.ivLevel);

        // Called on every bind with the item's medal type, so a recycled row never keeps the
        // previous user's medal through this call.
        MedalsUtil.loadMedal(imgMedal, item.getMedalType());

        // EnumLevel.getEnum maps the numeric level to an enum value whose getImage gives the
        // drawable resource to show.
        ivLevel.setImageResource(EnumLevel.getEnum(item.getLevel()).getImage());
    }
}
