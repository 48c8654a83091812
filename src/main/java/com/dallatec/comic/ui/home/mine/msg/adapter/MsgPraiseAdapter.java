package com.dallatec.comic.ui.home.mine.msg.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgPraiseBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.SpannableStringUtils;
import com.dallatec.comic.util.StringUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.Date;
import java.util.List;

/**
 * Binds one "someone liked my content" row from item_msg_praise.
 */
public class MsgPraiseAdapter extends BaseQuickAdapter<MsgPraiseBean, BaseViewHolder> {
    public MsgPraiseAdapter(@Nullable List<MsgPraiseBean> list) {
        super(R.layout.item_msg_praise, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgPraiseBean item) {
        NormalHeadIconView ivHeadIcon = holder.getView(R.id.iv_head_icon);
        // The avatar, frame and name come from praiseUser, the liker, not from reply.user.
        GlideImgUtils.loadHeader(ivHeadIcon.getIvHeadIcon(), item.getPraiseUser().getIconWebpUrl());
        UserIconFrame userIconFrame = item.getPraiseUser().getUserIconDecorations();
        // Both branches reset the frame's visibility because rows are recycled. INVISIBLE keeps
        // the frame's space.
        if (userIconFrame == null) {
            ivHeadIcon.getIvHeadFrame().setVisibility(View.INVISIBLE);
        } else {
            ivHeadIcon.getIvHeadFrame().setVisibility(View.VISIBLE);
            GlideImgUtils.bindNetImageFrame(ivHeadIcon.getIvHeadFrame(), userIconFrame.getIconUrlWebp());
        }
        holder.setText(R.id.reply__name, item.getPraiseUser().getName());//用户名
        holder.setText(R.id.reply_time, StringUtil.fromToday(new Date(item.getReply().getPublishTime())));//时间
        holder.setText(R.id.tv_reply_content, item.getReply().getContent());//内容
        // Any replyType other than "BARRAGE", null included, reads as a liked comment.
        holder.setText(R.id.reply_name, "BARRAGE".equals(item.getReply().getReplyType())?"赞了我的弹幕":"赞了我评论");
        // An empty color falls back to "#333333", but a malformed one makes Color.parseColor
        // throw. The exception is logged and the text color is left unchanged.
        try {
            holder.setTextColor(R.id.tv_reply_content,Color.parseColor(item.getReply().getColor()));
        }catch (Exception e){
            e.printStackTrace();
        }
        // The liked text is the reply's own content, so it appears here and in tv_reply_content.
        holder.setText(R.id.tv_name_content, SpannableStringUtils.getBuilder(UserUtil.getUserName()+"：")
                .setForegroundColor(ResUtil.getColor(R.color.colorText)).setBold()
                .append(item.getReply().getContent())
                .setForegroundColor(mContext.getResources().getColor(R.color.colorAccent)).create());//被赞内容
        ImageView ivCover = holder.getView(R.id.iv_cover);
        TextView tvChapterName = holder.getView(R.id.tv_chapterName);
        // Without a chapter, the comic cover is used and the chapter name is hidden. The comic
        // must be non-null here and below.
        if (item.getReply().getChapter() != null) {
            GlideImgUtils.bindNormalCoverH(ivCover, item.getReply().getChapter().getCoverWebpUrl());
            tvChapterName.setVisibility(View.VISIBLE);
            tvChapterName.setText(item.getReply().getChapter().getName());
        } else {
            GlideImgUtils.bindNormalCoverH(ivCover, item.getReply().getComic().getCoverWebpUrl());
            tvChapterName.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_comicName, item.getReply().getComic().getName());//漫画名
        holder.setVisible(R.id.view_unread, item.isUnread());

        holder.setVisible(R.id.iv_lower_shelf, !item.getReply().getComic().isOpen());
        holder.setVisible(R.id.view_lower_shelf, !item.getReply().getComic().isOpen());

        // Only the comic block and the avatar are clickable children. This layout binds no reply
        // button.
        holder.addOnClickListener(R.id.ll_comic)
                .addOnClickListener(R.id.iv_head_icon);
    }
}
