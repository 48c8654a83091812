/*
 * Lets the user sign in with a phone number and password inside LoginDialogActivity, and hands the
 * actual login to a LoginPresenter. Both input fields feed one check that restyles the login
 * button as they change. A click on the button validates the inputs again and shows a toast
 * instead of calling the presenter when one fails. Other clicks ask the host activity to switch
 * pages, and both fields are cleared when leaving for the other-login or quick-login page.
 * setJumpSource switches between a full form and a compact form with a masked, prefilled number,
 * and loginSuccess closes the host.
 */
package com.dallatec.comic.ui.login_register.half.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dallatec.comic.widget.CommonEditLayout;

public class PwdLoginFragment extends BaseMvpFragment<ILoginContract.ILoginPresenter> implements ILoginContract.ILoginView {
    @BindView(R.id.cel_phone)
    CommonEditLayout celPhone;
    @BindView(R.id.cel_pwd)
    CommonEditLayout celPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_phone)
    LinearLayout llTitlePhone;
    @BindView(R.id.tv_title_phone)
    TextView tvTitlePhone;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_other_login_mode)
    TextView tvOtherLoginMode;

    /**
     * Host activity cast once in onCreateFragment; every navigation call and loginSuccess go
     * through it, so the fragment only works when attached to a LoginDialogActivity.
     */
    private LoginDialogActivity loginDialogActivity;
    @Override
    protected int getLayoutId() {
        return R.layout.fg_pwd_login;
    }

    @Override
    public ILoginContract.ILoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        if(getActivity() != null && getActivity().getIntent() != null) {
            // Passes the comic id the host was opened with to the presenter; when the intent has
            // no such extra the id is 0.
            presenter.setReaderComicId(getActivity().getIntent().getIntExtra("sync_consume_comic_id", 0));
        }
        loginDialogActivity = (LoginDialogActivity) getActivity();
        // Starts unclickable; checkLoginBtnIsClick is the only place in this class that updates
        // the button afterwards.
        tvLogin.setClickable(false);
        celPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the phone field re-evaluates the button; the password watcher below
                // does the same, so the button reflects both fields whichever one changes.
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

    /**
     * Styles the login button as enabled only when the phone passes isPhone and the password
     * passes isPwd; these are separate checks from the isPhoneRex and isPwdRex ones run on click.
     */
    private void checkLoginBtnIsClick(){
        String phone = celPhone.getText().toString();
        String pwd = celPwd.getText().toString();

        boolean isClick = UiUtil.isPhone(phone) && UiUtil.isPwd(pwd);
        UiUtil.setNormalBtnUi(tvLogin, isClick);
    }

    @OnClick({R.id.tv_login, R.id.tv_forget_pwd, R.id.tv_other_login_mode, R.id.tv_register, R.id.iv_back})
    public void onViewClicked(View v) {
        // Defaults to clearing the fields; only the other-login and back branches keep it true, so
        // login, forget-password, register and unknown ids leave the typed text in place.
        boolean isNecessaryReset = true;
        switch (v.getId()){
            case R.id.tv_login:
                isNecessaryReset = false;
                hideKeyboard();
                String phone = celPhone.getText().toString();
                String pwd = celPwd.getText().toString();
                // Phone is checked before password, so with both invalid only the phone toast
                // appears; presenter.pwdLogin runs only when both pass.
                if(!UiUtil.isPhoneRex(phone)){
                    ToastUtil.show(ResUtil.getString(R.string.please_input_correct_phone));
                }else if(!UiUtil.isPwdRex(pwd)) {
                    ToastUtil.show(ResUtil.getString(R.string.please_input_correct_pwd));
                }else {
                    presenter.pwdLogin(phone, pwd);
                }
                break;
            case R.id.tv_forget_pwd:
                isNecessaryReset = false;
                // The flag is true when the phone field is hidden, which setJumpSource does
                // whenever it received a non-empty phone.
                loginDialogActivity.jumpForgetPage(this, celPhone.getVisibility() != View.VISIBLE);
                break;
            case R.id.tv_other_login_mode:
                loginDialogActivity.jumpOtherLoginPage(this);
                break;
            case R.id.tv_register:
                isNecessaryReset = false;
                loginDialogActivity.jumpRegisterPage(this);
                break;
            case R.id.iv_back:
                // Returns to the quick-login page; the fields are then cleared by resetUi below.
                loginDialogActivity.jumpQuickLoginPage();
                hideKeyboard();
                break;
            default:
                isNecessaryReset = false;
                break;
        }

        if(isNecessaryReset){
            resetUi();
        }
    }

    private void resetUi() {
        celPhone.setText("");
        celPwd.setText("");
    }

    @Override
    public void loginSuccess(UserBean bean) {
        // Hands the user and host activity to UserUtil first, then finishes the host, closing the
        // whole dialog flow.
        UserUtil.halfLoginSuccess(loginDialogActivity, bean);
        loginDialogActivity.finish();
    }

    /**
     * Empty: this page has no code step, so the countdown callback of the shared view contract
     * does nothing here.
     */
    @Override
    public void startCountDown() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go to the presenter unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A non-empty phone gives the compact form: the number is prefilled into the hidden phone
     * field, shown masked in the title, and the password field gets focus. A null or empty phone
     * gives the full form with title, register and other-login links and focuses the phone field.
     */
    public void setJumpSource(String phone){
        if(phone != null){
            celPhone.setText(phone);
            // Masks the middle four digits of an eleven-digit run, e.g. 12345678901 becomes
            // 123****8901; text with no such run is shown unchanged.
            String phoneF = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
            tvTitlePhone.setText(phoneF);
        }

        if(!TextUtils.isEmpty(phone)){
            ivBack.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.INVISIBLE);
            llTitlePhone.setVisibility(View.VISIBLE);
            celPhone.setVisibility(View.GONE);
            tvRegister.setVisibility(View.INVISIBLE);
            tvOtherLoginMode.setVisibility(View.GONE);


            if(celPwd == null){
                return;
            }
            // Posted 50 ms later rather than run at once, so the keyboard request happens in a
            // later pass of the main-thread queue, after the visibility changes above.
            celPwd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(celPwd.getEditText());
                }
            }, 50);

        }else {
            ivBack.setVisibility(View.INVISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            llTitlePhone.setVisibility(View.INVISIBLE);
            celPhone.setVisibility(View.VISIBLE);
            tvRegister.setVisibility(View.VISIBLE);
            tvOtherLoginMode.setVisibility(View.VISIBLE);

            if(celPhone == null){
                return;
            }
            celPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(celPhone.getEditText());
                }
            }, 50);
        }
    }

}
