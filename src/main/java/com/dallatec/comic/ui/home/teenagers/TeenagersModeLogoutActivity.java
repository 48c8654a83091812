/*
 * Asks for the 4-character teenagers-mode password and checks it with the server before the caller
 * may go on. The field's change listener styles tvConfirm as active only at exactly four
 * characters. A tap on tvConfirm sends the input to TeenagersModeModel.checkPwd while a progress
 * dialog is shown. On success the activity returns RESULT_OK to whoever launched it through start;
 * otherwise it shows the error and stays open. The forgot-password row opens the
 * password-retrieval screen.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.util.ProgressDialogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.widget.vcedittext.VerificationAction;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText2;

/**
 * @description: 青少年模式
 */
public class TeenagersModeLogoutActivity extends BaseActivity {
    @BindView(R.id.etPwd)
    VerificationCodeEditText2 etPwd;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Created in onCreateActivity and destroyed in unregisterEventBus.
     */
    private TeenagersModeModel model;


    /**
     * Both callbacks dismiss the progress dialog before doing anything else, so the dialog never
     * outlives the request's answer.
     */
    private void checkPwd(String pwd) {
        ProgressDialogUtil.show(context, "验证密码...");
        model.checkPwd(pwd, new NetCallback<Object>() {
            @Override
            public void onFail(String msg) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                ProgressDialogUtil.dismiss();
                if (result.isSuccess()) {
                    // RESULT_OK reaches the launching activity's onActivityResult under the
                    // request code 101 used in start.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A server rejection shows the server's message, while onFail shows the
                    // message passed to the callback.
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    private void initListener() {
        //输入密码时弹出键盘
        etPwd.postDelayed(() -> showKeyboard(etPwd), 100);

        //设置输入监听
        etPwd.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence s) {

            }

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Only the button's look changes here. tvConfirm stays clickable, which is why
                // onViewClicked checks the length again.
                if (s.length() == 4) {
                    tvConfirm.setBackgroundResource(R.drawable.normal_btn);
                    tvConfirm.setTextColor(ResUtil.getColor(R.color.white));
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.normal_btn_not_clickable);
                    tvConfirm.setTextColor(ResUtil.getColor(R.color.colorCCC));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_teenagers_mode_logout;
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        ProgressDialogUtil.dismiss();
        model.destroy();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("");
        model = new TeenagersModeModel();
        initListener();
    }

    @OnClick({R.id.tvConfirm, R.id.llForgetPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                String input = etPwd.getText().toString();
                // Input of any other length is ignored without feedback.
                if (input.length() == 4) {
                    checkPwd(input);
                }
                break;
            case R.id.llForgetPwd:
                TeenagersModeRetrievePwdActivity.start(context);
                break;
        }
    }

    /**
     * The context must be an Activity, because it is cast for startActivityForResult; any other
     * Context throws ClassCastException. The caller's onActivityResult sees request code 101.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeenagersModeLogoutActivity.class);
        ((Activity) context).startActivityForResult(intent, 101);
    }
}
