/*
 * Runs the forgot-password screen: the user enters a phone number and a verification code, can
 * request a code, and goes on to ModifyPwdActivity once the presenter confirms the pair. A shared
 * TextWatcher re-checks both fields on every edit and turns the next button on or off. A send-code
 * click asks the presenter for a code, and the presenter's startCountDown callback runs a
 * 60-second countdown on the send-code label. While the countdown runs, further requests are
 * blocked. The countdown subscription is held in one field so it can be disposed before a new
 * request and when the screen is destroyed.
 */
package com.dallatec.comic.ui.login_register.full.pwd;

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
import com.dallatec.comic.mvp.contract.ISetModifyPwdContract;
import com.dallatec.comic.mvp.presenter.SetModifyPwdPresenter;
import com.dallatec.comic.ui.init.bean.UserBean;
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
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseMvpActivity<ISetModifyPwdContract.ISetModifyPwdPresenter> implements ISetModifyPwdContract
        .ISettingModifyPwdView {

    @BindView(R.id.cel_phone)
    CommonEditLayout etPhone;
    @BindView(R.id.cel_code)
    CommonEditLayout etCode;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * Holds the running countdown; it stays non-null after completion, so it is disposed
     * (harmlessly) again before each new request and in onDestroy.
     */
    private Disposable countDownDisposable;

    /**
     * One watcher is shared by the phone and code fields, so an edit to either one re-runs the
     * same check on both values.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            checkNextClick();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * The next button is enabled only when the phone passes UiUtil.isPhone and the code passes
     * UiUtil.isCode; for example, a valid phone with an empty code leaves it unclickable with the
     * grey icon.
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

    private void initView() {
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_forget_pwd;
    }

    @Override
    public ISetModifyPwdContract.ISetModifyPwdPresenter getPresenter() {
        return new SetModifyPwdPresenter();
    }

    @OnClick({R.id.iv_next, R.id.tv_send_code})
    public void onClick(View view) {
        // Both fields are read once here, so each branch works on the same snapshot of the text.
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        switch (view.getId()) {
            case R.id.iv_next://下一步

                // Only the phone is checked here; the code goes to the presenter as typed, and the
                // button could only be clicked if checkNextClick had already passed.
                if (UiUtil.isPhoneRex(phone)) {
                    presenter.modifyPwdCheck(phone, code);
                } else {
                    ToastUtil.show(ResUtil.getString(R.string.please_input_correct_phone));
                }
                break;
            case R.id.tv_send_code://获取验证码
                // An empty phone gets its own prompt, separate from the wrong-format message
                // below.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(ResUtil.getString(R.string.please_input_phone));
                    return;
                }
                if (UiUtil.isPhoneRex(phone)) {
                    // The label equals the get_code text only when no countdown is running (it
                    // reads "59s", "58s"… otherwise), so taps during the countdown do nothing.
                    if (ResUtil.getString(R.string.get_code).equals(tvSendCode.getText().toString())) {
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
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.forget_pwd2));
        initView();
        // Setting a click listener makes a view clickable, so the button is reset here until both
        // fields pass checkNextClick.
        ivNext.setClickable(false);

        // Showing the keyboard is posted with a 50 ms delay so it runs after creation has finished
        // rather than during it.
        etPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(etPhone.getEditText());
            }
        }, 50);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown from writing to the label after the screen is gone.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        // The view fields can already be null here, since the binding's unbind sets them to null.
        if (etPhone != null) {
            etPhone.removeTextChangedListener(textWatcher);
        }
        if (etCode != null) {
            etCode.removeTextChangedListener(textWatcher);
        }
    }

    @Override
    public void startCountDown() {
        tvSendCode.setBackgroundResource(R.drawable.shape_gray_btn_bg_conner_3);
        // intervalRange emits 0 to 59, the first at once and then one per second, and observeOn
        // moves each update to the main thread; the label goes 59 - 0 = "59s" down to 59 - 59 =
        // "0s".
        countDownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread
                ()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                tvSendCode.setText(String.format("%ss", 59 - aLong));
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                tvSendCode.setBackgroundResource(R.drawable.shape_blue_btn_bg_conner_3);
                tvSendCode.setText(ResUtil.getString(R.string.get_code));
            }
        }).subscribe();
    }

    @Override
    public void success(UserBean o) {

    }

    @Override
    public void modifyPwdCheckSuccess() {
        // The phone is read again from the field at callback time and passed on as the account
        // whose password will be changed.
        String phone = etPhone.getText().toString();
        ModifyPwdActivity.start(context, phone);
    }
}
