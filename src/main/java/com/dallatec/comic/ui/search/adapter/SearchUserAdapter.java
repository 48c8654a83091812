/*
 * Binds each user search result row: the follow button, the avatar with an optional decoration
 * frame, the name, the signature with a fallback, the medal and the level icon. convert calls
 * setFollowBtn first. That method hides the button on the logged-in user's own row and maps the
 * friendship status string through FollowEnum to a background, label and colour. The bean's
 * loading flag swaps the label for a progress bar, so the host can show a pending follow request
 * by setting the flag and re-binding the row.
 */
package com.dallatec.comic.ui.search.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumLevel;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.ui.home.mine.info.bean.FollowEnum;
import com.dallatec.comic.ui.search.bean.SearchUserBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.List;

/**
 * @description 搜索用户适配器
 */

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean, BaseViewHolder> {
    public SearchUserAdapter(@Nullable List<SearchUserBean> data) {
        super(R.layout.item_search_user, data);

    }

    /**
     * Sets the follow button's visibility, its loading state and the style for the row's
     * friendship status. Taps on flFollow are routed to the adapter's child-click listener.
     */
    private void setFollowBtn(BaseViewHolder helper, SearchUserBean item) {
        helper.addOnClickListener(R.id.flFollow);
        // The button is hidden only when a user is logged in and that user's id equals the row's
        // id. Visibility is set on both branches because row views are reused, and a hidden button
        // would otherwise carry over to another user's row.
        if (UserUtil.isLogin() && UserUtil.getUserId() == item.getId()) {
            helper.setVisible(R.id.flFollow, false);
        } else {
            helper.setVisible(R.id.flFollow, true);
        }
        helper.setVisible(R.id.tvFollow, !item.isLoading())
                .setVisible(R.id.pbFollow, item.isLoading());

        // The raw status string is converted once. ADD_FOLLOW gets the highlighted follow style,
        // while the other three named states share the muted style and differ only in label.
        FollowEnum followEnum = FollowEnum.getFollowEnum(item.getFriendshipStatus());
        switch (followEnum) {
            case ADD_FOLLOW:
                helper.setBackgroundRes(R.id.flFollow, R.drawable.list_follow)
                        .setText(R.id.tvFollow, "+ 关注")
                        .setTextColor(R.id.tvFollow, ResUtil.getColor(R.color.white));
                break;
            case ALREADY_FOLLOW:
                helper.setBackgroundRes(R.id.flFollow, R.drawable.list_un_follow)
                        .setText(R.id.tvFollow, "已关注")
                        .setTextColor(R.id.tvFollow, ResUtil.getColor(R.color.colorB8));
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
            // Any other enum value leaves the button's background, text and colour as they were
            // last set on this view.
            default:
                break;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchUserBean item) {
        setFollowBtn(helper, item);

        //头像
        NormalHeadIconView headIconView = helper.getView(R.id.ivIcon);
        GlideImgUtils.loadHeader(headIconView.getIvHeadIcon(), item.getIconWebpUrl());

        //头像装饰
        if (item.getUserIconDecorations() == null) {
            headIconView.getIvHeadFrame().setVisibility(View.INVISIBLE);
        } else {
            headIconView.getIvHeadFrame().setVisibility(View.VISIBLE);
            GlideImgUtils.bindNetImageFrame(headIconView.getIvHeadFrame(), item.getUserIconDecorations().getIconUrlWebp());
        }

        // A null or empty signature is replaced by the not_sign string resource.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvSign, TextUtils.isEmpty(item.getSignature()) ? ResUtil.getString(R.string.not_sign) : item.getSignature());

        //勋章
        MedalsUtil.loadMedal((ImageView) helper.getView(R.id.ivMedal), item.getMedal());

        //等级
        EnumLevel enumLevel = EnumLevel.getEnum(item.getLevel());
        // The level number is mapped through EnumLevel to a drawable resource, which is set
        // directly on the image view.
        ImageView ivLevel = helper.getView(R.id.ivLevel);
        ivLevel.setImageResource(enumLevel.getImage());
    }
}
