/*
 * Runs the settings screen: on creation it shows or hides rows by login state and the two launch
 * extras, fills the switches and labels from stored preferences, and asks the presenter for
 * version and cache-size data. Row clicks open web pages, dialogs or other screens, or call the
 * presenter; its callbacks update the views and store the toggle states in ConfigService, which
 * initView reads back on the next creation. versionBean is filled by getVersion and read by the
 * version row, and isVerificationComplete is raised by onActivityResult and consumed once in
 * onResume to offer a logout dialog.
 */
package com.dallatec.comic.ui.home.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.SettingConfig;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.LogoutDialog;
import com.dallatec.comic.dialog.QualityDialog;
import com.dallatec.comic.dialog.UpdateDialog;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.SettingContract;
import com.dallatec.comic.mvp.presenter.SettingPresenter;
import com.dallatec.comic.ui.choice.PersonalityLabelActivity;
import com.dallatec.comic.ui.home.mine.cancelaccount.CancelAccountActivity;
import com.dallatec.comic.ui.home.mine.cancelaccount.CancelAccountIngActivity;
import com.dallatec.comic.ui.home.mine.cancelaccount.CancelAccountModel;
import com.dallatec.comic.ui.home.mine.phone.BindPhoneActivity;
import com.dallatec.comic.ui.home.mine.phone.PhoneActivity;
import com.dallatec.comic.ui.home.teenagers.TeenagersModeLogoutActivity;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.AppUtil;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.ManifestUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.TeenagersModeHelper;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.widget.view.CheckLinearLayout;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 设置
 */
public class SettingActivity extends BaseMvpActivity<SettingContract.ISettingPresenter> implements SettingContract.ISettingView {

