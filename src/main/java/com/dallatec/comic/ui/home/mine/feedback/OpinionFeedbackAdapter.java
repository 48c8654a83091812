/*
 * Shows the feedback conversation as a chat list of text and image bubbles. Each
 * OpinionFeedbackBean picks one of four registered layouts through getItemType, and convert fills
 * whichever views that layout has: the avatar and its frame, a sending or failed indicator, a
 * timestamp, and the message body. Messages created on the device (isLocation) hold their raw text
 * or image location in content. Server messages hold a JSON object whose "text" field carries the
 * text or image URL. The current user's image, id and frame come from UserUtil, which both this
 * adapter and the bean read.
 */
package com.dallatec.comic.ui.home.mine.feedback;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.StringUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class OpinionFeedbackAdapter extends BaseMultiItemQuickAdapter<OpinionFeedbackBean, BaseViewHolder> {
    /**
     * Registers one layout per item type; the base adapter inflates the layout matching each
     * bean's getItemType value.
     */
    public OpinionFeedbackAdapter(List<OpinionFeedbackBean> data) {
        super(data);
        addItemType(OpinionFeedbackBean.TYPE_SEND_TXT, R.layout.item_opinion_feedback_send_txt);
        addItemType(OpinionFeedbackBean.TYPE_RECEIVE_TXT, R.layout.item_opinion_feedback_receive_txt);
        addItemType(OpinionFeedbackBean.TYPE_SEND_IMG, R.layout.item_opinion_feedback_send_img);
        addItemType(OpinionFeedbackBean.TYPE_RECEIVE_IMG, R.layout.item_opinion_feedback_receive_img);
    }


    @Override
    protected void convert(BaseViewHolder helper, OpinionFeedbackBean item) {
        NormalHeadIconView ivIcon = helper.getView(R.id.iv_icon);
        helper.addOnClickListener(R.id.iv_icon);
        // An item without userVO counts as the current user's own message, so the stored user
        // image is used as its avatar.
        GlideImgUtils.loadHeader(ivIcon.getIvHeadIcon(), item.getUserVO() == null ? UserUtil.getUserImg() : item.getUserVO().getIconWebpUrl());
        // Another user's frame comes from that user's decorations; the current user's own items
        // and items without userVO use the frame stored in UserUtil.
        if (item.getUserVO() != null && item.getUserVO().getId() != UserUtil.getUserId()) {
            if (item.getUserVO().getUserIconDecorations() != null) {
                GlideImgUtils.bindNetImageFrame(ivIcon.getIvHeadFrame(), item.getUserVO().getUserIconDecorations().getIconUrlWebp());
                ivIcon.getIvHeadFrame().setVisibility(View.VISIBLE);
            } else {
                ivIcon.getIvHeadFrame().setVisibility(View.INVISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(UserUtil.getUserIconFrame())) {
                ivIcon.getIvHeadFrame().setVisibility(View.VISIBLE);
                GlideImgUtils.bindNetImageFrame(ivIcon.getIvHeadFrame(), UserUtil.getUserIconFrame());
            } else {
                ivIcon.getIvHeadFrame().setVisibility(View.INVISIBLE);
            }
        }

        FrameLayout fl_status = helper.getView(R.id.fl_status);
        ProgressBar pb = helper.getView(R.id.progress);
        TextView tvFail = helper.getView(R.id.tv_fail);
        // getView returns null when the inflated layout has no view with that id, so this block
        // only runs for layouts that have all three status views.
        if (pb != null && fl_status != null && tvFail != null) {
            // Taps on the failure text reach the host through the adapter's item child click
            // listener.
            helper.addOnClickListener(R.id.tv_fail);
            fl_status.setVisibility(View.VISIBLE);
            if (item.getSendStatus() == OpinionFeedbackBean.STATUS_SENDING) {
                tvFail.setVisibility(View.INVISIBLE);
                pb.setVisibility(View.VISIBLE);
            } else if (item.getSendStatus() == OpinionFeedbackBean.STATUS_FAIL) {
                tvFail.setVisibility(View.VISIBLE);
                pb.setVisibility(View.INVISIBLE);
            } else {
                fl_status.setVisibility(View.INVISIBLE);
            }
        }

        TextView tvTime = helper.getView(R.id.reply_time);
        // publishTime is an epoch time in milliseconds stored as a string, and it is parsed with
        // Long.parseLong.
        if (!TextUtils.isEmpty(item.getPublishTime())) {
            //显示时间的逻辑: 第1条显示时间, 或者和上一条相差大于3分钟以上就显示, 其余时候不显示
            Date date;
            // The adapter position equals the header count only for the first data item, which
            // always shows its time.
            if (helper.getAdapterPosition() == getHeaderLayoutCount()) {
                //第一条
                tvTime.setVisibility(View.VISIBLE);
                date = new Date(Long.parseLong(item.getPublishTime()));
                tvTime.setText(StringUtil.fromFeed(date));
            } else {
                // Converts the adapter position to the previous item's data index; with one header
                // and position 3 this gives 3 - 1 - 1 = 1, and Math.max keeps the index from going
                // below 0.
                int preI = helper.getAdapterPosition() - getHeaderLayoutCount() - 1;
                OpinionFeedbackBean preData = getData().get(Math.max(preI, 0));
                if (preData != null &&
                        isCloseEnough(preData.getPublishTime(), item.getPublishTime())) {
                    //和上条接近, 隐藏时间
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                    date = new Date(Long.parseLong(item.getPublishTime()));
                    tvTime.setText(StringUtil.fromFeed(date));
                }
            }
        }

        // Parsed once before the switch; only the branches for non-local items read it.
        JSONObject object = JsonUtil.getJSONObject(item.getContent());
        switch (helper.getItemViewType()) {
            case OpinionFeedbackBean.TYPE_SEND_TXT:
            case OpinionFeedbackBean.TYPE_RECEIVE_TXT: {
                TextView textView = helper.getView(R.id.tv_msg);
                // Local text is shown exactly as stored, while server text is taken from the JSON
                // "text" field.
                if (item.isLocation()) {
                    if (textView != null) {
                        textView.setText(item.getContent());
                    }
                } else {
                    if (object != null) {
                        String text = JsonUtil.getString(object, "text");
                        if (textView != null) {
                            textView.setText(text);
                        }
                    }
                }
            }
            break;
            case OpinionFeedbackBean.TYPE_SEND_IMG:
            case OpinionFeedbackBean.TYPE_RECEIVE_IMG: {
                ImageView ivImage = helper.getView(R.id.iv);
                // Image taps are reported through the item child click listener.
                helper.addOnClickListener(R.id.iv);
                if (ivImage != null) {
                    if (item.isLocation()) {
                        GlideImgUtils.bindNetImage(ivImage, item.getContent());
                    } else {
                        // 图片
                        if (object != null) {
                            // Server image messages also store their URL under the "text" key.
                            String imgUrl = JsonUtil.getString(object, "text");
                            GlideImgUtils.bindNetImage(ivImage, imgUrl);
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * 判断两个时间是否很接近
     * @param oldTime
     * @param newTime
     * @return true:两个时间很接近
     */
    private boolean isCloseEnough(String oldTime, String newTime) {
        try {
            return (Long.parseLong(newTime) - Long.parseLong(oldTime)) < 1000 * 60 * 3;//3分钟内
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }


}
