/*
 * Handles the last step of forgot-password. The user types a new password twice, and on finish the
 * presenter is asked to change the password for the phone given through setJumpSource. On success
 * the user is logged in with UserUtil.halfLoginSuccess and the dialog activity closes. As in the
 * other steps, a TextWatcher on both fields keeps the finish button's state current. Close returns
 * to the forget page and carries the quick-login flag back to it.
 */
package com.dallatec.comic.ui.login_register.half.pwd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.CommonEditLayout;

public class ModifyPwdFragment extends BaseMvpFragment<ISetModifyPwdContract.ISetModifyPwdPresenter> implements ISetModifyPwdContract.ISettingModifyPwdView {

    @BindView(R.id.cel_pwd)
    CommonEditLayout celPwd;
    @BindView(R.id.cel_confirm_pwd)
    CommonEditLayout celConfirmPwd;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    private LoginDialogActivity loginDialogActivity;
    /**
     * Set only by setJumpSource and passed to modifyPwd, so it is null if finish is reached before
     * that call.
     */
    private String phone;
    private boolean isQuickLogin;//是否是快速登录跳转过来的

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
     * The button is enabled once each field alone passes isPwd; whether the two fields match is
     * checked only on tap, in checkPwd.
     */
    private void checkFinishClick() {
        String pwd = celPwd.getText().toString();
        String confirmPwd = celConfirmPwd.getText().toString();
        UiUtil.setNormalBtnUi(tvFinish, UiUtil.isPwd(pwd) && UiUtil.isPwd(confirmPwd));
    }

    private boolean checkPwd() {
        String pwd = celPwd.getText().toString();
        String confirmPwd = celConfirmPwd.getText().toString();
        // Example: "abc123" and "abc124" both pass isPwd, so finish is enabled, but this returns
        // false and the tap shows the mismatch message.
        return UiUtil.isPwd(pwd) && UiUtil.isPwd(confirmPwd) && pwd.equals(confirmPwd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_modify_pwd;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        if (getActivity() != null && getActivity().getIntent() != null) {
            presenter.setReaderComicId(getActivity().getIntent().getIntExtra("sync_consume_comic_id",0));
        }
        loginDialogActivity = (LoginDialogActivity) getActivity();
        celPwd.addTextChangedListener(textWatcher);
        celConfirmPwd.addTextChangedListener(textWatcher);
        tvFinish.setClickable(false);
    }

    @Override
    public ISetModifyPwdContract.ISetModifyPwdPresenter getPresenter() {
        return new SetModifyPwdPresenter();
    }

    @OnClick({R.id.iv_close, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Hands isQuickLogin back so the forget page keeps the close behaviour of the
                // original entry point.
                loginDialogActivity.jumpForgetPage(this,isQuickLogin);
                break;
            case R.id.tv_finish:
                hideKeyboard();
                String pwd = celPwd.getText().toString();
                String errorHint = "";
                // A checkPwd failure, whether from an invalid field or a mismatch, shows the
                // mismatch text. Only a pair that also passes isPwdRex reaches the presenter, and
                // that path returns without a toast.
                if (!checkPwd()) {
                    errorHint = ResUtil.getString(R.string.two_pwd_atypism);
                } else if (!UiUtil.isPwdRex(pwd) || !UiUtil.isPwdRex(pwd)) {
                    errorHint = ResUtil.getString(R.string.please_input_pwd2);
                } else {
                    presenter.modifyPwd(phone,pwd);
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
        // The login is stored through UserUtil before the activity finishes, since finishing ends
        // this screen.
        UserUtil.halfLoginSuccess(loginDialogActivity,userBean);
        loginDialogActivity.finish();
    }

    /**
     * 设置跳转来源
     *
     * @param phone 手机号
     */
    public void setJumpSource(String phone, boolean isQuickLogin) {
        this.phone = phone;
        this.isQuickLogin = isQuickLogin;
        // Clears earlier entries and disables finish each time the page is shown, so no stale
        // password carries over.
        celPwd.setText("");
        celConfirmPwd.setText("");
        UiUtil.setNormalBtnUi(tvFinish,false);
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
