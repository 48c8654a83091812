/*
 * Binds one comment per row: avatar with an optional frame, level icon, medal, name, text in the
 * comment's own colour, relative time, praise state and count, then inline reply lines and a row
 * of square thumbnails. The reply and picture containers are cleared and rebuilt on every bind
 * because rows are recycled. Taps on the avatar, praise area, item, reply container and medal, and
 * a long press on the item, go to the BaseQuickAdapter child listeners. Taps and long presses on a
 * single reply line, and taps on a thumbnail, go to the two optional listeners, and each event is
 * ignored while its listener is null.
 */
package com.dallatec.comic.ui.comment.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumLevel;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.ui.comment.bean.CommentBean;
import com.dallatec.comic.ui.comment.bean.RepliesBean;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.StringUtil;
import com.dallatec.comic.util.TextColorChangeUtil;
import com.dallatec.comic.util.glide.EnumImageSizeConfig;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.Date;
import java.util.List;

/**
 * 全部漫画评论adapter
 */

public class CommentListAdapter extends BaseQuickAdapter<CommentBean.CommentsBean.ListBean, BaseViewHolder> {
    /**
     * When true and the comment has a non-empty source, the source label is shown; otherwise the
     * label is gone.
     */
    private boolean showFrom;
    private OnClickReplyItemListener onClickReplyItemListener;
    private CheckPicListener picListener ;


