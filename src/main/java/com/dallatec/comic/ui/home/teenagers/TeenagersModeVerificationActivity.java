/*
 * Blocking password check launched by TeenagersModeService. The boolean extra chooses the tip
 * text: true for the daily time limit, false for the night window. The back arrow is removed and
 * back presses are ignored, so the only ways out are a successful check or the forgot-password
 * screen. A 4-character code is sent to TeenagersModeModel.checkPwd. On success, the night case
 * sets "teenagers_mode_limit_time_count" to 1, the counting service is restarted through
 * TeenagersModeHelper, and the screen finishes.
 */
package com.dallatec.comic.ui.home.teenagers;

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
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.ProgressDialogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.TeenagersModeHelper;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.widget.vcedittext.VerificationAction;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText2;

public class TeenagersModeVerificationActivity extends BaseActivity {

    @BindView(R.id.textViewTip)
    TextView textViewTip;
    @BindView(R.id.etPwd)
    VerificationCodeEditText2 etPwd;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;


    /**
     * Created in onCreateActivity and released in unregisterEventBus.
     */
    private TeenagersModeModel model;
    /**
     * Set in handleTipText during onCreateActivity. checkPwd relies on it later.
     */
    private boolean extraType;
    public static final String EXTRA_TYPE = "TYPE";

    @Override
    protected int getLayoutId() {
        return R.layout.ac_teenagers_mode_verification;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // Clearing the navigation icon removes the toolbar's back arrow.
        initToolbar("").setNavigationIcon(null);
        model = new TeenagersModeModel();
        handleTipText();

        initListener();
    }


    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        // The model is destroyed alongside the base class's event bus cleanup.
        model.destroy();
    }

    private void handleTipText() {
        extraType = getIntent().getBooleanExtra(EXTRA_TYPE, false);

        String tipStr = TeenagersModeHelper.getCurVerificationStr(extraType);

        textViewTip.setText(tipStr);

    }

    private void initListener() {
        etPwd.postDelayed(() -> {
            showKeyboard(etPwd);
        }, 100);

        etPwd.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence input) {

            }

            @Override
            public void onVerCodeChanged(CharSequence raw, int start, int before, int count) {
                // Only the button's look changes here. The click handler repeats the length check.
                if (raw.length() == 4) {
                    tvConfirm.setBackgroundResource(R.drawable.normal_btn);
                    tvConfirm.setTextColor(ResUtil.getColor(R.color.white));
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.normal_btn_not_clickable);
                    tvConfirm.setTextColor(ResUtil.getColor(R.color.colorCCC));

                }
            }
        });
    }


    /**
     * Left empty, so the back key cannot dismiss the check.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick({R.id.llForgetPwd, R.id.tvConfirm})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.llForgetPwd:
                // Opens the reset instructions on top, leaving this screen underneath.
                TeenagersModeRetrievePwdActivity.start(context);
                break;
            case R.id.tvConfirm:
                String pwd = etPwd.getText().toString();
                // Anything shorter than 4 characters sends no request.
                if (pwd.length() == 4) {
                    checkPwd(pwd);
                }
                break;
        }
    }

    /**
     * type is true for the daily limit and false for the night window, as passed by the service.
     */
    public static void start(Context context, boolean type) {
        Intent intent = new Intent(context, TeenagersModeVerificationActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    //验证密码
    private void checkPwd(String pwd) {
        // The progress dialog is dismissed in both callbacks, whether the call fails or returns.
        ProgressDialogUtil.show(context, "验证密码...");
        model.checkPwd(pwd, new NetCallback<Object>() {
            @Override
            public void onFail(String error) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(error);
            }

            @Override
            public void onSuccess(BaseBean<Object> result) {
                ProgressDialogUtil.dismiss();
                if (result.isSuccess()) {
                    // Only the night case sets the flag to 1. That lets the service's night check
                    // pass until a daytime tick resets it to 0.
                    if (!extraType)
                        ConfigService.saveValue("teenagers_mode_limit_time_count", 1);

                    //开启定时器
                    TeenagersModeHelper.startCountDownService(context, extraType);
                    finish();
                } else {
                    // On a rejected password the server message is shown and the user stays on
                    // this screen.
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }
}
