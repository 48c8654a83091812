/*
 * Lets the user set a password after reaching the dialog from either the SMS-code login page or
 * the register page. The type of the jumpSource fragment passed to setJumpSource picks the visible
 * buttons and the presenter call. From code login, skip is shown and finish calls modifyPwd. From
 * register, close returns to the register page, finish calls setPwd, and a successful result also
 * logs the user in through UserUtil.halfLoginSuccess. For either source, a non-null result closes
 * the dialog activity. Input checks follow the same enable-on-type, validate-on-tap pattern as the
 * modify page.
 */
package com.dallatec.comic.ui.login_register.half.pwd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.ISetModifyPwdContract;
import com.dallatec.comic.mvp.presenter.SetModifyPwdPresenter;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.login_register.half.login.GetCodeFragment;
import com.dallatec.comic.ui.login_register.half.register.RegisterFragment;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.CommonEditLayout;

public class SetPwdFragment extends BaseMvpFragment<ISetModifyPwdContract.ISetModifyPwdPresenter> implements ISetModifyPwdContract.ISettingModifyPwdView {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.cel_pwd)
    CommonEditLayout celPwd;
    @BindView(R.id.cel_confirm_pwd)
    CommonEditLayout celConfirmPwd;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_agreement_privacy)
    TextView tvAgreementPrivacy;
    private LoginDialogActivity loginDialogActivity;
    /**
     * Its type selects which button shows, which presenter call finish makes and whether success
     * logs the user in.
     */
    private Fragment jumpSource;
    /**
     * Set together with jumpSource and forwarded unchanged to modifyPwd or setPwd.
     */
    private String phone;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkFinishClick();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Each field only has to pass isPwd to enable finish; equality is checked later in checkPwd.
     */
    private void checkFinishClick() {
        String pwd = celPwd.getText().toString();
        String confirmPwd = celConfirmPwd.getText().toString();
        UiUtil.setNormalBtnUi(tvFinish, UiUtil.isPwd(pwd) && UiUtil.isPwd(confirmPwd));
    }

    private boolean checkPwd() {
        String pwd = celPwd.getText().toString();
        String confirmPwd = celConfirmPwd.getText().toString();
        return UiUtil.isPwd(pwd) && UiUtil.isPwd(confirmPwd) && pwd.equals(confirmPwd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_set_pwd;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        if (getActivity() != null && getActivity().getIntent() != null) {
            // Copies the "sync_consume_comic_id" extra, with 0 when absent, into the presenter
            // before any request is made.
            presenter.setReaderComicId(getActivity().getIntent().getIntExtra("sync_consume_comic_id",0));
        }
        loginDialogActivity = (LoginDialogActivity) getActivity();
        celPwd.addTextChangedListener(textWatcher);
        celConfirmPwd.addTextChangedListener(textWatcher);
        tvFinish.setClickable(false);
        // The host activity is passed in to set up the agreement and privacy text.
        UiUtil.setAgreementPrivacyTextView(loginDialogActivity,tvAgreementPrivacy);
    }

    @Override
    public ISetModifyPwdContract.ISetModifyPwdPresenter getPresenter() {
        return new SetModifyPwdPresenter();
    }

    @OnClick({R.id.iv_close, R.id.tv_skip, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close only acts for the register source and clears both fields after navigating
                // back; for other sources the tap does nothing.
                if (jumpSource != null && jumpSource instanceof RegisterFragment) {
                    loginDialogActivity.jumpRegisterPage(this);
                    celPwd.setText("");
                    celConfirmPwd.setText("");
                }
                break;
            case R.id.tv_skip:
                // Skip only closes the dialog for the code-login source; for other sources it does
                // nothing.
                if (jumpSource != null && jumpSource instanceof GetCodeFragment) {//验证码登录页面
                    loginDialogActivity.finish();
                }
                break;
            case R.id.tv_finish:
                hideKeyboard();
                String pwd = celPwd.getText().toString();
                String errorHint = "";
                // Mismatched or invalid input shows the mismatch text; the isPwdRex format check
                // runs only for a matching valid pair.
                if (!checkPwd()) {
                    errorHint = ResUtil.getString(R.string.two_pwd_atypism);
                } else if (!UiUtil.isPwdRex(pwd) || !UiUtil.isPwdRex(pwd)) {
                    errorHint = ResUtil.getString(R.string.please_input_pwd2);
                } else {
                    // Any source that is not GetCodeFragment, including null, calls setPwd. For
                    // example, a register entry with a valid matching pair calls setPwd(phone,
                    // pwd).
                    if (jumpSource instanceof GetCodeFragment)//验证码登录页面
                        presenter.modifyPwd(phone, pwd);
                    else//注册页面
                        presenter.setPwd(phone, pwd);
                    return;
                }
                ToastUtil.show(errorHint);
                break;
        }
    }

    @Override
    public void modifyPwdCheckSuccess() {

    }

    @Override
    public void startCountDown() {

    }

    @Override
    public void success(UserBean userBean) {
        // A null result leaves the dialog open; only a non-null user closes it.
        if (userBean != null) {
            // Only the register source stores the login; the code-login source just closes.
            if (jumpSource instanceof RegisterFragment) {
                UserUtil.halfLoginSuccess(loginDialogActivity,userBean);
            }
            loginDialogActivity.finish();
        }
    }

    /**
     * 设置跳转来源
     *
     * @param phone      手机号
     */
    public void setJumpSource(Fragment jumpSource, String phone) {
        this.jumpSource = jumpSource;
        this.phone = phone;

        // Both buttons are hidden first, so a null or unrecognised source leaves neither shown.
        tvSkip.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        if (jumpSource != null) {
            if (jumpSource instanceof GetCodeFragment) {//验证码登录页面
                tvSkip.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.GONE);
            } else if (jumpSource instanceof RegisterFragment) {//注册页面
                tvSkip.setVisibility(View.GONE);
                ivClose.setVisibility(View.VISIBLE);
            }
        }
        // Guarded because the views may be unbound; the 50 ms post moves the keyboard request past
        // the current UI pass.
        if (celPwd != null) {
            celPwd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(celPwd.getEditText());
                }
            }, 50);
        }
    }

}
