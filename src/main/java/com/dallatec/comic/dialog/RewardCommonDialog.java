/*
 * Non-cancelable centered dialog that lists up to two rewards, an optional notice and a
 * continuously rotating image, and is closed through the confirm image. The constructor stores the
 * reward arrays, inflates the layout, binds views with ButterKnife, fills them in initView and
 * starts the rotation; onStart and onStop then restart and cancel that animator as the dialog is
 * shown and hidden. Reward types 7, 8 and 9 each pick an icon and a text format; any other type
 * leaves the slot's icon unchanged and its text empty.
 */
package com.dallatec.comic.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallatec.comic.R;

public class RewardCommonDialog extends Dialog {

    @BindView(R.id.iv_sure)
    ImageView ivSure;
    @BindView(R.id.iv_rota)
    ImageView ivRota;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindViews({R.id.tv_reward_1, R.id.tv_reward_2})
    TextView[] rewardStrs;
    @BindViews({R.id.iv_reward_1, R.id.iv_reward_2})
    ImageView[] rewardImgs;

    Unbinder unbinder;
    /**
     * Parallel to rewardValues: entry i of each describes the reward shown in slot i.
     */
    Integer[] rewardTypes;
    Integer[] rewardValues;
    String notice;

    private ObjectAnimator mRotation;


    public RewardCommonDialog(@NonNull Context context,  Integer[] rewardTypes,
                              Integer[] rewardValues, String notice) {
        super(context, R.style.normal_dialog_style);

        this.rewardTypes = rewardTypes;
        this.rewardValues = rewardValues;
        this.notice = notice;
        // Back presses and outside touches do not close it; only the iv_sure click does.
        setCancelable(false);//设置被window覆盖掉的地方点其他地方不消失
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dg_reward_common);
        // Must come after setContentView, because binding looks the views up in the window;
        // initView and the animator both rely on the bound fields.
        unbinder = ButterKnife.bind(this);

        initView();

        startShineRotation();
    }

    private void changeLabel(ImageView iv, int rewardType) {
        // The -1 is never applied: unknown types return before setImageResource.
        int drawableId = -1;
        switch (rewardType) {
            case 7:
                drawableId = R.drawable.welfare_card;
                break;
            case 8:
                drawableId = R.drawable.welfare_exp;
                break;
            case 9:
                drawableId = R.drawable.welfare_jifen;
                break;
            default:
                return;
        }
        iv.setImageResource(drawableId);

    }

    /**
     * Picks a format by type and inserts the value, e.g. type 8 with value 50 gives "50EXP" and
     * type 7 with value 2 gives "阅读卡*2"; any other type gives "".
     */
    private String getSignText(int rewardType, int rewardValue) {
        String format;
        switch (rewardType) {
            case 7:
                format = "阅读卡*%s";
                break;
            case 8:
                format = "%sEXP";
                break;
            case 9:
                format = "%s能量";
                break;

            default:
                return "";
        }
        return String.format(format, rewardValue);

    }

    private void initView() {
        // With a null or empty array the method returns at once, so neither the notice nor any
        // reward slot is changed from the layout defaults.
        if (rewardTypes == null || rewardTypes.length <= 0 || rewardValues == null || rewardValues.length <= 0) {
            return;
        }
        if (TextUtils.isEmpty(notice)) {
            tvNotice.setVisibility(View.GONE);
        } else {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(notice);
        }
        // Pairs the arrays by index and stops at the shorter one, e.g. three types and two values
        // fill two slots.
        int length = Math.min(rewardTypes.length, rewardValues.length);
        for (int i = 0; i < length; i++) {
            int rewardType = rewardTypes[i];
            int rewardValue = rewardValues[i];
            String text = getSignText(rewardType, rewardValue);
            rewardStrs[i].setText(text);
            changeLabel(rewardImgs[i], rewardType);
            // Slots are made visible only here, so a slot with no pair keeps the visibility it has
            // in the layout.
            rewardStrs[i].setVisibility(View.VISIBLE);
            rewardImgs[i].setVisibility(View.VISIBLE);
        }

    }

    /**
     * 开始闪光旋转动画
     */
    private void startShineRotation() {
        mRotation = ObjectAnimator.ofFloat(ivRota, "rotation", 0.0f, 360.0f);
        // One full turn every 7000 ms at constant speed, repeating until cancelled in onStop.
        mRotation.setRepeatCount(ObjectAnimator.INFINITE);
        mRotation.setInterpolator(new LinearInterpolator());
        mRotation.setDuration(7000);
        mRotation.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The constructor already started the animator; this restarts it after onStop cancelled
        // it, and the check avoids restarting one that is running.
        if (!mRotation.isStarted()) {
            mRotation.start();
        }
    }

    @Override
    protected void onStop() {
        mRotation.cancel();
        super.onStop();
    }

    @OnClick(R.id.iv_sure)
    public void onViewClicked() {
        dismiss();
    }
}
