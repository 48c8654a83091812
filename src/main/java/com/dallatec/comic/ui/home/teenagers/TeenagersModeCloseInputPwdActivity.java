/*
 * Asks for the four-digit teenager-mode password and sends it to TeenagersModeModel to turn the
 * mode off. The confirm button is restyled as the code changes, but the real length check happens
 * on click. When the server accepts, the stored mode flag is cleared, the push tag for logged-in
 * users is restored, the home screen opens and TEENAGERS_MODE_CLOSE is broadcast. The
 * forgot-password link goes to TeenagersModeRetrievePwdActivity instead.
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

public class TeenagersModeCloseInputPwdActivity extends BaseActivity {

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.etPwd)
    VerificationCodeEditText2 etPwd;
    private TeenagersModeModel model;

    public static void start(Context context) {
        Intent intent = new Intent(context, TeenagersModeCloseInputPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_teenagers_mode_close_input_pwd;
    }

    /**
     * Uses the event-bus teardown hook to also destroy the model; model is assigned in
     * onCreateActivity, so this would throw a NullPointerException if the hook ran before that.
     */
    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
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
                String pwd = etPwd.getText().toString();
                // Input other than exactly four characters makes the tap a silent no-op; with
                // three digits entered there is neither a request nor a toast.
                if (pwd.length() == 4) {
                    close(pwd);
                }
                break;

            case R.id.llForgetPwd:
                TeenagersModeRetrievePwdActivity.start(context);
                break;
        }
    }

    private void close(String pwd) {
        ProgressDialogUtil.show(context, "正在关闭青少年模式...");
        // Each callback dismisses the progress dialog first; a reply reaching onSuccess can still
        // be a refusal, in which case isSuccess is false and the server's message is shown.
        model.close(pwd, new NetCallback<Object>() {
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
                    // 关闭成功，存储当前状态
                    TeenagersModeHelper.setCurIsTeenagersMode(false);
                    Set<String> set = new HashSet<>();
                    set.add("tag_login_users");
                    // Adds the login-users push tag back, undoing the deleteTags call made when
                    // the mode was switched on in TeenagersModeConfirmPwdActivity.
                    JPushInterface.setTags(EzmApp.getContext(), 3, set);
                    HomeActivity.start(context, HomeActivity.SWITCH_HOME);
                    EventBusUtil.sendEvent(MsgEvent.TEENAGERS_MODE_CLOSE);
                    msg = "青少年模式已关闭";
                } else {
                    msg = baseBean.getMsg();
                }
                ToastUtil.show(msg);
            }
        });
    }

    private void initListener() {
        // Posting with a 100 ms delay moves the keyboard request out of onCreateActivity, to a
        // point after the field has been attached to the window.
        etPwd.postDelayed(() -> showKeyboard(etPwd), 100);
        etPwd.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Only the look of the button changes here; it stays clickable at any length,
                // which is why onViewClicked repeats the length check.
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
