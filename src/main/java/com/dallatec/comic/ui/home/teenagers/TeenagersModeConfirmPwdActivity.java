/*
 * Second step of turning teenager mode on: the four-digit password entered on the previous screen
 * comes in through the intent and must be typed again identically. A match is sent to
 * TeenagersModeModel.setPwd. When the server accepts it, the local mode flag is set, the
 * login-users push tag is removed, TEENAGERS_MODE_OPEN is broadcast and the home screen is opened.
 * A mismatch or refusal only shows a toast.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.base.EzmApp;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ProgressDialogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.TeenagersModeHelper;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.widget.vcedittext.VerificationAction;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText2;

import java.util.HashSet;
import java.util.Set;

public class TeenagersModeConfirmPwdActivity extends BaseActivity {

    /**
     * Same key string as TeenagersModeConfirmNewPwdActivity.EXTRA_PWD, but each activity reads
     * only its own constant.
     */
    public static final String EXTRA_PWD = "PWD";
    @BindView(R.id.etPwd)
    VerificationCodeEditText2 etPwd;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    private String pwd;
    private TeenagersModeModel model;

    public static void start(Context context, String pwd) {
        Intent intent = new Intent(context, TeenagersModeConfirmPwdActivity.class);
        intent.putExtra(EXTRA_PWD, pwd);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_teenagers_mode_confirm_pwd;
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        model.destroy();
        // Unlike the other password screens, this teardown also dismisses the progress dialog, so
        // a dialog still showing when the activity goes away is closed.
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        pwd = getIntent().getStringExtra(EXTRA_PWD);
        model = new TeenagersModeModel();
        initToolbar("");
        initListener();
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        // A missing extra leaves pwd null, so every attempt shows the mismatch toast; input
        // shorter or longer than four characters is ignored without feedback.
        if (etPwd.getText().toString().length() == 4) {
            String newPwd = etPwd.getText().toString();
            if (TextUtils.equals(pwd, newPwd)) {
                setPwd(newPwd);
            } else {
                ToastUtil.show("与第一次输入密码不一致");
            }
        }
    }

    private void setPwd(String pwd) {
        ProgressDialogUtil.show(context, "正在设置密码...");
        model.setPwd(pwd, new NetCallback<Object>() {
            @Override
            public void onFail(String msg) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
                ProgressDialogUtil.dismiss();
                String msg;
                if (baseBean.isSuccess()) {
                    // 如果设置密码成功，则表示开启了青少年模式，保存当前是否为青少年模式状态
                    TeenagersModeHelper.setCurIsTeenagersMode(true);
                    // 同时移除登录用户的tag
                    Set<String> set = new HashSet<>();
                    set.add("tag_login_users");
                    // The push tag change is sent only after the server has accepted the password,
                    // so this screen leaves the device's tags unchanged when the request fails.
                    JPushInterface.deleteTags(EzmApp.getContext(), 3, set);
                    // Subscribers hear TEENAGERS_MODE_OPEN before HomeActivity is started; the
                    // close screen does these two steps in the opposite order.
                    EventBusUtil.sendEvent(MsgEvent.TEENAGERS_MODE_OPEN);
                    HomeActivity.start(context, HomeActivity.SWITCH_HOME);
                    msg = "青少年模式开启成功";
                } else {
                    msg = baseBean.getMsg();
                }
                ToastUtil.show(msg);
            }
        });
    }

    private void initListener() {
        // Deferring the keyboard call by 100 ms lets it run after onCreateActivity returns and the
        // field is attached.
        etPwd.postDelayed(() -> showKeyboard(etPwd), 100);
        etPwd.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Restyles the confirm button as a hint only; it remains clickable, so
                // onViewClicked repeats the four-character check.
                if (s.length() == 4) {
                    tvConfirm.setBackgroundResource(R.drawable.normal_btn);
                    tvConfirm.setTextColor(ResUtil.getColor(R.color.white));
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.normal_btn_not_clickable);
                    tvConfirm.setTextColor(ResUtil.getColor(R.color.colorCCC));
                }
            }

            @Override
            public void onInputCompleted(CharSequence s) {

            }
        });
    }

}