    public CommentListAdapter(@Nullable List<CommentBean.CommentsBean.ListBean> data,boolean showFrom) {
        super(R.layout.item_comment_list, data);
        this.showFrom = showFrom ;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.CommentsBean.ListBean item) {
        LinearLayout llAdder = helper.getView(R.id.ll_adder);
        LinearLayout picAdder = helper.getView(R.id.pic_adder);
        TextView tvFrom = helper.getView(R.id.tv_from);
        ImageView ivLevel = helper.getView(R.id.iv_level);
        ImageView ivMedal = helper.getView(R.id.iv_medal);
        helper.addOnClickListener(R.id.iv_normal_head);
        NormalHeadIconView ivHead = helper.getView(R.id.iv_normal_head);
        // 用户头像
        GlideImgUtils.loadHeader(ivHead.getIvHeadIcon(), item.getUser().getIconUrl());
        // With no decoration the frame is made INVISIBLE, not GONE, so it keeps its space and the
        // avatar stays aligned.
        if (item.getUser().getUserIconDecorations() != null) {
            GlideImgUtils.bindNetImageFrame(ivHead.getIvHeadFrame(), item.getUser().getUserIconDecorations().getIconUrlWebp());
            ivHead.getIvHeadFrame().setVisibility(View.VISIBLE);
        } else {
            ivHead.getIvHeadFrame().setVisibility(View.INVISIBLE);
        }
        if (showFrom && !TextUtils.isEmpty(item.getSource())){
            tvFrom.setVisibility(View.VISIBLE);
            tvFrom.setText(item.getSource());
        } else {
            tvFrom.setVisibility(View.GONE);
        }
        // 用户等级
        ivLevel.setImageResource(EnumLevel.getEnum(item.getUser().getLevel()).getImage());
        MedalsUtil.loadMedal(ivMedal,item.getUser().getMedalType());
        helper.setText(R.id.tv_name, item.getUser().getName());
        // 评论内容
        helper.setText(R.id.tv_comment_str, item.getContent());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse as a
        // colour such as #RRGGBB.
        helper.setTextColor(R.id.tv_comment_str,Color.parseColor(item.getColor()));
        // 评论时间
        helper.setText(R.id.tv_date, StringUtil.fromToday(new Date(item.getPublishTime())));
        // 赞的数量
        int color;
        // 是否已赞
        if (item.isPraised()) {
            //点赞成功
            helper.setEnabled(R.id.ll_child_praise, false);
            // A comment that is already praised has its praise area disabled, so this row offers
            // no second praise, and its count turns the tab colour.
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

        // 显示评论的回复
        llAdder.removeAllViews();// 先清空所有view，防止item复用的bug
        // The reply block shows only when there is at least one reply in the list.
        if (item.getReplies() != null && item.getReplies().getList() != null && item.getReplies().getList().size() > 0) {
            llAdder.setVisibility(View.VISIBLE);
            List<RepliesBean.ListBeanX> replyList = item.getReplies().getList();
            for (int i = 0; i < replyList.size(); i++) {
                // Inflating with attachToRoot false keeps the layout params from the parent; the
                // view is added by hand at the end of the loop.
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_comment_reply, llAdder, false);// 添加前把xml文件转换成view
                LinearLayout llitem = (LinearLayout) v.findViewById(R.id.ll_reply_item);
                TextView tvContent = (TextView) v.findViewById(R.id.tv_reply_content);
                UserBean replyMan = replyList.get(i).getUser();
                UserBean beReplyMan = replyList.get(i).getToUser();
                RepliesBean.ListBeanX listBeanX = replyList.get(i);
                // With a target user the line reads name, the reply word, @target, then a colon
                // and the text, in four colours; without a target it is name, colon and text in
                // two. The last colour is the reply's own. With no author, the line keeps the text
                // it was inflated with.
                if (replyMan != null) {
                    if (beReplyMan != null) {
                        TextColorChangeUtil.textViewShowFourColor(tvContent, replyMan.getName(), ResUtil.getString(R.string.reply),
                                String.format("@%s",
                                        beReplyMan.getName()), String.format("：%s",
                                        replyList.get(i).getContent()), "#6782B5", "#666666", "#6782B5",listBeanX.getColor());
                    } else {
                        TextColorChangeUtil.textViewShowTwoColor(tvContent, replyMan.getName(), String.format("：%s",
                                replyList.get(i).getContent()), "#6782B5",listBeanX.getColor());
                    }
                }

                // Copied into finals so that the anonymous listeners below capture this reply's
                // index, content and id.
                final int k = i;
                final String content = replyList.get(i).getContent();
                final int id = replyList.get(i).getId();
                // 绑评论的长按事件
                llitem.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onClickReplyItemListener != null) {
                            // The row's position is looked up at the time of the press and the
                            // header count is subtracted to give an index into the data list;
                            // adapter position 3 with one header is item 2.
                            onClickReplyItemListener.onLongClickReplyItem(helper.getAdapterPosition() - getHeaderLayoutCount(), id, replyMan, content, k);
                        }
                        // Returning true consumes the long press, so a normal click does not also
                        // fire.
                        return true;
                    }
                });

                llitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickReplyItemListener != null) {
                            onClickReplyItemListener.onClickReplyItem(helper.getAdapterPosition() - getHeaderLayoutCount());
                        }
                    }
                });
                llAdder.addView(v);

            }
            // The expand row depends on the reported total, not on how many lines were added
            // above; a total of 5 shows 展开5条回复.
            if (item.getReplies().getCount() > 2) {
                // 显示更多评论
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_reply_open, llAdder, false);// 添加前把xml文件转换成view
                TextView tvNmber = (TextView) view.findViewById(R.id.tv_number);
                tvNmber.setText(String.format("展开%s条回复", item.getReplies().getCount()));
                llAdder.addView(view);
            }
        } else {
            llAdder.setVisibility(View.GONE);
        }

        // 显示图片
        picAdder.removeAllViews();// 先清空所有view，防止item复用的bug
        // Thumbnails appear only when there is at least one image URL.
        if(item.getImageUrls() != null && item.getImageUrls().size() > 0){
            picAdder.setVisibility(View.VISIBLE);
            for(int i=0 ;i<item.getImageUrls().size();i++){
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list_pic, picAdder, false);// 添加前把xml文件转换成view
                ImageView picView =  (ImageView)view.findViewById(R.id.iv_pic);
                LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) picView.getLayoutParams();
                // Each side is a third of the screen width left after 106dp; on a 1080px screen at
                // 3x density this is (1080 - 318) / 3 = 254px, so three fit per line, and integer
                // division drops any remainder.
                layoutParams.width = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(106))/3;
                layoutParams.height = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(106))/3;
                picView.setLayoutParams(layoutParams);
                GlideImgUtils.bindNetImage(picView, item.getImageUrls().get(i), EnumImageSizeConfig.IMAGE_SIZE_1_1);
                picAdder.addView(view);
                // Held in a final so each tap reports its own position together with the comment's
                // full URL list.
                final int index = i ;
                picView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(picListener != null){
                            picListener.check(index,item.getImageUrls());
                        }
                    }
                });
            }

        } else {
            picAdder.setVisibility(View.GONE);
        }

        // These ids go through the adapter's item child click and long click listeners, not
        // through the interfaces below.
        helper.addOnClickListener(R.id.ll_child_praise, R.id.ll_item, R.id.ll_adder, R.id.iv_medal);
        helper.addOnLongClickListener(R.id.ll_item);
    }

    public void setOnClickReplyItemListener(OnClickReplyItemListener onClickReplyItemListener) {
        this.onClickReplyItemListener = onClickReplyItemListener;
    }

    public void setPicListener(CheckPicListener picListener) {
        this.picListener = picListener;
    }

    /**
     * groupPosition is the comment's index in the data list and childPosition is the reply's index
     * among the shown lines; replyMan can be null, because lines without an author still get
     * listeners.
     */
    public interface OnClickReplyItemListener {
        void onLongClickReplyItem(int groupPosition, int replyId, UserBean replyMan, String replyContent, int childPosition);

        void onClickReplyItem(int groupPosition);
    }

    /**
     * Receives the tapped thumbnail's index and the comment's full list of image URLs.
     */
    public interface CheckPicListener{
        void check(int index,List<String> picUrls);
    }
}
