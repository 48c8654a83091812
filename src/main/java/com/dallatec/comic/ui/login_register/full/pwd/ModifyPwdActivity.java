/*
 * Runs the change-password screen opened from the forgot-password flow, with the phone number
 * passed in the intent. A shared TextWatcher enables the finish button while both password fields
 * pass UiUtil.isPwd. On finish, the two entries must match and pass UiUtil.isPwdRex before the
 * presenter's modifyPwd is called. The presenter's success callback then completes the login
 * through UserUtil.
 */
package com.dallatec.comic.ui.login_register.full.pwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.ISetModifyPwdContract;
import com.dallatec.comic.mvp.presenter.SetModifyPwdPresenter;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.CommonEditLayout;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseMvpActivity<ISetModifyPwdContract.ISetModifyPwdPresenter> implements
        ISetModifyPwdContract.ISettingModifyPwdView {
    @BindView(R.id.cel_pwd)
    CommonEditLayout celPwd;
    @BindView(R.id.cel_confirm_pwd)
    CommonEditLayout celConfirmPwd;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * The account phone, read from the "phone" extra in onCreateActivity; start must use the same
     * key.
     */
    private String phone;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            checkFinishClick();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * This only drives the button's state; it does not compare the two passwords, so two different
     * valid entries still enable it.
     */
    private void checkFinishClick() {
        String pwd = celPwd.getText().toString();
        String confirmPwd = celConfirmPwd.getText().toString();
        UiUtil.setNormalBtnUi(tvFinish, UiUtil.isPwd(pwd) && UiUtil.isPwd(confirmPwd));
    }

    /**
     * This is true only when both entries pass isPwd and are equal; for example, "abc123" and
     * "abc124" give false.
     */
    private boolean checkPwd() {
        String pwd = celPwd.getText().toString();
        String confirmPwd = celConfirmPwd.getText().toString();
        return UiUtil.isPwd(pwd) && UiUtil.isPwd(confirmPwd) && pwd.equals(confirmPwd);
    }

    private void initView() {
        celPwd.addTextChangedListener(textWatcher);
        celConfirmPwd.addTextChangedListener(textWatcher);
        // Showing the keyboard is posted with a 50 ms delay so it runs after the view setup has
        // finished.
        celPwd.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(celPwd.getEditText());
            }
        }, 50);
    }

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_modify_pwd;
    }

    @Override
    public ISetModifyPwdContract.ISetModifyPwdPresenter getPresenter() {
        return new SetModifyPwdPresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.modify_pwd));
        phone = getIntent().getStringExtra("phone");
        initView();
        // Binding a click listener makes the view clickable, so finish starts disabled until the
        // watcher enables it.
        tvFinish.setClickable(false);
    }

    @Override
    public void success(UserBean userBean) {
        // A successful change hands the returned user to UserUtil.fullLoginSuccess to complete the
        // login.
        UserUtil.fullLoginSuccess(context, userBean);
    }

    @Override
    public void modifyPwdCheckSuccess() {

    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        // The keyboard is hidden before validating, so any toast shows over the form.
        hideKeyboard();
        String pwd = celPwd.getText().toString();
        String confirmPwd = celConfirmPwd.getText().toString();
        // Whenever checkPwd fails, whether the entries differ or either fails isPwd, the user sees
        // the "two_pwd_atypism" message.
        if (checkPwd()) {
            // The stricter isPwdRex check runs only on a matched pair; failing it shows the
            // "please_input_pwd2" message instead.
            if (UiUtil.isPwdRex(pwd) && UiUtil.isPwdRex(confirmPwd)) {
                presenter.modifyPwd(phone, pwd);
            } else {
                ToastUtil.show(ResUtil.getString(R.string.please_input_pwd2));
            }
        } else {
            ToastUtil.show(ResUtil.getString(R.string.two_pwd_atypism));
        }
    }

    @Override
    public void startCountDown() {

    }
}
