/*
 * Runs the app's bottom-tab home screen. It swaps tab fragments inside one container, drives the
 * Lottie tab icons, and shows a chain of start-up pop-ups. onCreateActivity restores any tagged
 * fragments, builds the dialogs, asks the presenter for user info and the app version, opens the
 * city tab and then reads the clipboard. Presenter callbacks and event-bus events in handleEvent
 * set shared boolean flags. checkCurShowWhichDialog reads those flags and shows at most one pop-up
 * per call, in the order update, thumb red packet, new-user gift, teenager-mode prompt. Hosted
 * fragments call the public methods to drive the shelf edit bar, the sub-tab indices and a
 * lifecycle listener.
 */
package com.dallatec.comic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.dallatec.comic.R;
import com.dallatec.comic.base.EzmApp;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.DouTuiRewardDialog;
import com.dallatec.comic.dialog.NewEmployeeDialog;
import com.dallatec.comic.dialog.NewPopUpsDialog;
import com.dallatec.comic.dialog.SignDialog;
import com.dallatec.comic.dialog.TeenagersModeDialog;
import com.dallatec.comic.dialog.UpdateDialog;
import com.dallatec.comic.dialog.bean.RecommendDialogBean;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.HomeContract;
import com.dallatec.comic.mvp.presenter.HomePresenter;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.city.fragment.CityFragment;
import com.dallatec.comic.ui.home.classify.ClassifyFragment;
import com.dallatec.comic.ui.home.find.FindFragment;
import com.dallatec.comic.ui.home.mine.bean.CheckInBean;
import com.dallatec.comic.ui.home.mine.mine.MineFragment;
import com.dallatec.comic.ui.home.shelf.ShelfFragment;
import com.dallatec.comic.ui.home.teenagers.TeenagersModeFragment;
import com.dallatec.comic.ui.home.teenagers.TeenagersModeNotOpenActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.welfare.bean.SendRewardBean;
import com.dallatec.comic.ui.welfare.dialog.LevelUpDialog;
import com.dallatec.comic.ui.welfare.dialog.RewardDialog;
import com.dallatec.comic.util.ClipboardUtils;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ExitAppHelper;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.NetUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.TeenagersModeHelper;
import com.dallatec.comic.widget.tab.ItemsView;
import com.dallatec.comic.widget.tab.TabView;

import java.util.List;

import org.json.JSONObject;

public class HomeActivity extends BaseMvpActivity<HomeContract.IHomePresenter> implements HomeContract.IHomeView, ItemsView.IItemsViewListener {

    /**
     * Tab indices used by switchFragment, clickItem and the start intents; they also index lavs
     * and tabView's view list. Per switchFragment, SWITCH_HOME shows ShelfFragment and
     * SWITCH_SHELF shows ClassifyFragment.
     */
    public static final int SWITCH_HOME = 0;
    public static final int SWITCH_CITY = 1;
    public static final int SWITCH_SHELF = 2;
    public static final int SWITCH_MINE = 3;
    /**
     * Static, so it is shared by every HomeActivity instance; getVersion sets it true when a
     * version bean arrives and nothing in this class sets it back to false.
     */
    public static boolean IS_VERSION_UPDATE = false;    //判断app是否有更新

