/*
 * Code-entry page of the login dialog: it shows the masked number a code went to, takes a
 * four-digit code and asks the presenter to log in with it. setJumpSource is where the phone and
 * the previous page are stored; it also clears old input and starts a 60-second resend countdown.
 * The countdown is one RxJava subscription held in countDownDisposable, and it is disposed before
 * each restart, on close, on resend and on view teardown. The resend label's text serves as state:
 * a resend is allowed only while the label reads the again-send string that the countdown writes
 * on completion.
 */
package com.dallatec.comic.ui.login_register.half.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GetCodeFragment extends BaseMvpFragment<ILoginContract.ILoginPresenter> implements ILoginContract.ILoginView {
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

    /**
     * Current countdown subscription, or null before the first start; each start disposes the old
     * one first so only one timer writes the label.
     */
    private Disposable countDownDisposable;
    private LoginDialogActivity loginDialogActivity;
    /**
     * Set only by setJumpSource; used for both code login and resend.
     */
    private String phone;           // 手机号
    /**
     * The page that opened this one; iv_close uses it to choose where to go back.
     */
    private Fragment jumpSource;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_get_code;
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
            presenter.setReaderComicId(getActivity().getIntent().getIntExtra("sync_consume_comic_id", 0));
        }

        loginDialogActivity = (LoginDialogActivity) getActivity();
        UiUtil.setAgreementPrivacyTextView(loginDialogActivity, tvAgreementPrivacy);
        tvFinish.setClickable(false);

        amEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String code = charSequence.toString();
                // Finish turns active only at exactly four characters; for example "123" or
                // "12345" leave it off.
                UiUtil.setNormalBtnUi(tvFinish, !TextUtils.isEmpty(code) && code.length() == 4);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the views go away, so doOnNext no longer writes to tvSendCode.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }

        super.onDestroyView();
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        // Records the login first; a first login then continues to the set-password page with the
        // same phone, and any other login closes the whole dialog.
        UserUtil.halfLoginSuccess(loginDialogActivity, userBean);
        if (userBean.isFirstLogin()) {   // 如果是注册为第一次登录
            loginDialogActivity.jumpSetPwdPage(this, phone);
        } else {            // 如果不是第一次登录
            loginDialogActivity.finish();
        }
    }

    @Override
    public void startCountDown() {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }

        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first at once and then one
        // per second, so with 59 - aLong the label reads 59s, 58s down to 0s before completing.
        countDownDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvSendCode.setTextColor(ResUtil.getColor(R.color.colorCCC));
                        tvSendCode.setText(String.format("%ss重新发送", 59 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion the label returns to the again-send string, and that text
                        // is what unlocks a tap on tv_send_code.
                        tvSendCode.setTextColor(ResUtil.getColor(R.color.color666));
                        tvSendCode.setText(ResUtil.getString(R.string.again_send));
                    }
                })
                .subscribe();
    }

    @OnClick({R.id.iv_close, R.id.tv_finish, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Goes back to quick login only when that page opened this one; any other or
                // missing source returns to code login.
                if(jumpSource != null && jumpSource instanceof QuickLoginFragment){
                    loginDialogActivity.jumpQuickLoginPage();
                    hideKeyboard();
                } else{
                    loginDialogActivity.jumpCodeLoginPage();
                }
                // The timer is stopped and the label reset to its idle text before leaving.
                if (countDownDisposable != null) {
                    countDownDisposable.dispose();
                }
                if (tvSendCode != null) {
                    tvSendCode.setTextColor(ResUtil.getColor(R.color.color666));
                    tvSendCode.setText(ResUtil.getString(R.string.again_send));
                }
                break;

            case R.id.tv_finish:
                String code = amEt.getText().toString();

                // Sends the entered code with the phone stored by setJumpSource; the presenter
                // reports back through the view contract.
                presenter.codeLogin(code, phone);
                break;

            case R.id.tv_send_code:     // 点击重发

                String resend = ResUtil.getString(R.string.again_send);
                // Taps during the countdown do nothing because the label then shows the remaining
                // seconds, not the again-send text.
                if (resend.equals(tvSendCode.getText().toString())) {
                    if (countDownDisposable != null) {
                        countDownDisposable.dispose();
                    }
                    // No countdown starts here; it restarts only when startCountDown is called
                    // through the view contract.
                    presenter.sendCode(phone);
                }
                break;

        }
    }

    /**
     * 上一级跳转页面，和手机号
     *
     * @param jumpSource
     * @param phone
     */
    public void setJumpSource(Fragment jumpSource, String phone) {
        this.phone = phone;
        this.jumpSource = jumpSource;
        // amEt is null before views are bound; otherwise any code typed on a previous visit is
        // cleared.
        if (amEt != null) {
            amEt.setText("");
        }
        // Finish starts disabled until four characters are typed again.
        UiUtil.setNormalBtnUi(tvFinish, false);
        startCountDown();

        if (!TextUtils.isEmpty(phone)) {
            // Masks the middle four digits of an 11-digit run, e.g. 12345678901 becomes
            // 123****8901; a number with no such run is shown unchanged.
            String replace = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvHasBeenSentPhone.setText(replace);
        }

        if (amEt != null) {
            // Opens the keyboard on the code field 50 ms after the call.
            amEt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(amEt);
                }
            }, 50);
        }
    }
}
