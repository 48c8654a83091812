/*
 * Runs the forgot-password step of the login dialog, where the user enters a phone number and an
 * SMS code. A shared TextWatcher on both inputs re-evaluates the next arrow on every edit. Tapping
 * send asks the presenter for a code. startCountDown is the view callback that locks the send
 * button for 60 seconds and relabels it each second. After the code check succeeds,
 * modifyPwdCheckSuccess passes the phone to the host LoginDialogActivity's modify-password page.
 * The countdown subscription is the only shared timer state and is disposed on close, before each
 * new send and when the view is destroyed.
 */
package com.dallatec.comic.ui.login_register.half.pwd;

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

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ForgetFragment extends BaseMvpFragment<ISetModifyPwdContract.ISetModifyPwdPresenter> implements ISetModifyPwdContract.ISettingModifyPwdView {

    @BindView(R.id.cel_phone)
    CommonEditLayout etPhone;
    @BindView(R.id.cel_code)
    CommonEditLayout etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    /**
     * Host activity cast in onCreateFragment and used for all navigation, so this fragment must be
     * hosted by LoginDialogActivity or the cast throws ClassCastException.
     */
    private LoginDialogActivity loginDialogActivity;
    /**
     * Null until the first startCountDown; otherwise holds the latest timer so resetUi,
     * onDestroyView and a repeated send can cancel it.
     */
    private Disposable countDownDisposable;
    private Fragment jumpSource;//跳转来源
    /**
     * Decides whether closing pre-fills the password login page with the latest user's phone, and
     * is forwarded to the modify page.
     */
    private boolean isQuickLogin;//是否是快速登录跳转过来的

    /**
     * Only onTextChanged does work, so the arrow state follows each keystroke in either field.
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

    /**
     * Clickability and image change together so the arrow looks disabled exactly when taps are
     * ignored; the next tap still re-checks the phone with isPhoneRex.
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
        return R.layout.fg_forget_pwd;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Copies the "sync_consume_comic_id" intent extra into the presenter, with 0 when it is
        // absent; guarded because the fragment may not be attached to an activity.
        if (getActivity() != null && getActivity().getIntent() != null) {
            presenter.setReaderComicId(getActivity().getIntent().getIntExtra("sync_consume_comic_id",0));
        }
        loginDialogActivity = (LoginDialogActivity) getActivity();
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        // Both fields start empty, so the arrow starts disabled until the watcher enables it.
        ivNext.setClickable(false);
    }

    @Override
    public ISetModifyPwdContract.ISetModifyPwdPresenter getPresenter() {
        return new SetModifyPwdPresenter();
    }

    /**
     * Disposing before super stops pending ticks from writing into tvSendCode after the views are
     * unbound.
     */
    @Override
    public void onDestroyView() {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        super.onDestroyView();
    }


    @OnClick({R.id.iv_close, R.id.iv_next, R.id.tv_send_code})
    public void onViewClicked(View view) {
        // Both values are read before the switch; the close branch overwrites phone with its own
        // value.
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        switch (view.getId()) {
            case R.id.iv_close:
                // Example: a quick-login entry with a remembered user reopens the login page with
                // that user's phone; any other case passes null, so no phone is pre-filled.
                if (isQuickLogin && UserUtil.getLatelyLoginUser() != null) {
                    phone = UserUtil.getLatelyLoginUser().getPhone();
                } else {
                    phone = null;
                }
                loginDialogActivity.jumpPwdLoginPage(phone);
                // Clearing after navigation makes a later visit start with empty fields, the
                // get-code label and no running timer.
                resetUi();
                break;
            case R.id.iv_next:
                // The code's format was only checked by checkNextClick; the result of the server
                // check arrives through modifyPwdCheckSuccess.
                if (UiUtil.isPhoneRex(phone)) {
                    presenter.modifyPwdCheck(phone,code);
                } else
                    ToastUtil.show(ResUtil.getString(R.string.please_input_correct_phone));
                break;
            case R.id.tv_send_code:
                // An empty phone gets its own message before the format check runs.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(ResUtil.getString(R.string.please_input_phone));
                    return;
                }
                if (UiUtil.isPhoneRex(phone)) {
                    // The label equals the get-code text only when no countdown is running; during
                    // one it reads like "42s", so taps are ignored until it completes.
                    if (ResUtil.getString(R.string.get_code).equals(tvSendCode.getText().toString())) {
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
     * 验证验证码成功
     */
    @Override
    public void modifyPwdCheckSuccess() {
        // Re-reads the phone field when the check succeeds rather than using the value from the
        // click.
        String phone = etPhone.getText().toString();
        loginDialogActivity.jumpModifyPage(phone,isQuickLogin);
    }

    @Override
    public void startCountDown() {
        tvSendCode.setBackgroundResource(R.drawable.shape_gray_btn_bg_conner_3);
        // Emits 0 through 59 once per second, starting at once; 59 minus the value shows 59s down
        // to 0s, then the flow completes. It is observed on the main thread because every step
        // touches views.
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
                        // Restoring the get-code label reopens the send branch in onViewClicked.
                        tvSendCode.setBackgroundResource(R.drawable.shape_blue_btn_bg_conner_3);
                        tvSendCode.setText(ResUtil.getString(R.string.get_code));
                    }
                })
                .subscribe();
    }

    @Override
    public void success(UserBean userBean) {

    }

    /**
     * 设置跳转来源
     */
    public void setJumpSource(Fragment jumpSource, boolean isQuickLogin) {
        this.jumpSource = jumpSource;
        this.isQuickLogin = isQuickLogin;

        // Guarded because the views may not be bound yet; the 50 ms post runs the keyboard request
        // after the current UI pass instead of immediately.
        if (etPhone != null) {
            etPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(etPhone.getEditText());
                }
            }, 50);
        }
    }

    /**
     * Undoes both inputs, the send button's look and any running countdown in one place.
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