    @BindView(R.id.tab_layout)
    public TabView tabView;
    /**
     * One Lottie icon per tab, indexed by the SWITCH_* value in selectTab and resetOtherTab.
     */
    @BindViews({R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4})
    List<LottieAnimationView> lavs;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom_edit)
    LinearLayout llBottomEdit;
    /**
     * Made visible by showMineUnRead for a found version, for task-reward and feedback events, or
     * as set by NOTICE_HOME_MINE_UN_MSG.
     */
    @BindView(R.id.iv_red_dot_4)
    ImageView ivMineUnRead;     //我的里面的新版本红点

    private FragmentManager fragmentManager;
    private ShelfFragment shelfFragment;
    private CityFragment cityFragment;
    /**
     * Sub-tab positions handed to ShelfFragment.switchTab and CityFragment.switchTab each time
     * those tabs are shown; onNewIntent overwrites them from extras, and a missing extra keeps the
     * current value.
     */
    public int shelfIndex = 0, cityIndex = 0;
    private ClassifyFragment classifyFragment;
    private MineFragment mineFragment;
    private TeenagersModeFragment teenagersModeFragment;
    private ExitAppHelper exitAppHelper;
    private FindFragment findFragment;
    /**
     * Single slot: setOnActivityListener replaces any earlier listener, and the lifecycle methods
     * forward to it only when it is non-null.
     */
    private OnActivityListener onActivityListener;
    private TeenagersModeDialog teenagersModeDialog;

    /**
     * Gift type from NOTICE_HOME_AC_SHOW_NEW_GIFT; when it is empty no gift dialog is wanted, and
     * "NEW_USER" selects the new-user layout in showEmployeeDialog.
     */
    private String adorableNewGiftType;

    /**
     * Written only by switchFragment, before its transaction runs, so it holds the last requested
     * tab index.
     */
    private int nowIndex = 0; //选中的fragment

    //活动弹窗（是否需要显示）
    private boolean needShowUpdate = true;  //是否需要显示app更新弹窗
    /**
     * The needShow flags start true so each lower-priority dialog waits until the higher ones are
     * resolved; a flag turns false on dismiss, on a claim result, or when the event data shows
     * there is nothing to display.
     */
    private boolean needShowDouTuiReward = true;  //是否需要展示拇指红包弹窗
    /**
     * The accept flags record that the data event has arrived; a true needShow flag alone is not
     * enough, because the dialog needs that data first.
     */
    private boolean acceptDouTuiReward = false;  //是否已收到拇指红包数据
    /**
     * Amount taken from the red-packet event; null or a value of 0 or less makes
     * needShowDouTuiReward false.
     */
    private Integer transferRewardAmount;
    private boolean needShowNewEmployee = true;  //是否需要展示新人弹窗
    private boolean acceptNewEmployee = false;  //是否已收到新人福利数据
    private DouTuiRewardDialog douTuiRewardDialog;
    private NewEmployeeDialog newEmployeeDialog;
    private NewPopUpsDialog newPopUpsDialog;
    /**
     * While true, the red-packet dialog's dismiss listener does not advance the chain; the
     * presenter's success or failure callback advances it instead, once the claim request has
     * returned.
     */
    private boolean douTuiRewardReceiveIng = false; //拇指红包领取中
    /**
     * Set when the dialog is shown; it stops a second showing and makes later red-packet events
     * return early.
     */
    private boolean douTuiRewardAlreadyShow = false; //拇指红包弹窗已经显示过

    /**
     * 显示当前优先级比较高的弹窗
     */
    private void checkCurShowWhichDialog() {
        // Each level runs only once the level above has its needShow flag false. Example: after
        // the update dialog is dismissed, a red-packet event with amount 5 shows the red packet,
        // while an amount of 0 falls through to the new-user check. If the new-user data has not
        // arrived yet, nothing shows until its event calls this method again. The teenager prompt
        // runs only when all three flags are false.
        if (!needShowUpdate) {
            if (!needShowDouTuiReward) {
                if (!needShowNewEmployee) {
                    showTeenagersModeDialog();
                } else {
                    if (acceptNewEmployee) {
                        showEmployeeDialog(adorableNewGiftType);
                    }
                }
            } else {
                // If the update step finishes before the red-packet data arrives, that event's own
                // call to this method shows the dialog later.
                if (acceptDouTuiReward && !douTuiRewardAlreadyShow) {
                    showDouTuiRewardDialog();
                }
            }
        }
    }

    /**
     * 检查签到弹窗之后的相关弹窗 升级弹窗 勋章解锁弹窗
     */
    private void checkInDialogAfter(SendRewardBean bean) {
        // The level-up dialog comes first and the medals appear after it closes; with no level-up
        // the medals show at once, and a null or empty medal list shows nothing.
        if (bean.getLevelUpgrade() != null) {
            LevelUpDialog levelUpDialog = new LevelUpDialog(this, bean.getLevelUpgrade().getLevel(), bean.getLevelUpgrade().getPrivilege());
            levelUpDialog.setOnDismissListener((dialog) -> {
                if (bean.getAccountsMedals() != null && bean.getAccountsMedals().size() > 0) {
                    ((EzmApp) ResUtil.getContext()).showMedals(bean.getAccountsMedals());
                }
            });
            levelUpDialog.show();
        } else if (bean.getAccountsMedals() != null && bean.getAccountsMedals().size() > 0) {
            ((EzmApp) ResUtil.getContext()).showMedals(bean.getAccountsMedals());
        }
    }

    /**
     * 检查剪贴板中的活动链接或漫画信息
     */
    private void checkClipboardUrl() {
        try {
            // Reads the clipboard 100 ms later. Text with "DOWNLOAD" is parsed as JSON and its
            // ezmInfo.url opens the activity web page; text with "STRONGEST" uses ezmInfo.comicId
            // to open comic details. The clipboard is cleared only after a page has been started,
            // so text that does not match, or cannot be parsed, stays on the clipboard.
            HandlerUtils.postDelay(() -> {
                CharSequence clipStr = ClipboardUtils.getText(context);
                if (clipStr != null) {
                    String clipString = clipStr.toString();
                    if (!TextUtils.isEmpty(clipString)) {
                        // The DOWNLOAD test runs first, so text that holds both markers takes the
                        // web-page branch.
                        if (clipString.contains("DOWNLOAD")) {  //打开活动页面
                            JSONObject clipJson = JsonUtil.getJSONObject(clipString);
                            if (clipJson != null) {
                                JSONObject jsonObject = clipJson.optJSONObject("ezmInfo");
                                if (jsonObject != null) {
                                    String url = JsonUtil.getString(jsonObject, "url");
                                    if (!TextUtils.isEmpty(url)) {
                                        BaseWebActivity.start(context, "活动", url);
                                        ClipboardUtils.clearClipStr(context, clipString);
                                    }
                                }
                            }
                        } else if (clipString.contains("STRONGEST")) { //打开漫画详情
                            JSONObject clipJson = JsonUtil.getJSONObject(clipString);
                            if (clipJson != null) {
                                JSONObject jsonObject = clipJson.optJSONObject("ezmInfo");
                                if (jsonObject != null) {
                                    String comicId = JsonUtil.getString(jsonObject, "comicId");
                                    if (!TextUtils.isEmpty(comicId)) {
                                        try {
                                            // A non-numeric id such as "12a" throws
                                            // NumberFormatException here; it is caught, no page
                                            // opens and the clipboard is left as it was.
                                            ComicDetailsActivity.start(context, Integer.parseInt(comicId));
                                            ClipboardUtils.clearClipStr(context, clipString);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查更新
     */
    private void checkVersion() {
        // With no network no request is sent, so getVersion is not called from this path.
        if (!NetUtil.isNetworkConnected()) {
            return;
        }
        presenter.checkVersion();//app更新弹框
    }

    /**
     * Hides every fragment created so far, so that switchFragment can show just one; a null field
     * is a tab that has not been created yet.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (cityFragment != null)
            transaction.hide(cityFragment);
        if (shelfFragment != null)
            transaction.hide(shelfFragment);
        if (mineFragment != null)
            transaction.hide(mineFragment);
        if (classifyFragment != null)
            transaction.hide(classifyFragment);
        if (teenagersModeFragment != null)
            transaction.hide(teenagersModeFragment);
    }

    /**
     * 青少年模式回调的（退出青少年模式or输对密码，开启青少年模式）
     */
    private void inTeenagersMode(boolean isQuitMode) {
        // The prompt is dismissed either way, but only the not-quit case opens the activity that
        // turns teenager mode on. Reached from the prompt's listener when the user is logged in,
        // or from TEENAGERS_MODE_TRIGGER_LOGIN with the event data as the flag.
        if (teenagersModeDialog != null) {
            teenagersModeDialog.dismiss();
        }
        if (!isQuitMode) { //不是退出青少年模式 跳到青少年模式开启页面
            TeenagersModeNotOpenActivity.start(context);
        }
    }

    /**
     * Builds the red-packet and new-user dialogs once; onCreateActivity calls it before any
     * presenter request, so the show methods in the chain find these fields already set.
     */
    private void initDialog() {
        douTuiRewardDialog = new DouTuiRewardDialog();
        douTuiRewardDialog.setOnDismissListener(() -> {
            // Only a dismiss that did not come from the claim button marks the red packet as done
            // and moves the chain on.
            if (!douTuiRewardReceiveIng) { //拇指红包弹窗是否被点击
                needShowDouTuiReward = false; //不需要再弹出拇指弹窗
                checkCurShowWhichDialog();
            }
        });
        // For a logged-in user the receiving flag is set before the dismiss, so the claim result
        // advances the chain rather than the dismiss listener. Without a login, a login screen
        // tagged LOGIN_SUCCESS_DOU_TUI_REWARD opens, and handleEvent runs the same claim after the
        // login succeeds.
        douTuiRewardDialog.setOnNowReceiveListener(() -> {
            if (UserUtil.isLogin()) {
                douTuiRewardReceiveIng = true;
                presenter.douTuiRewardReceive();
                if (douTuiRewardDialog != null)
                    douTuiRewardDialog.dismissAllowingStateLoss();
            } else {
                LoginDialogActivity.startMsg(HomeActivity.this, MsgEvent.LOGIN_SUCCESS_DOU_TUI_REWARD);
            }
        });

        newEmployeeDialog = new NewEmployeeDialog(context);
        // Closing marks the new-user step done and moves the chain on. Receiving, when logged in,
        // dismisses the dialog and requests the gift; getNewReceiveSuccess then shows the
        // recommendation pop-up. Without a login, the login screen is tagged
        // LOGIN_SUCCESS_EMPLOYEE_DIALOG.
        newEmployeeDialog.setListener(new NewEmployeeDialog.NewEmployeeListener() {
            @Override
            public void onClose() {
                needShowNewEmployee = false;
                checkCurShowWhichDialog();
            }

            @Override
            public void onReceive() {
                if (UserUtil.isLogin()) {
                    newEmployeeDialog.dismiss();
                    presenter.getNewReceive();
                } else {
                    LoginDialogActivity.startMsg(HomeActivity.this, MsgEvent.LOGIN_SUCCESS_EMPLOYEE_DIALOG);
                }
            }
        });
    }

    /**
     * 处理事件
     */
    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        switch (eventBean.getCode()) {
            case MsgEvent.NOTICE_HOME_AC_SHOW_NEW_GIFT://新人福利
                // The persisted show_new_gift value is saved true by showEmployeeDialog, so the
                // gift dialog is suppressed on later launches. acceptNewEmployee is set even when
                // there is nothing to show; for example, an empty type makes needShowNewEmployee
                // false and lets the chain reach the teenager prompt.
                adorableNewGiftType = (String) eventBean.getData();
                boolean showNewGift = ConfigService.getBooleanValue("show_new_gift", false);
                needShowNewEmployee = !TextUtils.isEmpty(adorableNewGiftType) && !showNewGift;
                acceptNewEmployee = true;
                checkCurShowWhichDialog();
                break;
            case MsgEvent.NOTICE_HOME_AC_SHOW_DOU_TUI_REWARD://拇指红包
                // Once the dialog has been shown, later events are ignored; the event data is cast
                // to Integer and may be null.
                if (douTuiRewardAlreadyShow)
                    return;
                acceptDouTuiReward = true;
                transferRewardAmount = (Integer) eventBean.getData();
                needShowDouTuiReward = transferRewardAmount != null && transferRewardAmount > 0;
                checkCurShowWhichDialog();
                break;
            case MsgEvent.LOGIN_SUCCESS_DOU_TUI_REWARD://登录后领取拇指红包
                // Arrives after a login that was started from the claim button, and repeats that
                // button's logged-in branch.
                douTuiRewardReceiveIng = true;
                presenter.douTuiRewardReceive();
                if (douTuiRewardDialog != null)
                    douTuiRewardDialog.dismissAllowingStateLoss();
                break;
            case MsgEvent.NOTICE_HOME_CHECK_CONFIG_VERSION: //配置版本号高于本地时重新获取配置
                // Example: a remote version of 5 against a stored 3 triggers a refetch; with
                // nothing stored the default is -1, so any version of 0 or more refetches.
                int version = (int) eventBean.getData();
                if (version > ConfigService.getIntValue("config_version", -1)) {
                    presenter.obtainConfig();
                }
                break;
            case MsgEvent.LOGIN:
            case MsgEvent.REFRESH_INFO:
                if (UserUtil.isLogin()) {
                    presenter.getInfo();
                }
                break;
            case MsgEvent.NOTICE_HOME_MINE_UN_MSG: //我的模块标记红点
                showMineUnRead((Boolean) eventBean.getData());
                break;
            case MsgEvent.GET_CHECK_IN_DATA: //签到
            case MsgEvent.LOGIN_SUCCESS_OPEN_SIGN:
                // Without a login, the Boolean data picks the login flow. The
                // LOGIN_SUCCESS_OPEN_SIGN tag makes this case run again after login and load
                // check-in; the return skips that load for now.
                if (!UserUtil.isLogin()) {
                    if ((Boolean) eventBean.getData()) {
                        LoginDialogActivity.startMsg(this, MsgEvent.LOGIN_SUCCESS_OPEN_SIGN);
                    } else {
                        LoginDialogActivity.start(this);
                    }
                    return;
                }
                presenter.getCheckInData();
                break;
            case MsgEvent.SHARE_SUCCESS:
                presenter.shareSuccess();
                break;
            case MsgEvent.NOTICE_MINE_TASK_REWARD_TIP:
            case MsgEvent.NOTICE_REFRESH_FEED_BACK:
                showMineUnRead(true);
                break;
            case MsgEvent.TEENAGERS_MODE_TRIGGER_LOGIN: //青少年模式弹窗回调
                inTeenagersMode((Boolean) eventBean.getData());
                break;
            case MsgEvent.TEENAGERS_MODE_CHANGE:
                switchTeenagersMode();
                break;
            case MsgEvent.APP_FRONT: //屏幕解锁
                // The countdown service runs only for a logged-in user in teenager mode; it starts
                // when the app comes to the front and stops when it goes to the back.
                if (UserUtil.isLogin() && TeenagersModeHelper.getCurIsTeenagersMode())
                    TeenagersModeHelper.startCountDownService(context);
                break;
            case MsgEvent.APP_BACK: //屏幕锁定取消倒计时
                if (UserUtil.isLogin() && TeenagersModeHelper.getCurIsTeenagersMode()) {
                    TeenagersModeHelper.stopCountDownService(context);
                }
                break;
            case MsgEvent.NOTICE_HOME_AC_TEENAGERS: //同步青少年模式状态
                // Only stores the state; the tab layout is rebuilt by TEENAGERS_MODE_CHANGE
                // through switchTeenagersMode.
                boolean isTeenagersMode = (boolean) eventBean.getData();
                if (isTeenagersMode != TeenagersModeHelper.getCurIsTeenagersMode()) {
                    TeenagersModeHelper.setCurIsTeenagersMode(isTeenagersMode);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 切换删除
     */
    public void checkDelete(boolean isSelect, int num) {
        // Called by the shelf fragment; num fills the delete_number format, so 3 selected items
        // show that string with 3 and the delete colour, while no selection shows the grey plain
        // label.
        tvDelete.setTextColor(ResUtil.getColor(isSelect ? R.color.colorDelete : R.color.colorCCC));
        tvDelete.setText(isSelect ? String.format(ResUtil.getString(R.string.delete_number), num) : ResUtil.getString(R.string.delete));
    }

    public void checkSelectAll(boolean isSelect) {
        // onClick compares this label with the select_all text to decide whether to select or
        // clear all.
        tvSelectAll.setText(ResUtil.getString(isSelect ? R.string.cancel_select_all : R.string.select_all));
    }

    @Override
    public void clickItem(int curIndex, View clickView) {
        // A null clickView means the switch came from code, so the icon jumps to its last frame; a
        // real tap plays the animation.
        switchFragment(curIndex);
        tabView.setTabSelected(curIndex);
        selectTab(curIndex, clickView != null);
    }

    @Override
    public void collectionSuccess() {
        // After the chosen comics are collected, the pop-up closes, collection views are told to
        // refresh, and HomeActivity is started again on the shelf tab with sub-tab 0.
        newPopUpsDialog.dismiss();
        EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
        HomeActivity.start(this, HomeActivity.SWITCH_HOME, 0);
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        // HandlerUtils.clear runs together with event-bus unregistration.
        HandlerUtils.clear();
    }

    @Override
    public void douTuiRewardReceiveFail() {
        // A failed claim ends the red-packet step the same way as a successful one, so the chain
        // still moves on.
        needShowDouTuiReward = false; //不需要再弹出拇指弹窗
        checkCurShowWhichDialog();
    }

    @Override
    public void douTuiRewardReceiveSuccess() { //拇指红包成功
        needShowDouTuiReward = false; //不需要再弹出拇指弹窗
        checkCurShowWhichDialog();
    }

    @Override
    public void getCheckInSuccess(CheckInBean checkInBean) {
        // Chain: the sign dialog, then (on its result) a refresh of user info and a reward dialog.
        // When that closes, the anniversary reward dialog shows if there are any anniversary
        // rewards, and then the level-up and medal dialogs. A null bean shows nothing.
        if (checkInBean == null) {
            return;
        }
        SignDialog signInPopup = SignDialog.newInstance(checkInBean);
        signInPopup.setListener(signInResultBean -> {
            if (UserUtil.isLogin())
                presenter.getInfo();
            RewardDialog rewardDialog = new RewardDialog(HomeActivity.this, signInResultBean.getRewards(), false);
            rewardDialog.setOnDismissListener(dialog -> {
                List<SendRewardBean.RewardsBean> anniversaryRewards = signInResultBean.getAnniversaryRewards();
                if (anniversaryRewards != null && anniversaryRewards.size() > 0) {
                    showCheckInAnniversaryRewards(signInResultBean);
                } else {
                    checkInDialogAfter(signInResultBean);
                }
            });
            rewardDialog.show();
        });
        signInPopup.show(getSupportFragmentManager());
    }

    @Override
    public void getNewReceiveSuccess(RecommendDialogBean bean) {
        // onStart closes the pop-up and collects the given comics only when the list is non-empty;
        // a successful collection leads to collectionSuccess.
        newPopUpsDialog = new NewPopUpsDialog(this, bean);
        newPopUpsDialog.setStartReadListener(new NewPopUpsDialog.StartReadListener() {
            @Override
            public void onStart(List<Integer> comicIds) {
                newPopUpsDialog.dismiss();
                if (comicIds != null && comicIds.size() > 0) {
                    presenter.collectionComic(comicIds);
                }
            }

            @Override
            public void onDismiss() {
            }
        });
        newPopUpsDialog.show();
    }

    public int getNowIndex() {
        return nowIndex;
    }

    @Override
    public HomeContract.IHomePresenter getPresenter() {
        // Returns a new HomePresenter on each call.
        return new HomePresenter();
    }

    @Override
    public void getVersion(UpdateDialog.VersionBean versionBean) {
        // A non-forced update is throttled by a stored timestamp. Example: stored time T and now T
        // plus 30 minutes means no dialog, and needShowUpdate becomes false so the chain
        // continues. At T plus 61 minutes the dialog shows and the new time is saved. A forced
        // update stores 0, so the next non-forced check always shows. The red dot appears even
        // when the dialog is suppressed; a null bean means no update.
        if (versionBean != null) {
            Long getVersionTime; //保存更新检查时间
            if (!versionBean.isForced()) {
                long getVersionTimeStamp = ConfigService.getLongValue("get_version_time");
                if (getVersionTimeStamp != 0 && System.currentTimeMillis() <= getVersionTimeStamp + (60 * 60 * 1000)) {
                    needShowUpdate = false; //非强制更新，在一个小时内就不再更新弹窗了
                } else {
                    getVersionTime = System.currentTimeMillis(); //第一次更新 || 超过1小时,才更新弹窗
                    ConfigService.saveValue("get_version_time", getVersionTime);
                    showUpdateDialog(versionBean);
                }
            } else {
                getVersionTime = 0L;
                ConfigService.saveValue("get_version_time", getVersionTime);
                showUpdateDialog(versionBean);
            }
            IS_VERSION_UPDATE = true; //app发现新版本
            showMineUnRead(true);
        } else {
            needShowUpdate = false;
        }
        // When an update dialog is showing, needShowUpdate is still true, so this call shows
        // nothing and the chain waits for that dialog's dismiss.
        checkCurShowWhichDialog();
    }

    @Override
    public void onBackPressed() {
        // In shelf edit mode, back leaves edit mode and keeps the activity open.
        if (llBottomEdit.getVisibility() == View.VISIBLE && shelfFragment != null) { //编辑模式
            shelfFragment.isEditStatus = false;
            shelfFragment.switchEditStatus();
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tv_select_all, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                if (shelfFragment == null) return;
                // Selects all when the label currently reads select_all, and otherwise clears the
                // selection.
                shelfFragment.selectAll(ResUtil.getString(R.string.select_all).equals(tvSelectAll.getText().toString()));
                break;
            case R.id.tv_delete:
                if (shelfFragment == null) return;
                shelfFragment.delete();
                break;
        }
    }


    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        exitAppHelper = new ExitAppHelper(this);
        fragmentManager = getSupportFragmentManager();
        tabView.setListener(this);
        if (savedInstanceState != null) {
            // After recreation, fragments are recovered by tag so that switchFragment shows them
            // rather than adding duplicates.
            shelfFragment = (ShelfFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG[0]);
            cityFragment = (CityFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG[1]);
            classifyFragment = (ClassifyFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG[2]);
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG[3]);
            teenagersModeFragment = (TeenagersModeFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG[4]);
        }
        // A positive comic_id opens comic details on top of home; only this start path reads that
        // extra.
        if (getIntent().getIntExtra("comic_id", 0) > 0) {
            ComicDetailsActivity.start(this, getIntent().getIntExtra("comic_id", 0));
        }
        // initDialog must run before the presenter requests, whose callbacks show these dialogs.
        // switchTeenagersMode runs before the city tab is selected so that slot picks the teenager
        // fragment when the mode is on.
        hideLoading();
        initDialog();
        presenter.getInfo();
        checkVersion();
        switchTeenagersMode();
        clickItem(SWITCH_CITY, null);
        checkClipboardUrl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onActivityListener != null) {
            onActivityListener.onActivityDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽菜单键
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In edit mode, back goes to the normal handling so onBackPressed can close edit mode;
            // otherwise ExitAppHelper decides, and a false result consumes the key.
            if (llBottomEdit.getVisibility() == View.VISIBLE && shelfFragment != null) { //编辑模式
                return super.onKeyDown(keyCode, event);
            }
            //由退出助手决定是否退出
            if (!exitAppHelper.click()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing extras keep the current tab and sub-tab indices; showSignInDialog loads check-in
        // data before the tab switch.
        int switch_type = intent.getIntExtra("switch_type", tabView.getTabSelected());
        shelfIndex = intent.getIntExtra("shelfIndex", shelfIndex);
        cityIndex = intent.getIntExtra("cityIndex", cityIndex);
        boolean showSignInDialog = intent.getBooleanExtra("showSignInDialog", false);
        if (showSignInDialog) {
            presenter.getCheckInData();
        }
        clickItem(switch_type, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (onActivityListener != null) {
            onActivityListener.onActivityPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (onActivityListener != null) {
            onActivityListener.onActivityResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (onActivityListener != null) {
            onActivityListener.onActivityStop();
        }
    }

    /**
     * Fragments store their current sub-tab here so returning to that tab restores it.
     */
    public void setCityIndex(int cityIndex) {
        this.cityIndex = cityIndex;
    }

    public void setOnActivityListener(OnActivityListener onActivityListener) {
        this.onActivityListener = onActivityListener;
    }

    public void setShelfIndex(int shelfIndex) {
        this.shelfIndex = shelfIndex;
    }

    /**
     * 底部编辑
     */
    public void showBottomEdit(boolean isShow) {
        // Each call resets both labels to the unselected state, whether the bar is shown or
        // hidden.
        llBottomEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
        checkSelectAll(false);
        checkDelete(false, 0);
    }

    public void showMineUnRead(boolean isShow) {
        ivMineUnRead.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 0书架 1书城 2classify 3mine 4青少年模式
     */
    private static final String[] FRAGMENT_TAG = {"shelfFragment", "cityFragment", "classifyFragment", "mineFragment", "teenagersMode"};

    public static void start(Context context) {
        // With no extras, onNewIntent keeps the current tab and a fresh create opens the city tab.
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    //根据tab选中位置index显示对应的Fragment
    public static void start(Context context, int openType) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("switch_type", openType);
        context.startActivity(intent);
    }

    /**
     * 根据tab选中位置openType显示对应的Fragment
     * 并传入书架位置shelfIndex
     */
    public static void start(Context context, int openType, int shelfIndex) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("switch_type", openType);
        intent.putExtra("shelfIndex", shelfIndex);
        context.startActivity(intent);
    }

    public static void startOpenDetails(Context context, int comic_id) {
        // comic_id is read only in onCreateActivity; onNewIntent does not look at it.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("comic_id", comic_id);
        context.startActivity(intent);
    }

    /**
     * 切换到特定的fragment
     */
    private void switchFragment(int index) {
        // One transaction hides everything and then adds or shows the target tab. An index that
        // matches no case leaves all tabs hidden. commitAllowingStateLoss lets a switch run even
        // after the state has been saved.
        nowIndex = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        switch (index) {
            case SWITCH_HOME://书架
                if (shelfFragment == null) {
                    shelfFragment = new ShelfFragment();
                    transaction.add(R.id.fl_main, shelfFragment, FRAGMENT_TAG[0]);
                } else {
                    transaction.show(shelfFragment);
                }
                shelfFragment.switchTab(shelfIndex);
                break;
            case SWITCH_CITY://书城
                // In teenager mode the city slot shows the teenager fragment instead of the city
                // fragment.
                if (TeenagersModeHelper.getCurIsTeenagersMode()) {
                    if (teenagersModeFragment == null) {
                        teenagersModeFragment = new TeenagersModeFragment();
                        transaction.add(R.id.fl_main, teenagersModeFragment, FRAGMENT_TAG[4]);
                    } else {
                        transaction.show(teenagersModeFragment);
                    }
                } else {
                    if (cityFragment == null) {
                        cityFragment = new CityFragment();
                        transaction.add(R.id.fl_main, cityFragment, FRAGMENT_TAG[1]);
                    } else {
                        transaction.show(cityFragment);
                    }
                    if (cityFragment != null)
                        cityFragment.switchTab(cityIndex);
                }
                break;
            case SWITCH_SHELF://分类
                if (classifyFragment == null) {
                    classifyFragment = new ClassifyFragment();
                    transaction.add(R.id.fl_main, classifyFragment, FRAGMENT_TAG[2]);

                } else {
                    transaction.show(classifyFragment);

                }
                break;
            case SWITCH_MINE://我的
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fl_main, mineFragment, FRAGMENT_TAG[3]);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 切换到青少年模式
     */
    private void switchTeenagersMode() {
        // Re-selecting the city tab swaps in the teenager fragment when the mode is on, and the
        // shelf tab view is hidden in that mode. The countdown service runs only for a logged-in
        // user in teenager mode and is stopped in every other case.
        boolean curIsTeenagersMode = TeenagersModeHelper.getCurIsTeenagersMode();
        if (curIsTeenagersMode) {
            if (tabView.getTabSelected() == SWITCH_CITY)
                clickItem(SWITCH_CITY, null);
        }
        tabView.getViewList().get(SWITCH_HOME).setVisibility(curIsTeenagersMode ? View.GONE : View.VISIBLE);
        if (curIsTeenagersMode && UserUtil.isLogin())
            TeenagersModeHelper.startCountDownService(context);
        else
            TeenagersModeHelper.stopCountDownService(context);
    }

    private void resetOtherTab(int index) {
        // Posted so the reset runs on the view's queue; every other icon is paused and rewound to
        // frame 0.
        for (int i = 0; i < lavs.size(); i++) {
            if (i != index) {
                LottieAnimationView lottieAnimationView = lavs.get(i);
                lottieAnimationView.post(() -> {
                    lottieAnimationView.pauseAnimation();
                    lottieAnimationView.setProgress(0);
                });
            }
        }
    }

    /**
     * 选中的tab
     *
     * @param isAnim 是否动画
     */
    private void selectTab(int index, boolean isAnim) {
        resetOtherTab(index);
        LottieAnimationView lottieAnimationView = lavs.get(index);
        // Acts only when the icon is at frame 0. Re-selecting a tab that sits at frame 1 changes
        // nothing, because resetOtherTab skips the selected index.
        if (lottieAnimationView.getProgress() == 0) {
            if (isAnim) {
                lottieAnimationView.playAnimation();
            } else {
                lottieAnimationView.post(() -> {
                    lottieAnimationView.setProgress(1);
                });
            }
        }
    }

    private void showCheckInAnniversaryRewards(SendRewardBean bean) {
        // The anniversary dialog shows before the level-up and medal step.
        RewardDialog rewardDialog = new RewardDialog(this, bean.getAnniversaryRewards(), true);
        rewardDialog.setOnDismissListener(dialog -> {
            checkInDialogAfter(bean);
        });
        rewardDialog.show();
    }


    /**
     * 显示拇指红包弹窗
     */
    private void showDouTuiRewardDialog() {
        // Flag set before showing, so red-packet events that arrive later return early.
        douTuiRewardAlreadyShow = true;
        douTuiRewardDialog.setTransferRewardAmount(transferRewardAmount);
        douTuiRewardDialog.show(getSupportFragmentManager());
    }

    /**
     * 显示新人活动获取界面
     */
    private void showEmployeeDialog(String adorableNewGiftType) {
        // Saved before showing, so the dialog stays suppressed on later launches even if it is
        // closed without claiming.
        ConfigService.saveValue("show_new_gift", true);
        if (TextUtils.isEmpty(adorableNewGiftType)) {
            newEmployeeDialog.dismiss();
        } else {
            newEmployeeDialog.setUi("NEW_USER".equals(adorableNewGiftType));
            newEmployeeDialog.show();
        }
    }

    private void showTeenagersModeDialog() {
        // The helper decides whether the prompt is due and the show date is recorded. Confirming
        // opens the enable page when logged in; otherwise login opens, tagged
        // TEENAGERS_MODE_TRIGGER_LOGIN.
        if (TeenagersModeHelper.checkCurIsShowDialog()) {
            TeenagersModeHelper.saveShowDialogDate();
            teenagersModeDialog = TeenagersModeDialog.newInstance();
            teenagersModeDialog.show(getSupportFragmentManager());
            teenagersModeDialog.setTeenagersModeListener(() -> {
                if (UserUtil.isLogin()) {
                    inTeenagersMode(false);
                } else {
                    LoginDialogActivity.startMsg(HomeActivity.this, MsgEvent.TEENAGERS_MODE_TRIGGER_LOGIN);
                }
            });
        }
    }

    /**
     * app更新弹窗
     */
    private void showUpdateDialog(UpdateDialog.VersionBean versionBean) {
        UpdateDialog updateDialog = UpdateDialog.newInstance(versionBean);
        // Closing the update dialog clears the top level of the chain and moves on to the next
        // pop-up.
        updateDialog.setOnDisMissListener(() -> {
            needShowUpdate = false;
            checkCurShowWhichDialog();
        });
        updateDialog.show(getSupportFragmentManager());
    }

    /**
     * 监听activity生命周期
     */
    public interface OnActivityListener {
        void onActivityStop();

        void onActivityPause();

        void onActivityResume();

        void onActivityDestroy();
    }
}
