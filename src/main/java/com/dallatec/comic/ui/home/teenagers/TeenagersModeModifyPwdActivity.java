/*
 * First step of changing the teenagers-mode password: the user re-enters the current 4-character
 * password, and it is checked with the server before TeenagersModeSetNewPwdActivity opens. The
 * field's listener switches ivNext between its active and inactive images at exactly four
 * characters. A tap on ivNext calls checkPwd through TeenagersModeModel while a progress dialog is
 * shown. The forgot-password row leads to the retrieval screen instead.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.util.ProgressDialogUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.widget.vcedittext.VerificationAction;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText2;

/**
 * @description: 修改密码第一步，验证原来的密码
 */
public class TeenagersModeModifyPwdActivity extends BaseActivity {
    @BindView(R.id.etPwd)
    VerificationCodeEditText2 etPwd;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    /**
     * Created in onCreateActivity and destroyed in unregisterEventBus.
     */
    private TeenagersModeModel model;


    /**
     * Unlike the logout screen, a successful check opens the next step and leaves this activity on
     * the back stack beneath it.
     */
    private void checkPwd(String pwd) {
        ProgressDialogUtil.show(context, "正在验证密码...");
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
                    TeenagersModeSetNewPwdActivity.start(context);
                } else {
                    // A server rejection shows the server's message; a network failure shows
                    // onFail's message.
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
                // Only the image changes here. ivNext still receives clicks, so onViewClicked
                // checks the length again.
                if (s.length() == 4) {
                    ivNext.setImageResource(R.drawable.ic_register_next_click);
                } else {
                    ivNext.setImageResource(R.drawable.ic_register_next_no_click);
                }
            }
        });
    }

    /**
     * Uses a plain startActivity, so any Context works and no result is returned.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeenagersModeModifyPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_teenagers_mode_modify_pwd;
    }

    @Override
    protected void unregisterEventBus() {
        // Teardown destroys the model created in onCreateActivity.
        super.unregisterEventBus();
        model.destroy();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("");
        model = new TeenagersModeModel();
        initListener();
    }

    @OnClick({R.id.ivNext, R.id.llForgetPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivNext:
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
}
