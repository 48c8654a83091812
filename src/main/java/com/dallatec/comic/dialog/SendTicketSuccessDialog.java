/*
 * Centered dialog that plays a looping Lottie animation after a ticket is sent and closes through
 * the tv_know button. The constructor sets up the window, inflates the layout, binds views and
 * starts the animation; the dismiss override then posts an event and releases the bindings.
 */
package com.dallatec.comic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;

/**
 * 送票成功
 */
public class SendTicketSuccessDialog extends Dialog {

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    Unbinder unbinder;
    private int level;

    private String notice;


    public SendTicketSuccessDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog_style);

        setCancelable(false);//设置被window覆盖掉的地方点其他地方不消失
        this.level = level;
        this.notice = notice;
        getWindow().setGravity(Gravity.CENTER);
        // Setting true also makes the dialog cancelable again, overriding the earlier
        // setCancelable(false), so outside touches and back close it.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dg_send_ticket_success);
        // Must follow setContentView, because initView uses the bound animationView.
        unbinder = ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        // Loaded by file name from the app's assets and set to repeat indefinitely.
        animationView.setAnimation("ticket_anim.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    @OnClick(R.id.tv_know)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Cancel also ends here, so every close posts NOTICE_HIDE_BOTTOM_BAR and unbinds. A second
     * unbind throws.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_HIDE_BOTTOM_BAR));
        unbinder.unbind();
    }
}
