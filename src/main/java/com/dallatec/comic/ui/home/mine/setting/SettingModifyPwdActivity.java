/*
 * Screen for changing the account password: the user enters the current password, a new one and
 * its confirmation, then taps finish to send the change through the presenter. One TextWatcher
 * shared by all three inputs recomputes the finish button's state on every edit. On tap, the new
 * password and its confirmation are checked again, and either a toast shows the first problem
 * found or the presenter's settingModifyPwd is called. The presenter reports back through success,
 * which closes the screen.
 */
package com.dallatec.comic.ui.home.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.ISetModifyPwdContract;
import com.dallatec.comic.mvp.presenter.SetModifyPwdPresenter;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.full.pwd.ForgetPwdActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.CommonEditLayout;

public class SettingModifyPwdActivity extends BaseMvpActivity<ISetModifyPwdContract.ISetModifyPwdPresenter> implements ISetModifyPwdContract.ISettingModifyPwdView {
    @BindView(R.id.cel_original_pwd)
    CommonEditLayout celOriginalPwd;
    @BindView(R.id.cel_pwd)
    CommonEditLayout celPwd;
    @BindView(R.id.cel_confirm_pwd)
    CommonEditLayout celConfirmPwd;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * A single instance is attached to all three inputs, so an edit in any of them re-evaluates
     * the whole form; only onTextChanged acts.
     */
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
     * The finish button's look depends on all three fields passing UiUtil.isPwd; unlike checkPwd,
     * this includes the original password.
     */
    private void checkFinishClick() {
        String originalPwd = celOriginalPwd.getText().toString();
        String pwd = celPwd.getText().toString();
        String confirmPwd = celConfirmPwd.getText().toString();
        UiUtil.setNormalBtnUi(tvFinish, UiUtil.isPwd(originalPwd) && UiUtil.isPwd(pwd) && UiUtil.isPwd(confirmPwd));
    }

    /**
     * True only when both new-password fields pass UiUtil.isPwd and match exactly; for example
     * "abc123" against "abc124" gives false whatever isPwd returns, because equals fails.
     */
    private boolean checkPwd() {
        String pwd = celPwd.getText().toString();
        String confirmPwd = celConfirmPwd.getText().toString();
        if (UiUtil.isPwd(pwd) && UiUtil.isPwd(confirmPwd) && pwd.equals(confirmPwd)) {
            return true;
        }
        return false;
    }

    /**
     * Launches with an explicit intent and no extras, so the screen needs no input from its
     * caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingModifyPwdActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_setting_modify_pwd;
    }

    /**
     * Builds a new presenter on each call.
     */
    @Override
    public ISetModifyPwdContract.ISetModifyPwdPresenter getPresenter() {
        return new SetModifyPwdPresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.modify_pwd));
        celOriginalPwd.addTextChangedListener(textWatcher);
        celPwd.addTextChangedListener(textWatcher);
        celConfirmPwd.addTextChangedListener(textWatcher);
        // The finish button starts not clickable before any text has been entered.
        tvFinish.setClickable(false);
    }


    /**
     * The returned UserBean is not read; a successful change only closes the screen.
     */
    @Override
    public void success(UserBean bean) {
        finish();
    }

    @OnClick({R.id.tv_finish, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                // context is a field inherited from the base activity and is used to open the
                // forgot-password screen.
                ForgetPwdActivity.start(context);
                break;
            case R.id.tv_finish:
                // The keyboard is hidden before either the toast or the request, so both outcomes
                // are visible.
                hideKeyboard();
                String pwd = celPwd.getText().toString();
                String confirmPwd = celConfirmPwd.getText().toString();
                String originalPwd = celOriginalPwd.getText().toString();
                // Every branch that reaches the toast assigns str first, so -1 is never passed to
                // getString.
                int str = -1;
                // The match check runs before the isPwdRex check, so when the fields differ the
                // two_pwd_atypism message wins even if the entries would also fail the pattern.
                if (!checkPwd()) {
                    str = R.string.two_pwd_atypism;
                } else if (UiUtil.isPwdRex(pwd) && UiUtil.isPwdRex(confirmPwd)) {
                    // The new password is passed first and the original second; the return skips
                    // the toast, and the outcome arrives later through success.
                    presenter.settingModifyPwd(pwd, originalPwd);
                    return;
                } else {
                    str = R.string.please_input_pwd2;
                }
                ToastUtil.show(ResUtil.getString(str));
                break;
            default:
        }
    }

    @Override
    public void modifyPwdCheckSuccess() {

    }

    @Override
    public void startCountDown() {

    }
}
