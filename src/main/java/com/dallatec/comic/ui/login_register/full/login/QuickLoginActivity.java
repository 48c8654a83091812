/*
 * Offers one-tap sign-in with the most recently used account, showing its avatar, its name, and a
 * label and icon for how it last signed in. Both start and onCreateActivity fall back to code
 * login when UserUtil has no such account. The one-key button repeats that account's method: QQ or
 * WeChat go through the presenter, a code account asks the presenter to send a code, and a
 * password account opens PwdLoginActivity with the phone prefilled. startCountDown opens the code
 * entry screen for the stored phone.
 */
package com.dallatec.comic.ui.login_register.full.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.ILoginContract;
import com.dallatec.comic.mvp.presenter.LoginPresenter;
import com.dallatec.comic.ui.init.bean.LatelyLoginUser;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

/**
 * 一键登录
 */
public class QuickLoginActivity extends BaseMvpActivity<ILoginContract.ILoginPresenter> implements ILoginContract.ILoginView {
    
    public static void start(Context context) {
        // Checked here so that no empty screen is opened; onCreateActivity checks again as well.
        if (UserUtil.getLatelyLoginUser() != null) {
            context.startActivity(new Intent(context, QuickLoginActivity.class));
        } else {
            // 没有最近登录的账号，直接去验证码页面
            CodeLoginActivity.start(context, false);
        }
    }

    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_quick_login)
    TextView tvQuickLogin;
    @BindView(R.id.iv_quick_login)
    ImageView ivQuickLogin;

    /**
     * Read once in onCreateActivity and used later by startCountDown and the click handler; it
     * stays null on the fallback path.
     */
    private LatelyLoginUser latelyLoginUser;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_quick_login;
    }

    @Override
    public ILoginContract.ILoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        latelyLoginUser = UserUtil.getLatelyLoginUser();
        if (null != latelyLoginUser) {
            GlideImgUtils.loadHeader(ivHeadIcon, latelyLoginUser.getHeadIcon());
            tvName.setText(latelyLoginUser.getName());
            // 登录方式：1 QQ，2 微信，其他为手机
            if (latelyLoginUser.getType() == LatelyLoginUser.QQ) {
                tvQuickLogin.setText(String.format(ResUtil.getString(R.string.lately_login_mode), "QQ"));
                ivQuickLogin.setImageResource(R.drawable.ic_quick_login_qq);
            } else if (latelyLoginUser.getType() == LatelyLoginUser.WX) {
                tvQuickLogin.setText(String.format(ResUtil.getString(R.string.lately_login_mode), "微信"));
                ivQuickLogin.setImageResource(R.drawable.ic_quick_login_wx);
            } else {
                // Any type other than QQ or WX, including code and password, gets the phone label
                // and icon.
                tvQuickLogin.setText(String.format(ResUtil.getString(R.string.lately_login_mode), "手机"));
                ivQuickLogin.setImageResource(R.drawable.ic_quick_login_phone);
            }
        } else {
            // 没有最近登录的账号，直接去验证码页面
            CodeLoginActivity.start(context, false);
            // Finishes so that back does not return to an empty screen.
            finish();
        }
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        UserUtil.fullLoginSuccess(context, userBean);
    }

    @Override
    public void startCountDown() {
        // Uses the phone stored with the recent account, not any typed input.
        String phone = latelyLoginUser.getPhone();
        GetCodeActivity.start(context, phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All results go to the presenter, without calling super.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_one_key_login, R.id.iv_back, R.id.tv_other_login_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other_login_mode:
                // Opens code login with consent unchecked and closes this screen.
                CodeLoginActivity.start(context, false);
                finish();
                break;
            case R.id.tv_one_key_login:
                // 登录方式：1 QQ，2 微信，3 验证码，4 密码
                if (latelyLoginUser.getType() == LatelyLoginUser.QQ) {
                    presenter.qqLogin();
                } else if (latelyLoginUser.getType() == LatelyLoginUser.WX) {
                    presenter.wxLogin();
                } else if (latelyLoginUser.getType() == LatelyLoginUser.CODE) {
                    // For a code account, the presenter is asked to send a code to the stored
                    // phone.
                    presenter.sendCode(latelyLoginUser.getPhone());
                } else if (latelyLoginUser.getType() == LatelyLoginUser.PWD) {
                    // Opens password login with the phone prefilled and consent unchecked, and
                    // this screen stays open behind it. A type matching none of the four does
                    // nothing.
                    PwdLoginActivity.start(context, latelyLoginUser.getPhone(), false);
                }
                break;
        }
    }
}
