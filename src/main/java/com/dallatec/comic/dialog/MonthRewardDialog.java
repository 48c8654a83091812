/*
 * Reward popup that cannot be cancelled; it shows a ticket image and a count, with a shine image
 * spinning behind them. The constructor binds the views and picks the ticket image by where
 * productName sits in the cached monthly_ticket_products list. It then writes the count and starts
 * an endless rotation. onStart restarts the rotation if it is not running. dismiss stops the
 * rotation, closes the dialog and then posts a NOTICE_HIDE_BOTTOM_BAR event.
 */
package com.dallatec.comic.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.dialog.bean.MonthlyTicketProductsBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.UiUtil;

import java.util.List;

/*
 *
 *月票奖励弹出框
 */
public class MonthRewardDialog extends Dialog {

    Unbinder unbinder;
    @BindView(R.id.iv_reward_1)
    ImageView ivReward1;
    @BindView(R.id.iv_sure)
    ImageView ivSure;
    @BindView(R.id.iv_rota)
    ImageView ivRota;
    int       rewardCount;
    String    productName;
    @BindView(R.id.tv_reward_1)
    TextView  tvReward1;

    private ObjectAnimator mRotation;

    public MonthRewardDialog(@NonNull Context context, int rewardCount, String productName) {
        super(context, R.style.normal_dialog_style);
        this.rewardCount = rewardCount;
        this.productName = productName;
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dg_month_reward);
        unbinder = ButterKnife.bind(this);
        initView();
        startShineRotation();
    }

    /**
     * Picks the drawable by the index of the entry whose name equals productName. For names A, B,
     * C and productName C, index 2 falls to the default and shows ic_ticket_three, while A shows
     * ic_ticket_one. Each match overwrites the image, so with duplicate names the last one wins,
     * and with no match the layout's image stays. A null or empty list shows ic_ticket_one.
     */
    private void buildImage(List<MonthlyTicketProductsBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MonthlyTicketProductsBean bean = list.get(i);
                if (TextUtils.equals(bean.getName(), productName)) {
                    switch (i) {
                        case 0:
                            ivReward1.setImageResource(R.drawable.ic_ticket_one);
                            break;
                        case 1:
                            ivReward1.setImageResource(R.drawable.ic_ticket_two);
                            break;
                        default:
                            ivReward1.setImageResource(R.drawable.ic_ticket_three);
                            break;
                    }
                }
            }
        } else {
            ivReward1.setImageResource(R.drawable.ic_ticket_one);
        }
    }

    private void initView() {
        buildImage(UiUtil.getLocalSaveBean(MonthlyTicketProductsBean.class, ConfigService.getStringValue("monthly_ticket_products")));
        // With rewardCount 5, the text reads x5.
        tvReward1.setText(String.format("x%s", rewardCount));

    }

    private void startShineRotation() {
        // Turns ivRota one full circle every 7000 ms at constant speed, repeating without end.
        mRotation = ObjectAnimator.ofFloat(ivRota, "rotation", 0f, 360.0f);
        mRotation.setRepeatCount(ObjectAnimator.INFINITE);
        mRotation.setInterpolator(new LinearInterpolator());
        mRotation.setDuration(7000);
        mRotation.start();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // isStarted is false once dismiss has cancelled the animator, so showing the dialog again
        // starts the spin afresh.
        if (mRotation != null && !mRotation.isStarted()) {
            mRotation.start();
        }
    }

    @OnClick(R.id.iv_sure)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Cancelled before closing so that the infinite animator stops along with the dialog.
        if (mRotation != null) {
            mRotation.cancel();
        }
        super.dismiss();
        EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_HIDE_BOTTOM_BAR));
    }
}
