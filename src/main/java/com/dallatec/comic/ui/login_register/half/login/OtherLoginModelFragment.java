/*
 * Login-mode picker in the login dialog: from here the user moves to code or password login, or
 * starts QQ or WeChat login through the presenter. Each of these four choices first requires the
 * consent checkbox; without it a toast is shown and nothing else happens. The close icon and the
 * title both depend on jumpSource, set by setJumpSource. With no source the page is the entry
 * point, and closing finishes the activity. With a source it is an alternative page, and closing
 * returns to that source.
 */
package com.dallatec.comic.ui.login_register.half.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.ILoginContract;
import com.dallatec.comic.mvp.presenter.LoginPresenter;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;

public class OtherLoginModelFragment extends BaseMvpFragment<ILoginContract.ILoginPresenter> implements ILoginContract.ILoginView {
    @BindView(R.id.tv_login_mode_title)
    TextView tvLoginModeTitle;
    @BindView(R.id.cb_consent)
    CheckBox checkBox;
    @BindView(R.id.tv_consent)
    TextView tvConsent;

    private LoginDialogActivity loginDialogActivity;
    /**
     * Page that opened this one, or null when this is the first page; set only by setJumpSource.
     */
    private Fragment jumpSource;

    /**
     * 是否勾选协议提示
     *
     * @return 是否可以点击 true：可以 false：须先同意协议
     */
    private boolean isAgree() {
        if (checkBox.isChecked()) {
            return true;
        } else {
            // Each refusal shows the toast again, so every blocked tap gives feedback.
            ToastUtil.show(ResUtil.getString(R.string.read_and_agree_toast));
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_other_login_model;
    }

    @Override
    public ILoginContract.ILoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        if (getActivity() != null && getActivity().getIntent() != null) {
            // Defaults to 0 when the extra is absent; skipped when the fragment is not attached or
            // there is no intent.
            presenter.setReaderComicId(getActivity().getIntent().getIntExtra("sync_consume_comic_id", 0));
        }

        // The host must be a LoginDialogActivity, or this cast throws ClassCastException.
        loginDialogActivity = (LoginDialogActivity) getActivity();
        UiUtil.setAgreementPrivacyTextView(loginDialogActivity, tvConsent);
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        // Skipped once detached, since both recording the login and finishing need the activity.
        if (getActivity() != null) {
            UserUtil.halfLoginSuccess(getActivity(), userBean);
            getActivity().finish();
        }
    }

    @Override
    public void startCountDown() {

    }

    @OnClick({R.id.iv_close, R.id.ll_code_login, R.id.ll_pwd_login, R.id.ll_qq_login, R.id.ll_wx_login})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_close:
                // Only the three known source types map to a page; any other non-null source makes
                // this click do nothing.
                if (jumpSource != null) {
                    if (jumpSource instanceof QuickLoginFragment) {
                        loginDialogActivity.jumpQuickLoginPage();
                    } else if (jumpSource instanceof CodeLoginFragment) {
                        loginDialogActivity.jumpCodeLoginPage();
                    } else if (jumpSource instanceof PwdLoginFragment) {
                        loginDialogActivity.jumpPwdLoginPage("");
                    }

                } else {
                    loginDialogActivity.finish();
                }
                break;

            case R.id.ll_code_login:
                // Consent is checked before navigation; the toast comes from isAgree.
                if (isAgree()) loginDialogActivity.jumpCodeLoginPage();
                break;

            case R.id.ll_pwd_login:
                if (isAgree()) loginDialogActivity.jumpPwdLoginPage("");
                break;

            case R.id.ll_qq_login:
                if (isAgree()) {
                    // If the presenter later calls loginSuccess, the user is recorded and the
                    // activity finishes.
                    presenter.qqLogin();
                }
                break;
            case R.id.ll_wx_login:
                if (isAgree()) {
                    presenter.wxLogin();
                }
                break;
        }
    }

    public void setJumpSource(Fragment jumpSource) {
        this.jumpSource = jumpSource;
        // loginDialogActivity is set in onCreateFragment, so the keyboard is hidden only after the
        // page has been created.
        if (loginDialogActivity != null) {
            hideKeyboard();
        }
        // The source is stored before these early returns, so even an unbound page remembers it
        // for iv_close.
        if (jumpSource == null) {
            if (tvLoginModeTitle == null) {
                return;
            }
            tvLoginModeTitle.setText(ResUtil.getString(R.string.select_login_model));
        } else {
            if (tvLoginModeTitle == null) {
                return;
            }
            tvLoginModeTitle.setText(ResUtil.getString(R.string.other_login_mode));
        }
    }
}
