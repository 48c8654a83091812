/*
 * Builds the profile ("mine") screen: the user header with name, avatar, frame, level and medal,
 * red-dot tip badges, a horizontal recently-viewed list and a grid of entries that open other
 * screens. The presenter loads data and pushes results back through the MineContract.View
 * callbacks. onResume first paints the header from values cached in UserUtil, then asks the
 * presenter for fresh data, which overwrites the header in getUserDataSuccess. Balance, banner,
 * first-charge text and the two account flags are stored from presenter callbacks and later handed
 * to the account and settings screens. Event-bus messages about login, logout and history trigger
 * reloads.
 */
package com.dallatec.comic.ui.home.mine.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.EvaluateDialog;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.home.mine.account.MineAccountActivity;
import com.dallatec.comic.ui.home.mine.bean.MineBean;
import com.dallatec.comic.ui.home.mine.bean.TopUpBannerBean;
import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;
import com.dallatec.comic.ui.home.mine.daywelfare.DayWelfareActivity;
import com.dallatec.comic.ui.home.mine.feedback.OpinionFeedbackActivity;
import com.dallatec.comic.ui.home.mine.gift.GiftExchangeActivity;
import com.dallatec.comic.ui.home.mine.grade.GradePrivilegeActivity;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.home.mine.mine.adapter.LatelyLookAdapter;
import com.dallatec.comic.ui.home.mine.msg.MsgActivity;
import com.dallatec.comic.ui.home.mine.setting.SettingActivity;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;
import com.dallatec.comic.ui.home.teenagers.TeenagersModeAlreadyOpenActivity;
import com.dallatec.comic.ui.home.teenagers.TeenagersModeNotOpenActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.full.login.QuickLoginActivity;
import com.dallatec.comic.ui.welfare.WelfareActivity;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.TeenagersModeHelper;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.util.WxUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * Acts as the presenter's view; the `presenter` field used throughout comes from BaseMvpFragment
 * and is built from getPresenter.
 */
