/*
 * Runs the register page of the half-screen login dialog, hosted in LoginDialogActivity. A shared
 * TextWatcher re-checks phone and code on each edit and enables the next arrow only when both
 * pass; tapping it asks the presenter to check the code, and registerCheckSuccess moves on with
 * the phone. Send-code asks the presenter for a code, and the view callback startCountDown then
 * shows a 60-second timer on the button, whose text also guards against resending. The countdown
 * Disposable is shared by the click handler, resetUi and onDestroyView, which each dispose it.
 */
package com.dallatec.comic.ui.login_register.half.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.IRegisterContract;
import com.dallatec.comic.mvp.presenter.RegisterPresenter;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.CommonEditLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Register page of the half-screen login dialog: a phone and an SMS code, and a passed check goes
 * on to the set-password page with the phone.
 */
public class RegisterFragment extends BaseMvpFragment<IRegisterContract.IRegisterPresenter> implements IRegisterContract.IRegisterView {

    @BindView(R.id.cel_phone)
    CommonEditLayout etPhone;
    @BindView(R.id.cel_code)
    CommonEditLayout etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_agreement_privacy)
    TextView tvAgreementPrivacy;
    private LoginDialogActivity loginDialogActivity;
    /**
     * Holds the latest countdown subscription; it stays null until startCountDown first runs and
     * is kept after the countdown completes.
     */
    private Disposable countDownDisposable;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change to either field, so the arrow's state follows the input as it
            // is typed.
            checkNextClick();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Enables ivNext and shows its active image only when UiUtil accepts both the phone and the
     * code; otherwise ivNext is made unclickable and shows the inactive image.
     */
    private void checkNextClick() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();

        if (UiUtil.isPhone(phone) && UiUtil.isCode(code)) {
            ivNext.setClickable(true);
            ivNext.setImageResource(R.drawable.ic_register_next_click);
        } else {
            ivNext.setClickable(false);
            ivNext.setImageResource(R.drawable.ic_register_next_no_click);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_register;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // The cast requires this fragment to be hosted by LoginDialogActivity; any other host
        // throws ClassCastException here.
        loginDialogActivity = (LoginDialogActivity) getActivity();
        UiUtil.setAgreementPrivacyTextView(loginDialogActivity, tvAgreementPrivacy);
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        // The arrow starts disabled until an edit makes checkNextClick pass.
        ivNext.setClickable(false);
    }

    @Override
    public IRegisterContract.IRegisterPresenter getPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer so that no tick or completion writes to tvSendCode after the view is
        // gone.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.iv_close, R.id.iv_next, R.id.tv_send_code})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        switch (view.getId()) {
            case R.id.iv_close:
                // 返回密码登录页，保留该页已输入的手机号
                loginDialogActivity.jumpPwdLoginPage(null);
                resetUi();
                break;
            case R.id.iv_next:
                // The phone is also checked with isPhoneRex on tap before the presenter is asked
                // to check the code.
                if (UiUtil.isPhoneRex(phone)) {
                    presenter.registerCheck(code, phone);
                } else
                    ToastUtil.show(ResUtil.getString(R.string.please_input_correct_phone));
                break;
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(ResUtil.getString(R.string.please_input_phone));
                    return;
                }
                if (UiUtil.isPhoneRex(phone)) {
                    // 倒计时中按钮文字不是get_code，不重复发送
                    if (ResUtil.getString(R.string.get_code).equals(tvSendCode.getText().toString())) {
                        // Any earlier subscription is dropped before a new code is requested.
                        if (countDownDisposable != null)
                            countDownDisposable.dispose();
                        presenter.sendCode(phone);
                    }
                } else
                    ToastUtil.show(ResUtil.getString(R.string.please_input_correct_phone));
                break;
        }
    }

    /**
     * 验证码校验通过，去设置密码
     */
    @Override
    public void registerCheckSuccess() {
        // Reads the phone as the field shows it now, not the value that was sent with the check.
        loginDialogActivity.jumpSetPwdPage(this, etPhone.getText().toString());
    }

    @Override
    public void startCountDown() {
        tvSendCode.setBackgroundResource(R.drawable.shape_gray_btn_bg_conner_3);
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 to 59, one per second starting at once, and
        // the ticks are moved to the main thread because they touch the view. The button reads
        // 59s, 58s and so on down to 0s; right after the 0s tick doOnComplete restores the blue
        // background and the get_code text, which lets the send-code click go through again.
        countDownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvSendCode.setText(String.format("%ss", 59 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        tvSendCode.setBackgroundResource(R.drawable.shape_blue_btn_bg_conner_3);
                        tvSendCode.setText(ResUtil.getString(R.string.get_code));
                    }
                })
                .subscribe();
    }

    /**
     * 设置跳转来源（密码登录页，或设置密码页返回）
     */
    public void setJumpSource(Fragment jumpSource) {
        // The views are null before they are created, so no keyboard is requested then.
        if (etPhone != null) {
            // The keyboard request runs 50 ms later from the view's message queue, not during this
            // call.
            etPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(etPhone.getEditText());
                }
            }, 50);
        }
    }

    /**
     * Empties both fields and returns the send button to its ready state. Disposing does not run
     * doOnComplete, so the button's text and background are restored here by hand.
     */
    private void resetUi() {
        etPhone.setText("");
        etCode.setText("");
        tvSendCode.setBackgroundResource(R.drawable.shape_blue_btn_bg_conner_3);
        tvSendCode.setText(ResUtil.getString(R.string.get_code));
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }
}
