/*
 * Second step of changing the teenager-mode password: the new code typed on the previous screen
 * arrives in the intent, and the user must type the same four digits again. A match is sent to
 * TeenagersModeModel.setPwd; on success the already-open screen is started and a success toast is
 * shown, otherwise the server's message or the mismatch message is shown.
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

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.util.ProgressDialogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.widget.vcedittext.VerificationAction;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText2;

public class TeenagersModeConfirmNewPwdActivity extends BaseActivity {

    /**
     * Intent key under which start stores the first entry and onCreateActivity reads it back.
     */
    public static final String EXTRA_PWD = "PWD";
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.etPwd)
    VerificationCodeEditText2 etPwd;
    private TeenagersModeModel model;
    private String pwd;

    public static void start(Context context, String pwd) {
        Intent intent = new Intent(context, TeenagersModeConfirmNewPwdActivity.class);
        intent.putExtra(EXTRA_PWD, pwd);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_teenagers_mode_confirm_new_pwd;
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        model.destroy();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // If the activity was started without this extra, pwd stays null and every confirmation is
        // reported as a mismatch, since TextUtils.equals treats null and a four-digit string as
        // different.
        pwd = getIntent().getStringExtra(EXTRA_PWD);
        model = new TeenagersModeModel();
        initToolbar("");
        initListener();
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        // Exactly four characters are required before comparing: with a first entry of 1234,
        // typing 1234 sends the request, 1235 shows the mismatch toast, and 123 does nothing.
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
                    // Opens the already-open screen on top; this activity is not finished, so it
                    // stays on the back stack under it.
                    TeenagersModeAlreadyOpenActivity.start(context);
                    msg = "修改密码成功";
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
                // Visual hint only; the button remains clickable at every length and onViewClicked
                // does the real check.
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