    /**
     * Both extras are read only when the user is logged in; a missing extra counts as false.
     */
    public static void start(Context context, boolean isShowModifyPwd, boolean registerByMobile) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("isShowModifyPwd", isShowModifyPwd);
        intent.putExtra("registerByMobile", registerByMobile);
        context.startActivity(intent);
    }

    @BindView(R.id.sb_comment)
    SwitchButton sbComment;                   //评论通知
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;                    //清理缓存大小
    @BindView(R.id.sb_collection)
    SwitchButton sbCollection;                //追更通知
    @BindView(R.id.tv_quality)
    TextView tvQuality;                       //画质
    @BindView(R.id.sb_night)
    SwitchButton sbNight;                     //夜间模式
    @BindView(R.id.tv_version_update)
    TextView tvVersionUpdate;                 //版本更新
    @BindView(R.id.view_new_version)
    View viewNewVersion;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;                //当前版本
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;                     //退出登录
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_interest_label)
    TextView tvInterestLabel;
    @BindView(R.id.cl_collection)
    CheckLinearLayout clCollection;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.cl_comment)
    CheckLinearLayout clComment;
    @BindView(R.id.cl_sign)
    CheckLinearLayout clSign;
    @BindView(R.id.sb_sign)
    SwitchButton sbSign;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.v_line_1)
    View vLine1;
    @BindView(R.id.v_line_2)
    View vLine2;
    @BindView(R.id.v_line_3)
    View vLine3;
    @BindView(R.id.ll_modify_pwd_content)
    LinearLayout llModifyPwdContent;
    @BindView(R.id.ll_bind_phone_content)
    LinearLayout llBindPhoneContent;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_cancel_account)
    LinearLayout llCancelAccount;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;

    /**
     * Holds the newest version reported by getVersion; it is set only when that version is
     * non-null, so a null here means the update dialog cannot open.
     */
    private UpdateDialog.VersionBean versionBean;

    /**
     * Created at the end of onCreateActivity and destroyed in unregisterEventBus, which calls
     * destroy without a null check, so it must exist before that method runs.
     */
    private CancelAccountModel cancelAccountModel;

    /**
     * Set by a successful result for request 101 and cleared in onResume right before the logout
     * dialog appears, so the dialog is offered once per result.
     */
    private boolean isVerificationComplete = false;

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // Logged-out users see no account rows: notifications, sign reminder, phone binding,
        // password change and account cancellation are all hidden.
        if (!UserUtil.isLogin()) {
            llCollection.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
            vLine1.setVisibility(View.GONE);
            vLine2.setVisibility(View.GONE);
            vLine3.setVisibility(View.GONE);
            llSign.setVisibility(View.GONE);
            llBindPhoneContent.setVisibility(View.GONE);
            llModifyPwdContent.setVisibility(View.GONE);
            llCancelAccount.setVisibility(View.GONE);
        } else {
            vLine1.setVisibility(View.VISIBLE);
            vLine2.setVisibility(View.VISIBLE);
            vLine3.setVisibility(View.VISIBLE);
            llSign.setVisibility(View.VISIBLE);
            llCollection.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.VISIBLE);

            // A bound phone leaves the label empty; otherwise it reads un_bind_phone. onStart
            // repeats this so it stays current on return.
            tvBindPhone.setText(UserUtil.isBindPhone() ? "" : ResUtil.getString(R.string.un_bind_phone));
            // registerByMobile set to true hides the bind-phone row; when absent or false the row
            // shows.
            llBindPhoneContent.setVisibility(getIntent().getBooleanExtra("registerByMobile", false) ? View.GONE : View.VISIBLE);
            // The password row appears only when isShowModifyPwd is true, the opposite sense of
            // the bind-phone check above.
            llModifyPwdContent.setVisibility(getIntent().getBooleanExtra("isShowModifyPwd", false) ? View.VISIBLE : View.GONE);
            llCancelAccount.setVisibility(View.VISIBLE);
        }

        initToolbar(ResUtil.getString(R.string.setting));
        initView();
        initListener();
        hideLoading();
        // The logout button follows login state on its own, outside the branches above.
        tvLoginOut.setVisibility(UserUtil.isLogin() ? View.VISIBLE : View.GONE);
        tvCurrentVersion.setText(String.format(ResUtil.getString(R.string.current_version), AppUtil.getVersionName()));
        // The results arrive through getVersion and setCacheSize.
        presenter.checkVersion();
        presenter.getCache();
        String channel = ManifestUtil.getChannel(this);
        // An empty or null channel leaves the layout's own text in place.
        if (!TextUtils.isEmpty(channel)) {
            tvChannel.setText(channel);
        }
        cancelAccountModel = new CancelAccountModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_setting;
    }

    /**
     * Also releases cancelAccountModel together with the base class's unsubscribe step.
     */
    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        cancelAccountModel.destroy();

    }

    /**
     * Loads stored settings into the controls using setCheckedImmediately. A quality value
     * matching none of the three constants leaves the label unchanged. The comment and collection
     * switches default to on when nothing was ever saved.
     */
    private void initView() {
        int quality = SettingConfig.getQuality();
        if (quality == SettingConfig.INTELLIGENCE) {
            tvQuality.setText(ResUtil.getString(R.string.intelligence));
        } else if (quality == SettingConfig.HD_QUALITY) {
            tvQuality.setText(ResUtil.getString(R.string.hd));
        } else if (quality == SettingConfig.STANDARD_QUALITY) {
            tvQuality.setText(ResUtil.getString(R.string.fluent));
        }

        if (SettingConfig.isNightMode()) {
            sbNight.setCheckedImmediately(true);
        } else {
            sbNight.setCheckedImmediately(false);
        }
        if (ConfigService.getBooleanValue("comment_notice_sp", true)) {
            sbComment.setCheckedImmediately(true);
        } else {
            sbComment.setCheckedImmediately(false);
        }
        if (ConfigService.getBooleanValue("collection_notice_sp", true)) {
            sbCollection.setCheckedImmediately(true);
        } else {
            sbCollection.setCheckedImmediately(false);
        }
        String value = ConfigService.getStringValue("sign_notice_str", "");
        // Only the exact stored value "NORMAL" turns the switch on; an empty value, "DELETE" or
        // anything else shows it off.
        if (TextUtils.isEmpty(value) || !TextUtils.equals(value, "NORMAL")) {
            sbSign.setCheckedImmediately(false);
        } else {
            sbSign.setCheckedImmediately(true);
        }


    }

    /**
     * Only the night switch reacts to toggling directly; the other switches change only through
     * row clicks followed by presenter callbacks.
     */
    private void initListener() {
        sbNight.setOnCheckedChangeListener((view, isChecked) -> {
            // Re-sets the state without firing this listener again, then setReadMode acts on the
            // new value.
            sbNight.setCheckedNoEvent(isChecked);
            setReadMode();
        });
    }

    @Override
    public SettingContract.ISettingPresenter getPresenter() {
        // Each call builds a new presenter instance.
        return new SettingPresenter();
    }

    @OnClick({R.id.ll_privacy_statement,
            R.id.ll_user_protocol,
            R.id.ll_version_update,
            R.id.ll_quality, R.id.ll_about_me,
            R.id.tv_login_out,
            R.id.ll_label,
            R.id.ll_clear_cache,
            R.id.ll_bind_phone,
            R.id.ll_modify_pwd,
            R.id.ll_cancel_account,
            R.id.cl_collection,
            R.id.cl_comment,
            R.id.cl_sign,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_protocol:
                BaseWebActivity.start(this.context, ResUtil.getString(R.string.user_agree), "https://apph5.comic.example/app/account/protocol");
                break;
            case R.id.ll_version_update:
                // The dialog opens only when the new-version marker is visible and a version is
                // held; getVersion sets both together, so otherwise the screen reports that the
                // app is current.
                if (viewNewVersion.getVisibility() == View.VISIBLE && versionBean != null) {
                    UpdateDialog dialog = UpdateDialog.newInstance(versionBean);
                    dialog.show(getSupportFragmentManager());
                } else {
                    ToastUtil.show("当前已是最新版本啦~");
                }
                break;
            case R.id.ll_about_me:
                BaseWebActivity.start(this, ResUtil.getString(R.string.about_us), "https://apph5.comic.example/app/account/about");
                break;
            case R.id.ll_privacy_statement:
                BaseWebActivity.start(this.context, "用户隐私政策", "https://apph5.comic.example/app/account/privacy");
                break;
            case R.id.ll_quality:
                QualityDialog qualityDialog = QualityDialog.newInstance();
                qualityDialog.show(getSupportFragmentManager());
                // The listener is attached after show; the label is replaced with whatever string
                // the dialog passes back.
                qualityDialog.setOnSwitchQualityListener(new QualityDialog.OnSwitchQualityListener() {
                    @Override
                    public void onSwitchQuality(String quality) {
                        tvQuality.setText(quality);
                    }
                });
                break;
            case R.id.tv_login_out:
                // In teenager mode logout goes through a separate screen and the presenter is not
                // called here.
                if (TeenagersModeHelper.getCurIsTeenagersMode()) {
                    TeenagersModeLogoutActivity.start(this.context);
                    return;
                }
                presenter.loginOut();
                break;
            case R.id.ll_clear_cache:
                presenter.clearCache();
                break;
            case R.id.ll_bind_phone:
                // A logged-out user is sent to the login dialog instead of either phone screen.
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(this);
                    return;
                }
                // Already-bound users open the phone details screen; unbound users open the
                // binding screen.
                if (UserUtil.isBindPhone()) {
                    PhoneActivity.start(this.context);
                } else {
                    BindPhoneActivity.start(this.context);
                }


                break;
            case R.id.ll_modify_pwd:
                SettingModifyPwdActivity.start(this.context);
                break;
            case R.id.ll_label:
                PersonalityLabelActivity.start(this);
                break;
            case R.id.ll_cancel_account:
                // The wait indicator is hidden in both the success and failure callbacks before
                // anything else happens.
                showWaitLoading();
                cancelAccountModel.cancelAccountStatus(new NetCallback<Boolean>() {
                    @Override
                    public void onSuccess(BaseBean<Boolean> baseBean) {
                        hideLoading();
                        // A successful reply whose data is true means cancellation is already
                        // under way and opens the progress screen; false opens the screen that
                        // starts cancellation; an unsuccessful reply shows its message.
                        if (baseBean.isSuccess()) {
                            if (baseBean.getData()) {//走正在账号注销流程
                                CancelAccountIngActivity.start(context);
                            } else {//走未注销流程
                                CancelAccountActivity.start(context);
                            }
                        } else {
                            ToastUtil.show(baseBean.getMsg());
                        }


                    }

                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        ToastUtil.show(errorMsg);
                    }
                });
                break;
            case R.id.cl_collection:
                // These type strings must match the cases in setPushSuccess, or the reply is
                // ignored and the switch keeps its old state.
                presenter.setPush("COLLECTION_UPDATED");
                break;
            case R.id.cl_comment:
                presenter.setPush("COMMENT");
                break;
            case R.id.cl_sign:
                // The outcome comes back through changeSignNoticeSuccess.
                presenter.changeSignNotice();
                break;
            default:
                break;
        }
    }

    @Override
    public void getVersion(UpdateDialog.VersionBean versionBean) {
        if (versionBean != null) {
            this.versionBean = versionBean;
            tvVersionUpdate.setText(versionBean.getVersionName());
            viewNewVersion.setVisibility(View.VISIBLE);
        } else {
            tvVersionUpdate.setText(AppUtil.getVersionName());
            viewNewVersion.setVisibility(View.GONE);
        }
    }

    @Override
    public void loginOutSuccess() {
        UserUtil.loginOut();
        finish();
    }

    @Override
    public void setCacheSize(String cacheSize) {
        tvClearCache.setText(cacheSize);
    }

    @Override
    public void setPushSuccess(String type, boolean isOpen) {
        // Stores the new state under the same keys initView reads, then moves the switch without
        // firing a listener; unknown types change nothing.
        switch (type) {
            case "COLLECTION_UPDATED":
                ConfigService.saveValue("collection_notice_sp", isOpen ? true : false);
                sbCollection.setCheckedNoEvent(isOpen);
                break;
            case "COMMENT":
                ConfigService.saveValue("comment_notice_sp", isOpen ? true : false);
                sbComment.setCheckedNoEvent(isOpen);
                break;
            default:
                break;
        }
    }

    @Override
    public void changeSignNoticeSuccess(int code) {
        // Code 0 stores "NORMAL" and turns the switch on; any other code stores "DELETE" and turns
        // it off, matching the check in initView.
        if (code == 0) {
            ConfigService.saveValue("sign_notice_str", "NORMAL");
            sbSign.setCheckedNoEvent(true);
        } else {
            ConfigService.saveValue("sign_notice_str", "DELETE");
            sbSign.setCheckedNoEvent(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is re-read each time the screen resumes, so a choice made on the label screen
        // shows on return; an empty value shows "未选择".
        String label = ConfigService.getStringValue("intesting_label");
        if (!TextUtils.isEmpty(label)) {
            tvInterestLabel.setText(label);
        } else {
            tvInterestLabel.setText("未选择");
        }

        // onActivityResult runs before onResume, so a flag raised by a returning result is seen
        // here in the same return; clearing it first prevents a second dialog on later resumes.
        if (isVerificationComplete) {
            isVerificationComplete = false;
            LogoutDialog logoutDialog = LogoutDialog.newInstance();
            logoutDialog.show(getSupportFragmentManager());
            logoutDialog.setOnLogOutListener(new LogoutDialog.OnLogOutListener() {
                // Confirming calls the presenter's logout, whose success path finishes this
                // screen; cancel leaves everything as it is.
                @Override
                public void confirm() {
                    presenter.loginOut();
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshed on every start so a phone bound on another screen shows here on return;
        // nothing changes for logged-out users, whose phone row is hidden.
        if (UserUtil.isLogin()) {
            tvBindPhone.setText(UserUtil.isBindPhone() ? "" : ResUtil.getString(R.string.un_bind_phone));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK raises the flag; any other request or a cancelled
        // result is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            isVerificationComplete = true;
        }
    }
}
