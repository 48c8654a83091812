/*
 * Shows a popup that the user cannot cancel, listing up to three recharge rewards behind a
 * spinning shine image. The constructor sets the layout, binds the views, fills the reward slots
 * and starts the animation, in that order, because the later steps need the bound views. Tapping
 * the confirm image dismisses it. Dismissing stops the animation, posts RECHARGE_POP_DISMISS and
 * releases the bindings.
 */
package com.dallatec.comic.ui.home.mine.buy;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.ui.home.mine.bean.RechargeBackBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ScreenUtils;

import java.util.List;

public class RechargeNoticeDialog extends Dialog {


    @BindView(R.id.iv_rota)
    ImageView ivRota;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.iv_sure)
    ImageView ivSure;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    Unbinder unbinder;
    @BindViews({R.id.iv_reward_1, R.id.iv_reward_2, R.id.iv_reward_3})
    ImageView[] ivRewards;
    @BindViews({R.id.tv_reward_1, R.id.tv_reward_2, R.id.tv_reward_3})
    TextView[] tvRewards;
    private ObjectAnimator mRotation;
    /**
     * Reward list passed to the constructor; its entries fill the bound slots by index.
     */
    List<RechargeBackBean.RewardsBean> rewards;


    public RechargeNoticeDialog(@NonNull Context context, List<RechargeBackBean.RewardsBean> result) {
        super(context, R.style.normal_dialog_style);
        // Back presses and outside taps do not close the popup; only the confirm image does.
        setCancelable(false);
        rewards = result;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dg_recharge_notice);
        unbinder = ButterKnife.bind(this);
        initView();
        startShineRotation();
    }

    private void initView() {
        // With a null list the layout keeps its default width, slots and notice.
        if (rewards == null) return;
        ViewGroup.LayoutParams layoutParams = rlBg.getLayoutParams();
        // Example: three rewards widen the background to 282dp, while one or two keep it at 240dp.
        layoutParams.width = ScreenUtils.dp2px(rewards.size() > 2 ? 282 : 240);
        rlBg.setLayoutParams(layoutParams);
        tvNotice.setVisibility(View.GONE);
        // Reward i fills slot i of the three bound image and text pairs; slots past the list size
        // stay as the layout left them.
        for (int i = 0; i < rewards.size(); i++) {
            tvRewards[i].setVisibility(View.VISIBLE);
            ivRewards[i].setVisibility(View.VISIBLE);
            changeLabel(ivRewards[i], rewards.get(i).getType());
            tvRewards[i].setText(getSignText(rewards.get(i).getType(), rewards.get(i).getAmount()));
            // Type 7 rewards also show the validity notice; if there are several, the last one's
            // day count is shown.
            if (rewards.get(i).getType() == 7) {
                tvNotice.setText(String.format("阅读卡在我的账户中查看 有效期%s天", rewards.get(i).getEffectiveDays()));
                tvNotice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Types outside the four handled return early and leave the slot's image unchanged.
     */
    private void changeLabel(ImageView imageView, int type) {
        int resId;
        switch (type) {
            case 7:
                resId = R.drawable.welfare_card;
                break;
            case 8:
                resId = R.drawable.welfare_exp;
                break;
            case 9:
                resId = R.drawable.welfare_jifen;
                break;
            case 10006:
                resId = R.drawable.welfare_coin;
                break;
            default:
                return;
        }
        imageView.setImageResource(resId);
    }

    /**
     * Example: type 8 with amount 50 gives "50EXP"; unknown types give an empty string.
     */
    private String getSignText(int type, int amount) {
        switch (type) {
            case 7:
                return String.format("阅读卡*%s", amount);
            case 8:
                return String.format("%sEXP", amount);
            case 9:
                return String.format("%s能量", amount);
            case 10006:
                return String.format("%s漫币", amount);
        }
        return "";
    }


    private void startShineRotation() {
        // One full turn every 7000 ms, repeated forever; the linear interpolator keeps the speed
        // even across each restart.
        mRotation = ObjectAnimator.ofFloat(ivRota, "rotation", 0.0F, 360.0F);
        mRotation.setRepeatCount(ValueAnimator.INFINITE);
        mRotation.setInterpolator(new LinearInterpolator());//不停顿
        mRotation.setDuration(7000);//设置动画时间
        mRotation.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animator is cancelled only while it is running; an animator that has ended is left
        // alone.
        if (mRotation != null && mRotation.isRunning()) {
            mRotation.cancel();
            mRotation = null;
        }
        EventBusUtil.sendEvent(MsgEvent.RECHARGE_POP_DISMISS);
        // unbind throws IllegalStateException once the bindings are cleared, so dismiss is
        // expected to run once per dialog.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_sure)
    public void onViewClicked() {
        dismiss();
    }
}
