/*
 * Dialog that announces an earned medal, fed by a queue of medal labels stored as a JSON string
 * list under local_medal_label in ConfigService. The constructor inflates the layout, binds views
 * with ButterKnife and takes the first label from the queue. If MedalsUtil maps that label to a
 * MedalBean, the dialog shows the medal with a spinning shine, and tapping use applies it through
 * SetMedalModel. On dismiss, a MEDAL_NOTICE_DIALOG_FINISH event is sent while labels remain.
 */
package com.dallatec.comic.dialog.comment;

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
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.model.SetMedalModel;
import com.dallatec.comic.ui.home.mine.bean.MedalBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 获得勋章提示弹窗
 */

public class NoticeMedalDialog extends Dialog {

    @BindView(R.id.iv_rota)
    ImageView ivRota;
    @BindView(R.id.iv_medal)
    ImageView ivMedal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_use)
    TextView tvUse;

    /**
     * Null when the queue is empty or the label is unknown; the views then keep their layout
     * defaults.
     */
    MedalBean medal;

    Unbinder unbinder;
    private ObjectAnimator mRotation;
    private SetMedalModel setMedalModel;

    public NoticeMedalDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog_style);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dg_check_medal);
        // Binding must happen before initView, which writes to the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // An empty or missing value means no medal is queued, so nothing is shown or animated.
        if (TextUtils.isEmpty(ConfigService.getStringValue("local_medal_label"))) {
            return;
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> saveValue = new Gson().fromJson(ConfigService.getStringValue("local_medal_label"), type);
        if (saveValue != null && saveValue.size() > 0) {
            // Example: a stored list of ["a","b"] shows "a" and writes back ["b"]; a list of ["a"]
            // writes back an empty string, so the next check sees an empty queue.
            String label = saveValue.get(0);

            // 取出第一个勋章，剩余的写回本地
            saveValue.remove(0);
            if (saveValue.size() > 0) {
                String saveValueJsonStr = JsonUtil.beanToJson(saveValue);
                LogUtil.loge("saveValueJsonStr", saveValueJsonStr);
                ConfigService.saveValue("local_medal_label", saveValueJsonStr);
            } else {
                ConfigService.saveValue("local_medal_label", "");
            }

            // The label has already left the queue before lookup, so an unknown label is dropped,
            // not retried.
            medal = MedalsUtil.getMedalsBean(label);

            if (medal == null) {
                return;
            }

            startShineRotation();

            tvUse.setVisibility(View.VISIBLE);

            GlideImgUtils.bindNetImage(ivMedal, medal.getUrl());
            tvTitle.setText(medal.getTitle());
            tvNotice.setText(medal.getDesc());

            // Created only when a medal was found, at the same point where tvUse becomes visible.
            setMedalModel = new SetMedalModel();
        }
    }

    /**
     * 持续旋转 0->360度 一直
     */
    private void startShineRotation() {
        mRotation = ObjectAnimator.ofFloat(ivRota, "rotation", 0, 360);
        mRotation.setRepeatCount(ObjectAnimator.INFINITE);
        mRotation.setInterpolator(new LinearInterpolator());
        // One full turn every 7 seconds at constant speed, repeating until dismiss cancels it.
        mRotation.setDuration(7000);//设置动画时间
        mRotation.start();
    }

    @Override
    public void dismiss() {
        // Cleanup runs after the window closes: the animator is cancelled so it stops updating
        // ivRota, then the views are unbound.
        super.dismiss();
        if (mRotation != null && mRotation.isRunning()) {
            mRotation.cancel();
            mRotation = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // 还有未展示的勋章时通知继续弹出
        if(!TextUtils.isEmpty(ConfigService.getStringValue("local_medal_label")))
        EventBusUtil.sendEvent(new EventBean(MsgEvent.MEDAL_NOTICE_DIALOG_FINISH));

        if (setMedalModel != null) {
            // Runs on every dismiss, including the one triggered by a successful use.
            setMedalModel.destroy();
        }
    }

    @OnClick(R.id.tv_use)
    public void onViewClicked() {
        setMedalModel.setMedal(medal.getMedalType(), new NetCallback<String>() {
            @Override
            public void onFail(String error) {
                ToastUtil.show(error);
            }

            @Override
            public void onSuccess(BaseBean<String> response) {
                if (response.isSuccess()) {
                    // The applied medal type is cached locally under user_medal before the dialog
                    // closes; the toast text means "used".
                    ConfigService.saveValue("user_medal", medal.getMedalType());
                    NoticeMedalDialog.this.dismiss();
                    ToastUtil.show("已使用");
                } else {
                    ToastUtil.show(response.getMsg());
                }
            }
        });
    }
}
