/*
 * Binds recommendation cards that are laid out side by side, setting per-position margins, author
 * info, the comic's name and description, and the praise state. Clicks on the name, author views
 * and praise area are reported as child clicks.
 */
package com.dallatec.comic.ui.home.city.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumLevel;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.ui.home.city.bean.RecommendBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.List;

public class AnliAdapter extends BaseQuickAdapter<RecommendBean.RecommendItemsBean, BaseViewHolder> {


    public AnliAdapter(@Nullable List<RecommendBean.RecommendItemsBean> data) {
        super(R.layout.item_an_li_wall_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.RecommendItemsBean item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Resets the right margin on every bind because holders are recycled; a holder once bound
        // at the last position would otherwise keep its 16dp right margin.
        layoutParams.rightMargin = 0;
        // With three items: position 0 gets 16dp left; position 1 gets 8dp left; position 2 gets
        // 8dp left and 16dp right. A single item matches the first branch, so it gets only the
        // 16dp left margin.
        if (helper.getAdapterPosition() == 0) {
            layoutParams.leftMargin = ScreenUtils.dp2px(16);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            layoutParams.leftMargin = ScreenUtils.dp2px(8);
            layoutParams.rightMargin = ScreenUtils.dp2px(16);
        } else {
            layoutParams.leftMargin = ScreenUtils.dp2px(8);
        }
        // Author views are set only when a user is present. Otherwise they are cleared.
        if (item.getUser() != null) {
            NormalHeadIconView headIconView = helper.getView(R.id.iv_normal_head);
            GlideImgUtils.loadHeader(headIconView.getIvHeadIcon(), item.getUser().getIconUrl());
            if (null != item.getUser().getUserIconDecorations()) {
                GlideImgUtils.bindNetImageFrame(headIconView.getIvHeadFrame(), item.getUser().getUserIconDecorations().getIconUrlWebp());
                headIconView.getIvHeadFrame().setVisibility(View.VISIBLE);
            } else {
                // Hides the frame when there is no decoration, so a recycled card shows no
                // leftover frame.
                headIconView.getIvHeadFrame().setVisibility(View.INVISIBLE);
            }
            ImageView ivMedal = helper.getView(R.id.iv_medal);
            MedalsUtil.loadMedal(ivMedal, item.getUser().getMedalType());
            ImageView ivLevel = helper.getView(R.id.iv_level);
            ivLevel.setImageResource(EnumLevel.getEnum(item.getUser().getLevel()).getImage());
            helper.setText(R.id.tv_name, item.getUser().getName());
        } else {
            NormalHeadIconView headIconView = helper.getView(R.id.iv_normal_head);
            GlideImgUtils.loadHeader(headIconView.getIvHeadIcon(), null);
            headIconView.getIvHeadFrame().setVisibility(View.INVISIBLE);
            MedalsUtil.loadMedal(helper.getView(R.id.iv_medal), null);
            ImageView ivLevel = helper.getView(R.id.iv_level);
            ivLevel.setImageDrawable(null);
            helper.setText(R.id.tv_name, "");
        }
        helper.setText(R.id.tv_info, item.getDescription());
        helper.setText(R.id.tv_comic_name, item.getName());
        // Unlike the list adapter, these cards register no share click.
        helper.addOnClickListener(R.id.tv_comic_name, R.id.iv_normal_head, R.id.tv_name, R.id.ll_praise, R.id.iv_medal);
        int numColor = R.color.color666;
        // A praised item shows the small blue icon and the tab color and disables the praise area;
        // otherwise it shows the gray icon and the area stays enabled.
        if (item.isPraised()) {
            helper.setEnabled(R.id.ll_praise, false);
            helper.setImageResource(R.id.iv_praise, R.drawable.ic_praise_small_blue);
            numColor = R.color.tab_color;
        } else {
            helper.setEnabled(R.id.ll_praise, true);
            helper.setImageResource(R.id.iv_praise, R.drawable.ic_praise_small_gray);
        }
        helper.setTextColor(R.id.tv_praise_num, ResUtil.getColor(numColor));
        // An empty or null praise count shows "0".
        helper.setText(R.id.tv_praise_num, !TextUtils.isEmpty(item.getPraiseCount()) ? String.valueOf(item.getPraiseCount()) : "0");
    }

}
