/*
 * Binds each day of a check-in strip to the item_sign layout, showing that day's rewards and
 * styling the cell by its check-in status. convert() first fills reward text and icons from the
 * day's reward list. It then applies colors, text sizes, label and background for the status, and
 * finally plays a one-time stamp animation when the item is flagged. getSignText() and
 * changeLabel() turn a reward type and amount into text and an icon. The isDoubleIconOn flag is
 * shared by all cells and only read while binding.
 */
package com.dallatec.comic.ui.welfare.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.welfare.bean.WelfareBean;
import com.dallatec.comic.util.ResUtil;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<WelfareBean.CheckInBean.CheckInItemsBean, BaseViewHolder> {

    /**
     * Read only by convert() for a status-4 cell; setting it does not rebind anything, so the icon
     * changes the next time that cell is bound.
     */
    private boolean isDoubleIconOn;

    public SignAdapter(@Nullable List<WelfareBean.CheckInBean.CheckInItemsBean> data) {
        super(R.layout.item_sign, data);
    }

    /**
     * Rows are recycled, so every view whose state varies is set on each bind; the signed stamp is
     * hidden first and comes back only for statuses 2 and 3 or through the sign animation.
     */
    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.CheckInBean.CheckInItemsBean item) {

        LinearLayout ll_sign_bg = helper.getView(R.id.ll_sign_bg);
        LinearLayout ll_reward_1 = helper.getView(R.id.ll_reward_1);
        LinearLayout ll_reward_2 = helper.getView(R.id.ll_reward_2);
        TextView tv_reward_1 = helper.getView(R.id.tv_reward_1);
        TextView tv_reward_2 = helper.getView(R.id.tv_reward_2);
        ImageView iv_reward_1 = helper.getView(R.id.iv_reward_1);
        ImageView iv_reward_2 = helper.getView(R.id.iv_reward_2);
        ImageView ivSignIcon = helper.getView(R.id.iv_sign_icon);
        ImageView ivSigned = helper.getView(R.id.iv_signed);

        ivSigned.setVisibility(View.GONE);

        String dayReward = "";
        List<WelfareBean.CheckInBean.CheckInItemsBean.CheckInRewardInfoItemsBean> checkInRewardInfoItems = item.getCheckInRewardInfoItems();
//        第七天可能有两个奖励
        if (7 == item.getSequence()) {
            // Day 7 with at least two rewards gives each of the first two its own row, text and
            // icon; rewards past the second are not shown.
            if (checkInRewardInfoItems != null && checkInRewardInfoItems.size() > 1) {
                ll_reward_2.setVisibility(View.VISIBLE);
                ll_reward_1.setVisibility(View.VISIBLE);
                tv_reward_1.setText(String.format("+%s", getSignText(checkInRewardInfoItems.get(0).getType(), checkInRewardInfoItems.get(0).getAmount())));
                tv_reward_2.setText(String.format("+%s", getSignText(checkInRewardInfoItems.get(1).getType(), checkInRewardInfoItems.get(1).getAmount())));
                changeLabel(iv_reward_1, checkInRewardInfoItems.get(0).getType());
                changeLabel(iv_reward_2, checkInRewardInfoItems.get(1).getType());
            } else {
                // Day 7 with a single reward uses only the first row.
                ll_reward_1.setVisibility(View.VISIBLE);
                ll_reward_2.setVisibility(View.GONE);
                dayReward = String.format("+%s", getSignText(checkInRewardInfoItems.get(0).getType(), checkInRewardInfoItems.get(0).getAmount()));
                tv_reward_1.setText(dayReward);
                changeLabel(iv_reward_1, checkInRewardInfoItems.get(0).getType());
            }
        } else {
            ll_reward_1.setVisibility(View.VISIBLE);
            ll_reward_2.setVisibility(View.GONE);
            // Other days stack every reward in the first text view, with a newline only after the
            // first entry when there are several, e.g. [type 8, 20] and [type 9, 5] give
            // "+20EXP\n+5能量".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < checkInRewardInfoItems.size(); i++) {
                if (checkInRewardInfoItems.size() > 1 && i == 0) {
                    stringBuilder.append("+");
                    stringBuilder.append(getSignText(checkInRewardInfoItems.get(i).getType(), checkInRewardInfoItems.get(i).getAmount()));
                    stringBuilder.append("\n");
                } else {
                    stringBuilder.append("+");
                    stringBuilder.append(getSignText(checkInRewardInfoItems.get(i).getType(), checkInRewardInfoItems.get(i).getAmount()));
                }
            }
            dayReward = stringBuilder.toString();
            tv_reward_1.setText(dayReward);
            // Only the first reward's type picks the icon for the stacked text.
            changeLabel(iv_reward_1, checkInRewardInfoItems.get(0).getType());
        }

        // Hidden before the switch so that only a status-4 cell with isDoubleIconOn set shows it.
        ivSignIcon.setVisibility(View.INVISIBLE);
        // Each of statuses 0 to 4 sets the full style; any other value leaves colors, sizes, label
        // and background as the recycled view had them.
        switch (item.getCheckInStatus()) {
            // Shows the "第N天" label (sequence 3 gives "第3天") in grey 10sp text with the reward
            // icons visible.
            case 0:
                tv_reward_1.setTextColor(ResUtil.getColor(R.color.color999));
                tv_reward_2.setTextColor(ResUtil.getColor(R.color.color999));
                tv_reward_1.setTextSize(10);
                tv_reward_2.setTextSize(10);
                helper.setText(R.id.tv_sign_name, String.format("第%s天", item.getSequence()));
                helper.setTextColor(R.id.tv_sign_name, ResUtil.getColor(R.color.color666));
                ll_sign_bg.setBackground(ResUtil.getDrawable(R.drawable.shape_welfare_item_sign_bg_finished));
                iv_reward_1.setVisibility(View.VISIBLE);
                iv_reward_2.setVisibility(View.VISIBLE);
                break;
            // Labelled "今天", in white 12sp text on the unfinished background.
            case 1:
                tv_reward_1.setTextColor(ResUtil.getColor(R.color.white));
                tv_reward_2.setTextColor(ResUtil.getColor(R.color.white));
                tv_reward_1.setTextSize(12);
                tv_reward_2.setTextSize(12);
                helper.setText(R.id.tv_sign_name, "今天");
                helper.setTextColor(R.id.tv_sign_name, ResUtil.getColor(R.color.white));
                ll_sign_bg.setBackground(ResUtil.getDrawable(R.drawable.shape_welfare_item_sign_bg_un_finished));
                iv_reward_1.setVisibility(View.VISIBLE);
                iv_reward_2.setVisibility(View.VISIBLE);
                break;
            // Same label as status 0 but in colorB5, with the reward icons hidden and the signed
            // stamp shown.
            case 2:
                tv_reward_1.setTextColor(ResUtil.getColor(R.color.colorB5));
                tv_reward_2.setTextColor(ResUtil.getColor(R.color.colorB5));
                tv_reward_1.setTextSize(10);
                tv_reward_2.setTextSize(10);
                helper.setText(R.id.tv_sign_name, String.format("第%s天", item.getSequence()));
                helper.setTextColor(R.id.tv_sign_name, ResUtil.getColor(R.color.colorB5));
                ll_sign_bg.setBackground(ResUtil.getDrawable(R.drawable.shape_welfare_item_sign_bg_finished));

                iv_reward_1.setVisibility(View.INVISIBLE);
                iv_reward_2.setVisibility(View.INVISIBLE);
                ivSigned.setVisibility(View.VISIBLE);
                break;
            // Labelled "今天" like status 1 but drawn as signed: colorB5, icons hidden, stamp shown.
            case 3:
                tv_reward_1.setTextColor(ResUtil.getColor(R.color.colorB5));
                tv_reward_2.setTextColor(ResUtil.getColor(R.color.colorB5));
                tv_reward_1.setTextSize(10);
                tv_reward_2.setTextSize(10);
                helper.setText(R.id.tv_sign_name, "今天");
                helper.setTextColor(R.id.tv_sign_name, ResUtil.getColor(R.color.colorB5));
                ll_sign_bg.setBackground(ResUtil.getDrawable(R.drawable.shape_welfare_item_sign_bg_finished));

                iv_reward_1.setVisibility(View.INVISIBLE);
                iv_reward_2.setVisibility(View.INVISIBLE);
                ivSigned.setVisibility(View.VISIBLE);
                break;
            // Labelled "明日" in the highlighted style of status 1; only here can the bonus icon
            // appear.
            case 4:
                tv_reward_1.setTextColor(ResUtil.getColor(R.color.white));
                tv_reward_2.setTextColor(ResUtil.getColor(R.color.white));
                tv_reward_1.setTextSize(12);
                tv_reward_2.setTextSize(12);
                helper.setText(R.id.tv_sign_name, "明日");
                helper.setTextColor(R.id.tv_sign_name, ResUtil.getColor(R.color.white));
                ll_sign_bg.setBackground(ResUtil.getDrawable(R.drawable.shape_welfare_item_sign_bg_un_finished));
                if (isDoubleIconOn()) {
                    ivSignIcon.setVisibility(View.VISIBLE);
                }
                iv_reward_1.setVisibility(View.VISIBLE);
                iv_reward_2.setVisibility(View.VISIBLE);
                break;
        }

        // The flag is cleared right after playing so later rebinds of the same item, such as while
        // scrolling, do not replay it; the animation also makes the stamp visible whatever the
        // status.
        if (item.isSignAct()) {
            viewAnim(ivSigned);
            item.setSignAct(false);
        }
    }

    public boolean isDoubleIconOn(){
        return isDoubleIconOn;
    }

    public void setDoubleIconOn(boolean isDoubleIconOn){
        this.isDoubleIconOn = isDoubleIconOn;
    }

    /**
     * Sets the icon for reward types 7, 8 and 9; any other type leaves whatever image the recycled
     * view already holds.
     */
    private void changeLabel(ImageView image, int type) {
//        7阅读卡 8经验 9能量
        switch (type) {
            case 7:
                image.setImageResource(R.drawable.welfare_card);
                break;
            case 8:
                image.setImageResource(R.drawable.welfare_exp);
                break;
            case 9:
                image.setImageResource(R.drawable.welfare_jifen);
                break;
        }
    }

    /**
     * Formats the amount by reward type, e.g. type 8 with 20 gives "20EXP" and type 7 with 3 gives
     * "阅读卡*3"; unknown types give an empty string, so the caller shows just "+".
     */
    private String getSignText(int type, int amount) {
//        7阅读卡 8经验 9能量
        switch (type) {
            case 7:
                return String.format("阅读卡*%s", amount);
            case 8:
                return String.format("%sEXP", amount);
            case 9:
                return String.format("%s能量", amount);
        }

        return "";
    }

    /**
     * Shows the view at double size and shrinks both axes together back to normal over 300 ms,
     * speeding up toward the end.
     */
    private void viewAnim(View viewSing) {
        viewSing.setVisibility(View.VISIBLE);
        // The start scale is set directly because each animator is given only the end value 1 and
        // so starts from the view's current scale of 2.
        viewSing.setScaleX(2);
        viewSing.setScaleY(2);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(viewSing, "scaleX", 1);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(viewSing, "scaleY", 1);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.setInterpolator(new AccelerateInterpolator());
        mAnimatorSet.play(anim1).with(anim2);
        mAnimatorSet.start();
    }
}