public class MineFragment extends BaseMvpFragment<MineContract.Presenter> implements MineContract.View {

    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.ivSignIn)
    ImageView ivSignIn;
    @BindView(R.id.ivHeadIcon)
    NormalHeadIconView ivHeadIcon;
    @BindView(R.id.vHeadRedTip)
    View vHeadRedTip;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivMedal)
    ImageView ivMedal;
    @BindView(R.id.ivLevel)
    ImageView ivLevel;
    @BindView(R.id.ivWearTip)
    ImageView ivWearTip;
    @BindView(R.id.tvFirstChargeRewardTip)
    TextView tvFirstChargeRewardTip;
    @BindView(R.id.vTaskRewardTip)
    View vTaskRewardTip;
    @BindView(R.id.vMineMsgTip)
    View vMineMsgTip;
    @BindView(R.id.groupLatelyLook)
    Group groupLatelyLook;
    @BindView(R.id.rvLatelyLook)
    RecyclerView rvLatelyLook;
    @BindView(R.id.vHelpFeedbackTip)
    View vHelpFeedbackTip;
    @BindView(R.id.vSettingTip)
    View vSettingTip;
    @BindView(R.id.groupLuckyFlip)
    Group groupLuckyFlip;
    @BindView(R.id.groupBlindBox)
    Group groupBlindBox;
    @BindView(R.id.groupTeenagersMode)
    Group groupTeenagersMode;
    @BindView(R.id.vDayWelfareTip)
    View vDayWelfareTip;
    /**
     * Created once in initLatelyLookRv with no items; each later load replaces its contents
     * through setNewData.
     */
    private LatelyLookAdapter latelyLookAdapter;
    /**
     * Last value pushed by setBalance; it stays 0 until the presenter reports one and is only read
     * when the wallet entry is tapped.
     */
    private int balance;
    /**
     * Null until setAccountTopBanner runs; forwarded unchanged to MineAccountActivity.
     */
    private TopUpBannerBean topUpBannerBean;
    private String firstChargeReward;
    /**
     * haveModifyPwd and registerByMobile are copied from each MineBean, reset to false by unLogin,
     * and passed to SettingActivity.
     */
    private boolean haveModifyPwd;
    private boolean registerByMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine;
    }

    @Override
    public MineContract.Presenter getPresenter() {
        return new MinePresenter();
    }

    /**
     * Only the list is set up here; user data is loaded in onResume so that it is refreshed every
     * time the screen becomes visible again.
     */
    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initLatelyLookRv();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached values are shown first so the header is filled right away; the presenter request
        // below then replaces them with server data.
        if (UserUtil.isLogin()) {
            setUserData(
                    UserUtil.getUserName()
                    , UserUtil.getUserImg()
                    , UserUtil.getUserIconFrame()
                    , UserUtil.getUserLevel()
                    , UserUtil.getUserMedal()
            );
        } else {
            unLogin();
        }
        // Runs in both branches, so a refresh is requested even when no user is logged in.
        presenter.getUserData();
    }

    private void initLatelyLookRv() {
        // Horizontal, not reversed; the adapter starts with a null list and receives data through
        // getLatelyLookDataSuccess.
        rvLatelyLook.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        latelyLookAdapter = new LatelyLookAdapter(context, null);
        rvLatelyLook.setAdapter(latelyLookAdapter);
        // Needs the presenter to exist already, so onCreateFragment must run after the base class
        // has created it.
        presenter.getLatelyLookData();
    }

    @Override
    public void getUserDataSuccess(MineBean mineBean) {
        registerByMobile = mineBean.isRegisterByMobile();
        haveModifyPwd = mineBean.isHaveModifyPwd();
        MineBean.MeBean me = mineBean.getMe();
        UserIconFrame userIconFrame = mineBean.getUserIconDecorations();
        // A missing decoration becomes "", so setUserData treats it the same as an empty URL and
        // hides the frame layer.
        String frame = userIconFrame == null ? "" : userIconFrame.getIconUrlWebp();
        setUserData(me.getName(), me.getIconUrl(), frame, mineBean.getLevel(), mineBean.getMedalType());
    }

    /**
     * Shared by the cached path (onResume) and the server path (getUserDataSuccess), so both
     * render the header the same way. For example, frame "" makes the frame INVISIBLE, while a
     * non-empty URL shows it and loads the image.
     */
    private void setUserData(String name, String icon, String frame, int level, String medalType) {
        tvName.setText(name);
        RoundedImageView ivHeadIcon = this.ivHeadIcon.getIvHeadIcon();
        ImageView ivHeadFrame = this.ivHeadIcon.getIvHeadFrame();
        GlideImgUtils.loadHeader(ivHeadIcon, icon);
        if (!TextUtils.isEmpty(frame)) {
            ivHeadFrame.setVisibility(View.VISIBLE);
            GlideImgUtils.bindNetImageFrame(ivHeadFrame, frame);
        } else {
            // INVISIBLE rather than GONE keeps the frame's space, so the avatar does not move when
            // a frame appears or disappears.
            ivHeadFrame.setVisibility(View.INVISIBLE);
        }
        UiUtil.setUserLevel(ivLevel, level);
        MedalsUtil.loadMedal(ivMedal, medalType);
    }

    @Override
    public void unLogin() {
        tvName.setText(ResUtil.getString(R.string.poke_me_login));
        RoundedImageView ivHeadIcon = this.ivHeadIcon.getIvHeadIcon();
        ImageView ivHeadFrame = this.ivHeadIcon.getIvHeadFrame();
        GlideImgUtils.loadHeader(ivHeadIcon, "");
        ivHeadFrame.setVisibility(View.INVISIBLE);
        ivMedal.setVisibility(View.GONE);
        ivLevel.setVisibility(View.GONE);
        registerByMobile = false;
        haveModifyPwd = false;
    }

    @Override
    public void wearTip(boolean show) {
        ivWearTip.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void headTip(boolean show) {
        vHeadRedTip.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void msgTip(boolean show) {
        vMineMsgTip.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void settingTip(boolean show) {
        vSettingTip.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void taskRewardTip(boolean show) {
        vTaskRewardTip.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void helpFeedbackTipTip(boolean show) {
        vHelpFeedbackTip.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void checkIn(boolean checkIn) {
        ivSignIn.setImageResource(checkIn ? R.drawable.mine_sign_in_tip : R.drawable.mine_sign_in_tip2);
    }

    @OnClick({R.id.vRegion, R.id.ivSignIn, R.id.vMineAccount, R.id.vTaskReward, R.id.vDayWelfare, R.id.vHonorLevel,
            R.id.vMineMsg, R.id.vExchangeGift, R.id.vHelpFeedback, R.id.vGoodEvaluate, R.id.vSetting, R.id.vLatelyLook
            , R.id.vLuckyFlip, R.id.vBlindBox, R.id.vTeenagersMode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vRegion://点击头像进入个人中心
                if (checkLogin()) {
                    PersonInfoActivity.start(context, UserUtil.getUserId(), true);
                }
                break;
            case R.id.ivSignIn://签到
                // No screen is opened here; a GET_CHECK_IN_DATA event is posted with true, and a
                // subscriber elsewhere handles it.
                EventBusUtil.sendEvent(new EventBean(MsgEvent.GET_CHECK_IN_DATA, true));
                break;
            case R.id.vMineAccount://钱包
                if (checkLogin()) {
                    // Passes whatever the presenter last reported, so the values are 0 or null if
                    // the data has not arrived yet.
                    MineAccountActivity.startExtra(context, balance, topUpBannerBean, firstChargeReward);
                }
                break;
            case R.id.vTaskReward://福利活动
                if (checkLogin()) {
                    WelfareActivity.start(context);
                }
                break;
            case R.id.vDayWelfare://每日福利
                if (checkLogin()) {
                    DayWelfareActivity.start(context);
                }
                break;
            case R.id.vHonorLevel://荣耀等级
                if (checkLogin()) {
                    GradePrivilegeActivity.start(context);
                }
                break;
            case R.id.vMineMsg:
                if (checkLogin()) {
                    MsgActivity.start(context);
                }
                break;
            case R.id.vExchangeGift://礼品兑换
                if (checkLogin()) {
                    GiftExchangeActivity.start(context);
                }
                break;
            case R.id.vHelpFeedback:
                if (checkLogin()) {
                    OpinionFeedbackActivity.start(context, false);
                }
                break;
            case R.id.vGoodEvaluate://去好评
                EvaluateDialog evaluateDialog = new EvaluateDialog(context);
                // The presenter is told only when the dialog's listener fires, not when the dialog
                // is shown.
                evaluateDialog.setListener(() -> presenter.finishScore());
                evaluateDialog.show();
                break;
            case R.id.vSetting://设置
                // Opens without a login check; after unLogin both flags are false.
                SettingActivity.start(context, haveModifyPwd, registerByMobile);
                break;
            case R.id.vLatelyLook://最近浏览
                // Goes through HomeActivity with SWITCH_HOME instead of opening a dedicated
                // history screen.
                HomeActivity.start(context, HomeActivity.SWITCH_HOME, 1);
                break;
            case R.id.vLuckyFlip://幸运翻牌
                if (checkLogin()) {
                    String url = "https://h5.comic-app.example/app/cardGame";
                    // The title is a literal string, not a string resource.
                    BaseWebActivity.start(context, "\u5e78\u8fd0\u7ffb\u724c", url);
                }
                break;
            case R.id.vBlindBox:
                if (checkLogin()) {
                    WxUtil wxUtil = new WxUtil(context);//判断是否安装微信
                    // A toast is shown if WeChat is missing or unsupported; otherwise the mini
                    // program is launched.
                    if (!wxUtil.isWXAppInstalledAndSupported()) {
                        ToastUtil.show(ResUtil.getString(R.string.wx_not_install));
                    } else {
                        wxUtil.jumpWXLaunchMiniProgram();
                    }
                }
                break;
            case R.id.vTeenagersMode://青少年模式
                if (checkLogin()) {
                    // Which screen opens depends on the current teenager-mode state read from
                    // TeenagersModeHelper.
                    if (TeenagersModeHelper.getCurIsTeenagersMode()) {
                        TeenagersModeAlreadyOpenActivity.start(context);
                    } else {
                        TeenagersModeNotOpenActivity.start(context);
                    }
                }
                break;
        }
    }

    @Override
    public void getLatelyLookDataSuccess(List<ShelfBean> shelfBeans) {
        if (shelfBeans == null || shelfBeans.size() == 0) {
            groupLatelyLook.setVisibility(View.GONE);
        } else {
            rvLatelyLook.scrollToPosition(0);
            groupLatelyLook.setVisibility(View.VISIBLE);
            latelyLookAdapter.setNewData(shelfBeans);
            groupLatelyLook.updatePreLayout(constraintLayout);
        }
    }

    @Override
    public void setBalance(int balance) {
        this.balance = balance;
    }


    @Override
    public void setFirstChargeReward(String firstChargeReward) {
        this.firstChargeReward = firstChargeReward;
        if (!TextUtils.isEmpty(firstChargeReward)) {
            tvFirstChargeRewardTip.setVisibility(View.VISIBLE);
            tvFirstChargeRewardTip.setText(firstChargeReward);
        } else {
            tvFirstChargeRewardTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAccountTopBanner(TopUpBannerBean topUpBannerBean) {
        this.topUpBannerBean = topUpBannerBean;
    }

    @Override
    public void setCardBoxVisible(boolean lucky, boolean blindBox) {
        groupLuckyFlip.setVisibility(lucky ? View.VISIBLE : View.GONE);
        groupLuckyFlip.updatePreLayout(constraintLayout);
        groupBlindBox.setVisibility(blindBox ? View.VISIBLE : View.GONE);
        groupBlindBox.updatePreLayout(constraintLayout);
        constraintLayout.requestLayout();
    }

    @Override
    public void setTeenagersUi(boolean isOpen) {
    }

    @Override
    public void dayWelfareTip(boolean show) {
        vDayWelfareTip.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void handleEvent(EventBean msg) {
        super.handleEvent(msg);
        // LOGIN deliberately has no break: it reloads the user data and then the recent list.
        // LOGIN_OUT reloads the list before clearing the header. Codes not listed are ignored.
        switch (msg.getCode()) {
            case MsgEvent.LOGIN:
                presenter.getUserData();
                // falls through to also refresh the recently viewed list
            case MsgEvent.REFRESH_MINE_LOOK_HISTORY:
            case MsgEvent.REFRESH_HISTORY:
                presenter.getLatelyLookData();
                break;
            case MsgEvent.REFRESH_USER_CENTER_CHECK_IN://设置签到标志
                checkIn(true);
                break;
            case MsgEvent.NOTICE_MINE_TASK_REWARD_TIP:
                taskRewardTip(true);
                break;
            case MsgEvent.LOGIN_OUT:
                presenter.getLatelyLookData();
                unLogin();
                break;
            case MsgEvent.NOTICE_REFRESH_FEED_BACK:
                helpFeedbackTipTip(true);
                break;
        }
    }

    /**
     * Besides returning the login state, this has a side effect: when logged out it opens
     * QuickLoginActivity.
     */
    private boolean checkLogin() {
        if (!UserUtil.isLogin()) {
            QuickLoginActivity.start(context);
            return false;
        }
        return true;
    }


}
