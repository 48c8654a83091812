/*
 * Runs the set-password screen for the phone in the intent, in one of two modes chosen by the
 * "isSkip" extra. By default, finish calls the presenter's setPwd and success logs the user in
 * through UserUtil. In skip mode, the toolbar back icon is blanked and made inert, a Skip menu
 * item is added, finish calls modifyPwd instead, and success just closes the screen. In both modes
 * a shared TextWatcher enables finish while both fields pass UiUtil.isPwd, and a click needs
 * matching entries that pass UiUtil.isPwdRex.
 */
package com.dallatec.comic.ui.login_register.full.pwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.ISetModifyPwdContract;
import com.dallatec.comic.mvp.presenter.SetModifyPwdPresenter;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.CommonEditLayout;

/**
 * 设置密码
 */
public class SetPwdActivity extends BaseMvpActivity<ISetModifyPwdContract.ISetModifyPwdPresenter> implements
        ISetModifyPwdContract.ISettingModifyPwdView {
    @BindView(R.id.cel_pwd)
    CommonEditLayout celPwd;
    @BindView(R.id.cel_confirm_pwd)
    CommonEditLayout celConfirmPwd;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_agreement_privacy)
    TextView tvAgreementPrivacy;

    private String phone;
    /**
     * The mode flag read in onCreateActivity; onCreateOptionsMenu, success and onViewClicked all
     * branch on it.
     */
    private boolean isSkip;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            checkFinishClick();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void checkFinishClick() {
        String pwd = celPwd.getText().toString();
        String confirmPwd = celConfirmPwd.getText().toString();
        UiUtil.setNormalBtnUi(tvFinish, UiUtil.isPwd(pwd) && UiUtil.isPwd(confirmPwd));
    }

    /**
     * This is true only for two equal entries that each pass isPwd; for example, "pass1234" and
     * "pass123" give false.
     */
    private boolean checkPwd() {
        String pwd = celPwd.getText().toString();
        String confirmPwd = celConfirmPwd.getText().toString();
        return UiUtil.isPwd(pwd) && UiUtil.isPwd(confirmPwd) && pwd.equals(confirmPwd);
    }

    private void initView() {
        UiUtil.setAgreementPrivacyTextView(this, tvAgreementPrivacy);
        celPwd.addTextChangedListener(textWatcher);
        celConfirmPwd.addTextChangedListener(textWatcher);
    }

    /**
     * The short form opens the default, non-skip mode.
     */
    public static void start(Context context, String phone) {
        start(context, false, phone);
    }

    public static void start(Context context, boolean isSkip, String phone) {
        Intent intent = new Intent(context, SetPwdActivity.class);
        intent.putExtra("isSkip", isSkip);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_set_pwd;
    }

    @Override
    public ISetModifyPwdContract.ISetModifyPwdPresenter getPresenter() {
        return new SetModifyPwdPresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        isSkip = getIntent().getBooleanExtra("isSkip", false);
        phone = getIntent().getStringExtra("phone");
        Toolbar toolbar = initToolbar(ResUtil.getString(R.string.setting_pwd));
        if (isSkip) {
            // In skip mode the back arrow is replaced by a transparent drawable and its click does
            // nothing, so the toolbar gives no way back.
            toolbar.setNavigationIcon(R.drawable.shape_transparent);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        initView();
        tvFinish.setClickable(false);
        celPwd.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(celPwd.getEditText());
            }
        }, 50);
    }

    @Override
    public void success(UserBean userBean) {
        // A null user is ignored, so neither the login nor the close happens.
        if (userBean != null) {
            if (!isSkip) {
                UserUtil.fullLoginSuccess(context, userBean);
            } else {
                finish();
            }
        }
    }

    @Override
    public void modifyPwdCheckSuccess() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isSkip) {
            // The Skip item gets id 0 and is shown only in skip mode.
            MenuItem menuItem = menu.add(0, 0, 0, ResUtil.getString(R.string.skip));
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item finishes the screen, including Skip, before the default handling
        // runs.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume passes the agreement text through GONE and back to VISIBLE, so it ends up
        // visible every time.
        tvAgreementPrivacy.setVisibility(View.GONE);
        tvAgreementPrivacy.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        hideKeyboard();
        String pwd = celPwd.getText().toString();
        // Whenever checkPwd fails, whether the entries differ or either fails isPwd, the user sees
        // the "two_pwd_atypism" message.
        if (checkPwd()) {
            if (UiUtil.isPwdRex(pwd) && UiUtil.isPwdRex(pwd)) {
                // Skip mode changes the password with modifyPwd; the default mode sets it with
                // setPwd.
                if (isSkip) {
                    presenter.modifyPwd(phone, pwd);
                } else {
                    presenter.setPwd(phone, pwd);
                }
            } else {
                ToastUtil.show(ResUtil.getString(R.string.please_input_pwd2));
            }
        } else {
            ToastUtil.show(ResUtil.getString(R.string.two_pwd_atypism));
        }
    }

    @Override
    public void startCountDown() {

    }
}
