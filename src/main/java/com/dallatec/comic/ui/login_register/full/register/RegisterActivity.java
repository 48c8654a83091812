/*
 * Phone registration screen. A phone field and a verification-code field decide whether the next
 * button is enabled. The send-code label also shows a 60-second countdown. The presenter sends
 * codes and runs the registration check. Text changes in either field re-run checkNextClick
 * through one shared watcher. Tapping send asks the presenter for a code, and the view callbacks
 * startCountDown and registerCheckSuccess then run the countdown or open the password step with
 * the entered phone. The countdown subscription is kept so that a new send or onDestroy can cancel
 * it.
 */
package com.dallatec.comic.ui.login_register.full.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.IRegisterContract;
import com.dallatec.comic.mvp.presenter.RegisterPresenter;
import com.dallatec.comic.ui.login_register.full.pwd.SetPwdActivity;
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

public class RegisterActivity extends BaseMvpActivity<IRegisterContract.IRegisterPresenter> implements IRegisterContract.IRegisterView {

    @BindView(R.id.cel_phone)
    CommonEditLayout etPhone;
    @BindView(R.id.cel_code)
    CommonEditLayout etCode;
    @BindView(R.id.iv_next) ImageView ivNext;
    @BindView(R.id.tv_agreement_privacy) TextView tvAgreementPrivacy;
    @BindView(R.id.tv_send_code) TextView tvSendCode;

    /**
     * Holds the running countdown so a repeat send and onDestroy can dispose it; it stays null
     * until the first countdown starts.
     */
    private Disposable countDownDisposable;

    /**
     * Enables the next button and shows its active image only when UiUtil.isPhone and
     * UiUtil.isCode both accept the current text; otherwise it disables the button and shows the
     * inactive image. This runs on every edit of either field.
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


    /**
     * One instance is shared by both fields, so onDestroy must remove it from each of them.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkNextClick();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void initView() {
        UiUtil.setAgreementPrivacyTextView(this, tvAgreementPrivacy);

        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);

        // Posted with a 50 ms delay instead of being called directly, so the keyboard request runs
        // after onCreateActivity has returned.
        etPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(etPhone.getEditText());
            }
        }, 50);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_register;
    }

    @Override
    public IRegisterContract.IRegisterPresenter getPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.register));

        initView();

        // The button starts disabled, and only the watcher re-enables it, once both fields pass
        // checkNextClick.
        ivNext.setClickable(false);
    }

    @Override
    public void registerCheckSuccess() {
        // Re-reads the phone from the field when the callback runs, so any edit made while the
        // check was pending is what gets passed on.
        String phone = etPhone.getText().toString();
        SetPwdActivity.start(context, phone);
    }

    @Override
    public void startCountDown() {
        tvSendCode.setBackgroundResource(R.drawable.shape_gray_btn_bg_conner_3);
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first at once and then one
        // per second. The label shows 60 - 1 - n, so it reads 59s first and 0s last. Completion
        // then restores the get_code text, and that text is what lets a new send through.
        countDownDisposable = Flowable
                .intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvSendCode.setText(String.format("%ss", (60 - 1 - aLong)));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvSendCode.setBackgroundResource(R.drawable.shape_blue_btn_bg_conner_3);
                        tvSendCode.setText(ResUtil.getString(R.string.get_code));
                    }
                })
                .subscribe();
    }

    @OnClick({R.id.iv_next, R.id.tv_send_code})
    public void onClick(View view) {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();

        switch (view.getId()) {
            case R.id.iv_next:// 下一步按钮
                // Uses isPhoneRex, a separate check from the isPhone test that enabled the button;
                // if it fails, a toast is shown and nothing is sent.
                if (!UiUtil.isPhoneRex(phone)) {
                    ToastUtil.show(ResUtil.getString(R.string.please_input_correct_phone));
                    return;
                }
                // Passes the code before the phone.
                presenter.registerCheck(code, phone);
                break;
            case R.id.tv_send_code:// 获取验证码按钮
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(ResUtil.getString(R.string.please_input_phone));
                    return;
                }
                if (UiUtil.isPhoneRex(phone)) {
                    // The label equals get_code only when no countdown is running, so taps during
                    // a countdown are ignored without a message.
                    if (ResUtil.getString(R.string.get_code).equals(tvSendCode.getText().toString())) {
                        // Disposes any earlier subscription, finished or still live, before asking
                        // for a new code.
                        if (countDownDisposable != null) {
                            countDownDisposable.dispose();
                        }
                        presenter.sendCode(phone);
                    }
                } else {
                    ToastUtil.show(ResUtil.getString(R.string.please_input_correct_phone));
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hiding and then showing the agreement text leaves it visible but makes it lay out again
        // on each resume.
        tvAgreementPrivacy.setVisibility(View.GONE);
        tvAgreementPrivacy.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown so its callbacks no longer write to tvSendCode once the screen is
        // gone.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }

        if (etPhone != null) {
            etPhone.removeTextChangedListener(textWatcher);
        }

        if (etCode != null) {
            etCode.removeTextChangedListener(textWatcher);
        }
    }
}
