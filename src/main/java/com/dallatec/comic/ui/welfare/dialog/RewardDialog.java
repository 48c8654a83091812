/*
 * Builds the reward dialog in its constructor by inflating one row per reward into ll_rewards,
 * choosing a network or a local icon for each row, and wiring the button that dismisses it. A null
 * list leaves the rows empty, but the dialog still shows its title and button.
 */
package com.dallatec.comic.ui.welfare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.welfare.bean.SendRewardBean;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

/**
 * 领取奖励弹窗：每个奖励一格（图标和“名称*数量”）；只有“收下”能关闭，关闭时调用
 * setOnDismissListener 设的回调。isAnniversary 为 true 时是周年庆签到奖励。
 */
public class RewardDialog extends Dialog {

    public RewardDialog(@NonNull Context context, List<SendRewardBean.RewardsBean> rewards, boolean isAnniversary) {
        super(context, R.style.normal_dialog_style);
        // Back presses and outside taps are ignored, leaving tv_sure as the way out.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dg_reward);
        ((TextView) findViewById(R.id.tv_title)).setText(isAnniversary ? "周年庆奖励" : "恭喜获得");
        LinearLayout llRewards = findViewById(R.id.ll_rewards);
        TextView tvNotice = findViewById(R.id.tv_notice);
        if (rewards != null) {
            for (SendRewardBean.RewardsBean reward : rewards) {
                // Inflating with attachToRoot false gives the row llRewards' layout params, and
                // addView below attaches it.
                View item = LayoutInflater.from(context).inflate(R.layout.item_reward_dialog, llRewards, false);
                ImageView ivReward = item.findViewById(R.id.iv_reward);
                // 没有图标地址时按奖励类型用本地图标
                if (!TextUtils.isEmpty(reward.getUrl())) {
                    GlideImgUtils.bindNetImage(ivReward, reward.getUrl());
                } else {
                    changeLabel(ivReward, reward.getType());
                }
                ((TextView) item.findViewById(R.id.tv_reward)).setText(String.format("%s*%s", reward.getTitle(), reward.getAmount()));
                llRewards.addView(item);
                // 阅读卡有有效期
                if (reward.getEffectiveDays() != null) {
                    tvNotice.setText(String.format("阅读卡在我的账户中查看 有效期%s天", reward.getEffectiveDays()));
                    tvNotice.setVisibility(View.VISIBLE);
                }
            }
        }
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Picks a local drawable for four listed type codes; any other code leaves the image as it was
     * inflated.
     */
    private void changeLabel(ImageView imageView, int type) {
        switch (type) {
            case 7:
                imageView.setImageResource(R.drawable.welfare_card);
                break;
            case 8:
                imageView.setImageResource(R.drawable.welfare_exp);
                break;
            case 9:
                imageView.setImageResource(R.drawable.welfare_jifen);
                break;
            case 10006:
                imageView.setImageResource(R.drawable.welfare_coin);
                break;
        }
    }
}
