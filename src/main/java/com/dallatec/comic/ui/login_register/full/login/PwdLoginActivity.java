/*
 * Password login screen with two layouts chosen in onCreateActivity from the "phone" extra: with a
 * phone, the number is shown masked in a title row and only the password field is used; without
 * one, the phone field, register link and QQ/WeChat row are shown. Text watchers on both fields
 * restyle the login button as input changes. On a login tap, onViewClicked checks the phone
 * format, then the password format, then the consent box, and only then hands the credentials to
 * the presenter, whose results come back through loginSuccess and onActivityResult.
 */
package com.dallatec.comic.ui.login_register.full.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.ILoginContract;
import com.dallatec.comic.mvp.presenter.LoginPresenter;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.full.pwd.ForgetPwdActivity;
import com.dallatec.comic.ui.login_register.full.register.RegisterActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.CommonEditLayout;

/**
 * 密码登录页面
 */
public class PwdLoginActivity extends BaseMvpActivity<ILoginContract.ILoginPresenter> implements ILoginContract.ILoginView {

    /**
     * Opens the screen with the phone to prefill (null or empty selects the full layout) and the
     * consent state to restore. The context is cast to Activity to switch off the transition
     * animation, so passing any other Context type throws ClassCastException.
     */
    public static void start(Context context, String phone, boolean isAgree) {
        Intent intent = new Intent(context, PwdLoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("isAgree", isAgree);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @BindView(R.id.cel_phone)
    CommonEditLayout celPhone;
    @BindView(R.id.cel_pwd)
    CommonEditLayout celPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_other_login)
    LinearLayout llOtherLogin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_welcome_login)
    TextView tvWelcomeLogin;
    @BindView(R.id.ll_title_phone)
    LinearLayout llTitlePhone;
    @BindView(R.id.tv_title_phone)
    TextView tvTitlePhone;
    /**
     * Consent checkbox. QQ, WeChat and password login are blocked while it is unchecked, and its
     * state is passed on when switching to code login.
     */
    @BindView(R.id.cb_consent)
    CheckBox checkBox;
    @BindView(R.id.tv_consent)
    TextView tvConsent;

    // 登录按钮是否可以点击
    private void checkLoginBtnIsClick() {
        String phone = celPhone.getText().toString();
        String pwd = celPwd.getText().toString();
        // Only sets the button's look, from isPhone and isPwd. The tv_login click handler
        // validates again with isPhoneRex, isPwdRex and the consent box before logging in.
        UiUtil.setNormalBtnUi(tvLogin, UiUtil.isPhone(phone) && UiUtil.isPwd(pwd));
    }

    private void initView() {
        boolean isAgree = getIntent().getBooleanExtra("isAgree", false);
        checkBox.setChecked(isAgree);
        UiUtil.setAgreementPrivacyTextView(this, tvConsent);
        // The button starts unclickable; after that its state is left to checkLoginBtnIsClick, run
        // by the watchers below on every change to either field.
        tvLogin.setClickable(false);
        celPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkLoginBtnIsClick();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        celPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkLoginBtnIsClick();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_pwd_login;
    }

    @Override
    public ILoginContract.ILoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        //传入了手机号时，隐藏手机号输入框，只输入密码
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            // The watchers are attached later, in initView, so this setText does not run
            // checkLoginBtnIsClick; with a prefilled phone the button is first evaluated when the
            // password is typed.
            celPhone.setText(phone);
            // 隐藏手机号中间四位
            String newPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            // Example: 13812345678 becomes 138****5678; a string without 11 consecutive digits is
            // shown unchanged.
            tvTitlePhone.setText(newPhone);
            tvRegister.setVisibility(View.INVISIBLE);
            llOtherLogin.setVisibility(View.INVISIBLE);
            // GONE takes the phone field out of the layout, but it still holds the number that the
            // login click reads.
            celPhone.setVisibility(View.GONE);
            ivBack.setImageResource(R.drawable.ic_back);
            tvWelcomeLogin.setVisibility(View.INVISIBLE);
            llTitlePhone.setVisibility(View.VISIBLE);
            // Posts the keyboard request to run 50 ms later instead of during creation, focusing
            // the password field here and the phone field in the else branch.
            celPwd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(celPwd.getEditText());
                }
            }, 50);
        } else {
            tvRegister.setVisibility(View.VISIBLE);
            llOtherLogin.setVisibility(View.VISIBLE);
            celPhone.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.drawable.ic_login_close);
            tvWelcomeLogin.setVisibility(View.VISIBLE);
            llTitlePhone.setVisibility(View.INVISIBLE);
            celPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(celPhone.getEditText());
                }
            }, 50);
        }
        initView();
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        // Delegates all post-login handling to UserUtil.fullLoginSuccess.
        UserUtil.fullLoginSuccess(context, userBean);
    }

    @Override
    public void startCountDown() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the presenter without calling super.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    // 判断是否同意勾选
    private boolean isAgree() {
        // When unchecked, also shows the read-and-agree toast, so callers only need to return on
        // false.
        if (checkBox.isChecked()) {
            return true;
        }
        ToastUtil.show(ResUtil.getString(R.string.read_and_agree_toast));
        return false;
    }

    @OnClick({R.id.ll_qq_login, R.id.ll_wx_login, R.id.ll_code_login, R.id.iv_back,
            R.id.tv_register, R.id.tv_forget_pwd, R.id.tv_login})
    public void onViewClicked(View view) {
        // Third-party logins need consent; register, forget-password and code login do not.
        switch (view.getId()) {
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
            case R.id.ll_code_login:
                CodeLoginActivity.start(context, checkBox.isChecked());
                overridePendingTransition(0, 0);
            // ll_code_login has no break and falls through here, so this screen finishes after
            // opening code login.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register:
                RegisterActivity.start(context);
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdActivity.start(context);
                break;
            case R.id.tv_login:
                // Validation stops at the first failure, each with its own toast: phone format,
                // then password format, then consent. For example, a bad phone with an unchecked
                // box shows only the phone message.
                hideKeyboard();
                String phone = celPhone.getText().toString();
                String pwd = celPwd.getText().toString();
                if (!UiUtil.isPhoneRex(phone)) {
                    ToastUtil.show(ResUtil.getString(R.string.please_input_correct_phone));
                    return;
                }
                if (!UiUtil.isPwdRex(pwd)) {
                    ToastUtil.show(ResUtil.getString(R.string.please_input_correct_pwd));
                    return;
                }
                if (!isAgree()){
                    return;
                }
                presenter.pwdLogin(phone, pwd);
                break;
        }
    }
}
