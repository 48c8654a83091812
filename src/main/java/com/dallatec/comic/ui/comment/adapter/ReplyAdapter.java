/*
 * Binds one reply per row of a reply list: avatar with an optional frame, level icon, medal, name,
 * relative time, and the praise state and count, laid out like the comment rows. The text is shown
 * plain in the reply's own colour. When the reply targets another user, it is instead a spannable
 * made of the reply word, @name, and a colon with the text. Every tap, on the avatar, praise area,
 * item, ll_adder or medal, and a long press on the item, goes to the adapter's child listeners;
 * this adapter declares no listeners of its own.
 */
package com.dallatec.comic.ui.comment.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumLevel;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.ui.comment.bean.ReplyBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.SpannableStringUtils;
import com.dallatec.comic.util.StringUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.Date;
import java.util.List;

/**
 * 回复列表adapter
 */

public class ReplyAdapter extends BaseQuickAdapter<ReplyBean.ListBean, BaseViewHolder> {

    public ReplyAdapter(@Nullable List<ReplyBean.ListBean> data) {
        super(R.layout.item_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean.ListBean item) {
        helper.addOnClickListener(R.id.iv_normal_head);
        TextView tvComment = (TextView) helper.getView(R.id.tv_comment_str);
        ImageView ivLevel = helper.getView(R.id.iv_level);
        ImageView ivMedal = helper.getView(R.id.iv_medal);
        // 用户等级
        ivLevel.setImageResource(EnumLevel.getEnum(item.getUser().getLevel()).getImage());
        NormalHeadIconView ivHead = helper.getView(R.id.iv_normal_head);
        // 用户头像
        GlideImgUtils.loadHeader(ivHead.getIvHeadIcon(), item.getUser().getIconUrl());
        // With no decoration the frame is made INVISIBLE, so it keeps its space beside the avatar.
        if (item.getUser().getUserIconDecorations() != null) {
            GlideImgUtils.bindNetImageFrame(ivHead.getIvHeadFrame(), item.getUser().getUserIconDecorations().getIconUrlWebp());
            ivHead.getIvHeadFrame().setVisibility(View.VISIBLE);
        } else {
            ivHead.getIvHeadFrame().setVisibility(View.INVISIBLE);
        }
        MedalsUtil.loadMedal(ivMedal,item.getUser().getMedalType());
        helper.setText(R.id.tv_name, item.getUser().getName());
        helper.setText(R.id.tv_date, StringUtil.fromToday(new Date(item.getPublishTime())));

        int color;
        // 是否已赞
        if (item.isPraised()) {
            //点赞成功
            helper.setEnabled(R.id.ll_child_praise, false);
            // A praised reply gets a disabled praise area, the pressed praise icon and the tab
            // colour for its count.
            helper.setImageResource(R.id.iv_comment_praise, R.drawable.ic_comic_detail_zan_pre);
            color = R.color.tab_color;
        } else {
            //还没赞
            helper.setEnabled(R.id.ll_child_praise, true);
            helper.setImageResource(R.id.iv_comment_praise, R.drawable.ic_comic_detail_zan_normal);
            color = R.color.color666;
        }
        helper.setTextColor(R.id.tv_praise_num, ResUtil.getColor(color));
        // Zero and negative counts both show as 0.
        helper.setText(R.id.tv_praise_num, item.getPraiseCount() > 0 ? String.valueOf(item.getPraiseCount()) : "0");

        // Ids missing from item_reply are skipped by BaseQuickAdapter when it registers these, so
        // sharing the comment row's id list is harmless.
        helper.addOnClickListener(R.id.ll_child_praise, R.id.ll_item, R.id.ll_adder, R.id.iv_medal);
        helper.addOnLongClickListener(R.id.ll_item);

        // Builds the reply word, @name, and colon plus content as three segments, each given its
        // own foreground colour; the last colour is parsed from the reply's colour string.
        if (item.getToUser() != null) {
            tvComment.setText(SpannableStringUtils.getBuilder(ResUtil.getString(R.string.reply))
                    .setForegroundColor(ResUtil.getColor(R.color.color666))
                    .append(String.format("@%s", item.getToUser().getName()))
                    .setForegroundColor(ResUtil.getColor(R.color.new_reply_text_color))
                    .append(String.format("：%s", item.getContent()))
                    .setForegroundColor(Color.parseColor(item.getColor()))
                    .create());
        } else {
            // Without a target, the whole view takes the reply's colour; parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            tvComment.setText(item.getContent());
            tvComment.setTextColor(Color.parseColor(item.getColor()));
        }
    }
}
