/*
 * Offers one-tap login with the most recent account that UserUtil returns, showing its avatar,
 * name and the way it last logged in. A click on the one-tap button picks the presenter call or
 * page from that account's stored type: QQ or WX login directly, a code request for a CODE
 * account, or the password page for a PWD account. The presenter reports back through
 * loginSuccess, which finishes the host, or startCountDown, which opens the code page for the
 * stored phone.
 */
package com.dallatec.comic.ui.login_register.half.login;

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
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.ILoginContract;
import com.dallatec.comic.mvp.presenter.LoginPresenter;
import com.dallatec.comic.ui.init.bean.LatelyLoginUser;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class QuickLoginFragment extends BaseMvpFragment<ILoginContract.ILoginPresenter> implements ILoginContract.ILoginView {
    @BindView(R.id.iv_head_icon)
    RoundedImageView ivHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_quick_login)
    TextView tvQuickLogin;
    @BindView(R.id.iv_quick_login)
    ImageView ivQuickLogin;

    /**
     * Null when UserUtil has no recent account; the one-tap click then does nothing.
     */
    private LatelyLoginUser latelyLoginUser;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_quick_login;
    }

    @Override
    public ILoginContract.ILoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        if(getActivity() != null && getActivity().getIntent() != null) {
            // Same comic id hand-off as the password page; a missing extra gives 0.
            presenter.setReaderComicId(getActivity().getIntent().getIntExtra("sync_consume_comic_id", 0));
        }
        // Without a recent account the header views keep whatever the layout defines.
        if(UserUtil.getLatelyLoginUser() != null) {
            latelyLoginUser = UserUtil.getLatelyLoginUser();
            GlideImgUtils.loadHeader(ivHeadIcon, latelyLoginUser.getHeadIcon());
            tvName.setText(latelyLoginUser.getName());
            // Only QQ and WX get their own label and icon; every other type, CODE and PWD
            // included, falls into the phone branch.
            if(latelyLoginUser.getType() == LatelyLoginUser.QQ){
                // The mode name is inserted into the lately_login_mode format string; the other
                // branches pass their own fixed labels.
                tvQuickLogin.setText(String.format(ResUtil.getString(R.string.lately_login_mode), "QQ"));
                ivQuickLogin.setImageResource(R.drawable.ic_quick_login_qq);
            }else if(latelyLoginUser.getType() == LatelyLoginUser.WX){
                tvQuickLogin.setText(String.format(ResUtil.getString(R.string.lately_login_mode), "\u5fae\u4fe1"));
                ivQuickLogin.setImageResource(R.drawable.ic_quick_login_wx);
            }else {
                tvQuickLogin.setText(String.format(ResUtil.getString(R.string.lately_login_mode), "\u624b\u673a"));
                ivQuickLogin.setImageResource(R.drawable.ic_quick_login_phone);
            }

        }
    }

    @OnClick({R.id.iv_close, R.id.tv_one_key_login, R.id.tv_other_login_mode})
    public void onViewClicked(View v) {
        // Clicks after the fragment is detached are ignored, since each branch needs the host
        // activity.
        if(getActivity() == null){
            return;
        }
        LoginDialogActivity activity = (LoginDialogActivity) getActivity();
        switch (v.getId()){
            case R.id.iv_close:
                activity.finish();
                break;
            case R.id.tv_one_key_login:
                if(latelyLoginUser == null){
                    break;
                }
                // A type outside QQ, WX, CODE and PWD does nothing on click, even though it was
                // displayed with the phone label.
                if(latelyLoginUser.getType() == LatelyLoginUser.QQ){
                    presenter.qqLogin();
                }else if(latelyLoginUser.getType() == LatelyLoginUser.WX){
                    presenter.wxLogin();
                }else if(latelyLoginUser.getType() == LatelyLoginUser.CODE){
                    // Only asks the presenter for a code here; the code page itself is opened from
                    // startCountDown below.
                    presenter.sendCode(latelyLoginUser.getPhone());
                }else if(latelyLoginUser.getType() == LatelyLoginUser.PWD){
                    ((LoginDialogActivity) getActivity()).jumpPwdLoginPage(latelyLoginUser.getPhone());
                }

                break;
            case R.id.tv_other_login_mode:
                activity.jumpOtherLoginPage(this);
                break;
        }
    }



    @Override
    public void loginSuccess(UserBean bean) {
        if(getActivity() == null){
            return;
        }
        // Uses the live activity after checking it is still attached, then finishes it.
        UserUtil.halfLoginSuccess(getActivity(), bean);
        getActivity().finish();
    }

    @Override
    public void startCountDown() {
        // Opens the code page for the recent account's phone, the same number sendCode was given
        // in the click handler.
        if(getActivity() != null){
            ((LoginDialogActivity)getActivity()).jumpGetCodePage(this, latelyLoginUser.getPhone());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go to the presenter unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
