/*
 * Phone-number entry page for code login inside LoginDialogActivity. A text watcher restyles the
 * get-code button as the number changes. A click re-checks the number with a stricter test and
 * asks the presenter to send a code. When the presenter calls back through startCountDown, the
 * activity opens the code-entry page with that number. The other-mode link hands navigation to the
 * activity and clears the field. Before any request, the presenter receives the comic id from the
 * host intent.
 */
package com.dallatec.comic.ui.login_register.half.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.ILoginContract;
import com.dallatec.comic.mvp.presenter.LoginPresenter;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.CommonEditLayout;

public class CodeLoginFragment extends BaseMvpFragment<ILoginContract.ILoginPresenter> implements ILoginContract.ILoginView {
    @BindView(R.id.cel_phone)
    CommonEditLayout celPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private LoginDialogActivity loginDialogActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_code_login;
    }

    @Override
    public ILoginContract.ILoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the presenter unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        if (getActivity() != null && getActivity().getIntent() != null) {
            // The extra defaults to 0 when absent; the call is skipped when the fragment is not
            // attached or the activity has no intent.
            presenter.setReaderComicId(getActivity().getIntent().getIntExtra("sync_consume_comic_id", 0));
        }

        // The host must be a LoginDialogActivity; any other activity makes this cast throw
        // ClassCastException.
        loginDialogActivity = (LoginDialogActivity) getActivity();
        tvGetCode.setClickable(false);

        // 手机号有效的监听
        celPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String phone = charSequence.toString();
                // Re-evaluated on every keystroke, so the button style follows the current text;
                // deleting one digit of a valid number turns it back off.
                UiUtil.setNormalBtnUi(tvGetCode, UiUtil.isPhone(phone));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void loginSuccess(UserBean userBean) {

    }

    @Override
    public void startCountDown() {
        // Reached through the view contract; instead of running a local timer, it passes the
        // number now in the field to the activity's code-entry page.
        loginDialogActivity.jumpGetCodePage(this, celPhone.getText().toString());
    }

    @OnClick({R.id.tv_get_code, R.id.tv_other_login_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                String phone = celPhone.getText().toString();
                // A second, regex-based check runs on click, so a number accepted by the watcher
                // can still be rejected here with a toast and no request.
                if (!UiUtil.isPhoneRex(phone)) {
                    ToastUtil.show(ResUtil.getString(R.string.please_input_correct_phone));
                    return;
                }

                presenter.sendCode(phone);
                break;

            case R.id.tv_other_login_mode:
                loginDialogActivity.jumpOtherLoginPage(this);
                // The field is cleared before leaving so the page starts empty next time, and the
                // button is reset to match.
                celPhone.setText("");
                UiUtil.setNormalBtnUi(tvGetCode, false);
                break;
        }
    }

    public void setJumpSource(Fragment jumpSource) {
        // celPhone is null until views are bound, so a call made earlier only skips the keyboard.
        if (celPhone != null) {
            celPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 150 ms after the call and opens the keyboard on the inner edit text.
                    showKeyboard(celPhone.getEditText());
                }
            }, 150);
        }
    }
}
