/*
 * Code-entry screen: shows a masked form of the phone number passed in, lets the user type a
 * four-character code, and logs in through the presenter's codeLogin. A 60-tick countdown starts
 * on creation and again each time startCountDown is called back. While it runs, the resend label
 * shows the seconds left, and only the final again_send text lets a tap request a new code. The
 * countdown Disposable is shared by startCountDown, the resend tap and onDestroy, and the last two
 * dispose it. After a first login the user is also sent to set a password.
 */
package com.dallatec.comic.ui.login_register.full.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.ILoginContract;
import com.dallatec.comic.mvp.presenter.LoginPresenter;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.full.pwd.SetPwdActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 输入验证码界面
 */

public class GetCodeActivity extends BaseMvpActivity<ILoginContract.ILoginPresenter> implements ILoginContract.ILoginView {

    @BindView(R.id.tv_has_been_sent_phone)
    TextView tvHasBeenSentPhone;
    @BindView(R.id.am_et)
    VerificationCodeEditText amEt;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_agreement_privacy)
    TextView tvAgreementPrivacy;
    @BindView(R.id.cb_consent)
    CheckBox checkBox;
    /**
     * Taken from the launching intent and reused for resends, login and the set-password screen.
     * It is null if the extra is absent.
     */
    private String phone;
    /**
     * Holds the latest countdown subscription; each startCountDown call replaces it.
     */
    private Disposable countDownDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_get_code;
    }

    @Override
    public ILoginContract.ILoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initView();
        startCountDown();
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        UserUtil.fullLoginSuccess(context, userBean);
        // fullLoginSuccess runs for every login. The set-password screen opens as well only when
        // the bean reports a first login.
        if (userBean.isFirstLogin()) {
            SetPwdActivity.start(context, true, phone);
        }
    }

    private void initView() {
        tvFinish.setClickable(false);
        UiUtil.setAgreementPrivacyTextView(this, tvAgreementPrivacy);
        phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three and last four digits of an 11-digit run, so 12345678901
            // becomes 123****8901. Text without such a run is shown unchanged.
            String hi_phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvHasBeenSentPhone.setText(hi_phone);
        }
        // Posted to run 100 ms later, after onCreate has returned, instead of requesting the
        // keyboard immediately.
        amEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(amEt);
            }
        }, 100);
        amEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = charSequence.toString();
                // The button state is on only at exactly four characters; three or five characters
                // turn it off.
                UiUtil.setNormalBtnUi(tvFinish, !TextUtils.isEmpty(content) && content.length() == 4);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 开始倒计时
     */
    @Override
    public void startCountDown() {
        // Emits 0 through 59, the first at once and then one per second, so the label counts from
        // 59s down to 0s. Completion follows the last tick, about 59 seconds after start. Ticks
        // arrive on RxJava's computation scheduler and are moved to the main thread because they
        // update views.
        countDownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        tvSendCode.setTextColor(ResUtil.getColor(R.color.colorCCC));
                        tvSendCode.setText(String.format("%ss重新发送", 59 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        tvSendCode.setTextColor(ResUtil.getColor(R.color.color666));
                        tvSendCode.setText(ResUtil.getString(R.string.again_send));
                    }
                }).subscribe();
    }

    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_code:
                // A resend happens only when the label equals again_send, which is set on
                // completion. Taps during the countdown do nothing because the label then holds
                // the seconds.
                String sendCode = tvSendCode.getText().toString();
                if (ResUtil.getString(R.string.again_send).equals(sendCode)) {
                    if (countDownDisposable != null) {
                        // Disposes the previous countdown before asking for a new code; a fresh
                        // countdown comes when startCountDown is called back.
                        countDownDisposable.dispose();
                    }
                    presenter.sendCode(phone);
                }
                break;
            case R.id.tv_finish:
                // Consent gates only the login, not resending.
                if (isAgree()) {
                    String code = amEt.getText().toString();
                    presenter.codeLogin(code, phone);
                }
                break;
        }
    }

    private boolean isAgree() {
        if (checkBox.isChecked()) {
            return true;
        } else {
            ToastUtil.show(ResUtil.getString(R.string.read_and_agree_toast));
            return false;
        }
    }

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, GetCodeActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks from updating views after the activity is destroyed.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }
}
