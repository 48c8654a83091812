/*
 * Screen for logging in with an SMS code, with QQ and WeChat login also offered. The user types a
 * phone number and requests a code; once the code is sent, the user is forwarded to the code-entry
 * screen. The presenter from getPresenter receives sendCode, qqLogin, wxLogin and every activity
 * result. It calls back startCountDown when a code has been sent and loginSuccess when a login
 * completes. The consent checkbox starts from the isAgree extra. It gates only the QQ and WeChat
 * logins, not code sending.
 */
package com.dallatec.comic.ui.login_register.full.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.ILoginContract;
import com.dallatec.comic.mvp.presenter.LoginPresenter;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.CommonEditLayout;

/**
 * 验证码登录界面
 */

public class CodeLoginActivity extends BaseMvpActivity<ILoginContract.ILoginPresenter> implements ILoginContract.ILoginView {

    @BindView(R.id.cb_consent)
    CheckBox checkBox;
    @BindView(R.id.tv_consent)
    TextView tvConsent;
    @BindView(R.id.cel_phone)
    CommonEditLayout celPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_code_login;
    }

    @Override
    public ILoginContract.ILoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        UserUtil.fullLoginSuccess(context, userBean);
    }

    private void initView() {
        // Defaults to unchecked when the extra is absent.
        boolean isAgree = getIntent().getBooleanExtra("isAgree", false);
        checkBox.setChecked(isAgree);
        UiUtil.setAgreementPrivacyTextView(this, tvConsent);
        // The get-code button starts out not clickable; the watcher below then sets its state from
        // UiUtil.isPhone.
        tvGetCode.setClickable(false);
        celPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = charSequence.toString();
                // Evaluated on every change, so the button state follows whatever the field holds
                // after each keystroke or deletion.
                UiUtil.setNormalBtnUi(tvGetCode, UiUtil.isPhone(s));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_qq_login, R.id.ll_wx_login, R.id.tv_get_code, R.id.ll_psd_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_psd_login:
                // Passes the current consent state on. The zero transition plus finish make the
                // password screen replace this one without animation.
                PwdLoginActivity.start(context, null, checkBox.isChecked());
                overridePendingTransition(0, 0);
                finish();
                break;
            case R.id.ll_qq_login:
                if (isAgree()) {
                    presenter.qqLogin();
                }
                break;
            case R.id.ll_wx_login:
                if (isAgree()) {
                    presenter.wxLogin();
                }
                break;
            case R.id.tv_get_code:
                String phone = celPhone.getText().toString();
                // Checked again with isPhoneRex when tapped, separately from the isPhone check
                // that drives the button state. On failure a toast is shown and no code is
                // requested.
                if (!UiUtil.isPhoneRex(phone)) {
                    ToastUtil.show(ResUtil.getString(R.string.please_input_correct_phone));
                    return;
                }
                presenter.sendCode(phone);
                break;
        }
    }

    /**
     * Returns whether the consent box is checked and shows a reminder toast when it is not.
     */
    private boolean isAgree() {
        if (checkBox.isChecked()) {
            return true;
        } else {
            ToastUtil.show(ResUtil.getString(R.string.read_and_agree_toast));
            return false;
        }
    }

    public static void start(Context context, boolean isAgree) {
        Intent intent = new Intent(context, CodeLoginActivity.class);
        intent.putExtra("isAgree", isAgree);
        context.startActivity(intent);
    }

    /**
     * 验证码已发送，跳转到输入验证码界面
     */
    @Override
    public void startCountDown() {
        // Reads the phone field at callback time, so the text passed is whatever the field holds
        // when the presenter reports the code as sent.
        GetCodeActivity.start(context, celPhone.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the presenter unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
