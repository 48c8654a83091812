/*
 * Binds each row of the barrage comment list in BaseQuickAdapter's convert: the avatar with an
 * optional frame, the name, the content, the level and medal icons, and a like area plus a
 * delete-or-report area. Clicks on the avatar, the like area and the delete/report area are
 * registered as child clicks, so the adapter's item-child click listener must handle them.
 */
package com.dallatec.comic.widget.barrage.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumLevel;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.ui.comment.bean.CommentBean;
import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.List;

public class BarrageCommentListAdapter extends BaseQuickAdapter<CommentBean.CommentsBean.ListBean, BaseViewHolder> {

    public BarrageCommentListAdapter(@Nullable List<CommentBean.CommentsBean.ListBean> data) {
        super(R.layout.item_barrage_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentBean.CommentsBean.ListBean item) {
        helper.addOnClickListener(R.id.ivIcon);
        //头像
        final NormalHeadIconView ivHeadIcon = helper.getView(R.id.ivIcon);
        GlideImgUtils.loadHeader(ivHeadIcon.getIvHeadIcon(), item.getUser().getIconWebpUrl());
        final UserIconFrame userIconDecorations = item.getUser().getUserIconDecorations();
        // Recycled rows can carry an earlier state, so the frame visibility is set in both
        // branches; INVISIBLE keeps the frame's space when there is no decoration.
        if (userIconDecorations == null) {
            ivHeadIcon.getIvHeadFrame().setVisibility(View.INVISIBLE);
        }else {
            ivHeadIcon.getIvHeadFrame().setVisibility(View.VISIBLE);
            GlideImgUtils.bindNetImageFrame(ivHeadIcon.getIvHeadFrame(),userIconDecorations.getIconUrlWebp());
        }
        helper.setText(R.id.tvName, item.getUser().getName())
                .setText(R.id.tvContent, item.getContent());

        ImageView ivLevel = helper.getView(R.id.ivLevel);
        ImageView ivMedal = helper.getView(R.id.ivMedal);
        MedalsUtil.loadMedal(ivMedal, item.getUser().getMedalType());
        ivLevel.setImageResource(EnumLevel.getEnum(item.getUser().getLevel()).getImage());
        // Rows by the logged-in user get a delete icon and label, and others get report. The like
        // icon and count color follow isPraised. The count is joined with "" because passing an
        // int to setText would be read as a string resource id.
        helper.addOnClickListener(R.id.llZan)
                .addOnClickListener(R.id.llDeleteReport)
                .setImageResource(R.id.ivDeleteReport, item.getUser().getId() == UserUtil.getUserId() ? R.drawable.barrage_delete : R.drawable.barrage_report)
                .setText(R.id.tvDeleteReport, item.getUser().getId() == UserUtil.getUserId() ? "删除" : "举报")
                .setImageResource(R.id.ivZan, item.isPraised() ? R.drawable.barrage_zan2 : R.drawable.barrage_zan)
                .setText(R.id.tvZanNum, item.getPraiseCount() + "")
                .setTextColor(R.id.tvZanNum, ResUtil.getColor(item.isPraised() ? R.color.tab_color : R.color.white));
    }
}
