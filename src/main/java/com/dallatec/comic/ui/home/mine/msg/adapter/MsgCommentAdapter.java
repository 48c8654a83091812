package com.dallatec.comic.ui.home.mine.msg.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgCommentBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.SpannableStringUtils;
import com.dallatec.comic.util.StringUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.Date;
import java.util.List;

/**
 * Binds one "reply to my comment" row from item_msg_comment. Each conditional view gets its state
 * set on every bind because rows are recycled.
 */
public class MsgCommentAdapter extends BaseQuickAdapter<MsgCommentBean, BaseViewHolder> {
    public MsgCommentAdapter(@Nullable List<MsgCommentBean> data) {
        super(R.layout.item_msg_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MsgCommentBean item) {
        // Taps on the reply button, the comic block and the avatar go to the adapter's child-click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.tv_reply)
                .addOnClickListener(R.id.ll_comic)
                .addOnClickListener(R.id.iv_head_icon);
        //加载用户信息
        NormalHeadIconView ivHeadIcon = helper.getView(R.id.iv_head_icon);
        GlideImgUtils.loadHeader(ivHeadIcon.getIvHeadIcon(), item.getReply().getUser().getIconWebpUrl());//加载头像
        //头像框
        UserIconFrame userIconFrame = item.getReply().getUser().getUserIconDecorations();
        // INVISIBLE rather than GONE keeps the frame's space in the layout. Both branches set
        // visibility so a recycled row never keeps the last row's frame.
        if (userIconFrame == null) {
            ivHeadIcon.getIvHeadFrame().setVisibility(View.INVISIBLE);
        } else {
            ivHeadIcon.getIvHeadFrame().setVisibility(View.VISIBLE);
            GlideImgUtils.bindNetImageFrame(ivHeadIcon.getIvHeadFrame(),userIconFrame.getIconUrlWebp());
        }

        helper.setText(R.id.reply__name, item.getReply().getUser().getName());//用户名
        // publishTime is read by Date as epoch milliseconds.
        helper.setText(R.id.reply_time, StringUtil.fromToday(new Date(item.getReply().getPublishTime())));//回复时间
        helper.setText(R.id.tv_reply_content, item.getReply().getContent());//回复内容
        // getColor falls back to "#333333" when the color is null or empty.
        int replyColor;
        try {
            replyColor = Color.parseColor(item.getReply().getColor());
        } catch (IllegalArgumentException e) {
            replyColor = Color.parseColor("#333333");
        }
        helper.setTextColor(R.id.tv_reply_content, replyColor);
        // Builds the current user's name in bold colorText, then the original comment or barrage
        // in colorAccent, e.g. "name：content".
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(UserUtil.getUserName()+"：")
                .setForegroundColor(ResUtil.getColor(R.color.colorText)).setBold()
                .append(item.getSourceContent().getContent())
                .setForegroundColor(mContext.getResources().getColor(R.color.colorAccent)).create();
        // Any fromType other than "BARRAGE", null included, is labelled as a reply to a comment.
        helper.setText(R.id.reply_name,"BARRAGE".equals(item.getSourceContent().getFromType())?"回复了我的弹幕":"回复了我的评论");
        // Replies to a barrage get no reply button.
        helper.setVisible(R.id.tv_reply,!"BARRAGE".equals(item.getSourceContent().getFromType())?true:false) ;
        helper.setText(R.id.tv_name_content, builder);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvChapterName = helper.getView(R.id.tv_chapterName);

        //加载图片或章节名称
        if (item.getSourceContent().getChapter() != null) {
            GlideImgUtils.bindNormalCoverH(ivCover, item.getSourceContent().getChapter().getCoverWebpUrl());//加载章节封面
            tvChapterName.setVisibility(View.VISIBLE);
            tvChapterName.setText(item.getSourceContent().getChapter().getName());//章节名
        } else {
            GlideImgUtils.bindNormalCoverH(ivCover, item.getSourceContent().getComic().getCoverWebpUrl());
            tvChapterName.setVisibility(View.GONE);
        }


        helper.setText(R.id.tv_comicName, item.getSourceContent().getComic().getName());//漫画名
        //未读背景
        helper.setVisible(R.id.view_unread, item.isUnread());

        // The off-shelf icon and overlay both show when the comic is not open.
        helper.setVisible(R.id.iv_lower_shelf, !item.getSourceContent().getComic().isOpen());
        helper.setVisible(R.id.view_lower_shelf, !item.getSourceContent().getComic().isOpen());
    }

}
