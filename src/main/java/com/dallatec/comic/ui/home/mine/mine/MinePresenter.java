/*
 * Drives the user's own page: it asks MineModel for account info, recent reading history or score
 * completion, and turns successful replies into view calls. For an account reply it first picks
 * the logged-in or logged-out UI. It then stores push switches, tags, phone and birth in
 * ConfigService, sets each red-dot tip and posts two app-wide EventBus events, and finally fills
 * the banner, balance, lottery and teenager-mode views. Failed requests and unsuccessful replies
 * are dropped without any view call.
 */
package com.dallatec.comic.ui.home.mine.mine;

import android.text.TextUtils;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.home.mine.bean.MineBean;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.EventBusUtil;

import java.util.List;

public class MinePresenter extends MineContract.Presenter {

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    /**
     * createModel delegates here, so a subclass can supply another MineContract.Model without
     * overriding createModel.
     */
    protected MineContract.Model newModel() {
        return new MineModel();
    }

    @Override
    public void getUserData() {
        model.getUserData(new NetCallback<MineBean>() {
            @Override
            public void onSuccess(BaseBean<MineBean> result) {
                // An unsuccessful reply or a null data object leaves the view untouched. A null me
                // object only means logged out, and the stores, tips and events below still run
                // for it.
                if (result.isSuccess()) {
                    MineBean data = result.getData();
                    if (data != null) {
                        MineBean.MeBean user = data.getMe();
                        if (user != null) {
                            //用户信息
                            view.getUserDataSuccess(data);
                        } else {
                            //用户未登录
                            view.unLogin();
                        }
                        //保存推送开关
                        savePushNoticeStatus(data);
                        //处理各种红点
                        handleTip(data);
                        //保存标签和生日,绑定手机号
                        saveUserData(data);
                        view.setAccountTopBanner(data.getTopUpBanner());
                        view.setFirstChargeReward(data.getTopUpTitle());
                        view.setCardBoxVisible(data.isCardLottery(), data.isBoxLottery());
                        view.setBalance(data.getBalance());
                        view.setTeenagersUi(data.isTeenagers());
                    }
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void getLatelyLookData() {
        model.getLatelyLookData(new NetCallback<ListBean<ShelfBean>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<ShelfBean>> result) {
                if (result.isSuccess()) {
                    ListBean<ShelfBean> data = result.getData();
                    // A successful reply with no data still calls the view, passing null, so the
                    // history strip can be emptied; an unsuccessful reply calls nothing.
                    if (data != null) {
                        List<ShelfBean> list = data.getList();
                        view.getLatelyLookDataSuccess(list);
                    } else {
                        view.getLatelyLookDataSuccess(null);
                    }
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void finishScore() {
        // Fire-and-forget: neither the success nor the failure outcome reaches the view.
        model.finishScore(new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> result) {

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    private void handleTip(MineBean data) {
        view.headTip(data.isExistUnUseHeadPortrait());
        // Read with a default of true, so the wear tip shows until something stores false under
        // this key.
        boolean wearTip = ConfigService.getBooleanValue("mine_wear_tip", true);
        view.wearTip(wearTip);
        view.taskRewardTip(data.isMissionOpen());
        view.dayWelfareTip(data.isWelfareOpen());
        int unReadCount = data.getUnreadCount();
        view.msgTip(unReadCount > 0);
        boolean existUnreadFeedbackMsg = data.isExistUnreadFeedbackMsg();
        view.helpFeedbackTipTip(existUnreadFeedbackMsg);
        view.checkIn(data.isCheckIn());
        view.settingTip(HomeActivity.IS_VERSION_UPDATE);
        //发送全局通知
        EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_CITY_SIGN_SHOW, data.isCheckIn()));
        // The home-tab dot is an OR of four flags: unused head portrait, open welfare, unread
        // messages or unread feedback. For example, unreadCount 3 with the other three false still
        // sends true. Mission and check-in state are not included.
        EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_HOME_MINE_UN_MSG, data.isExistUnUseHeadPortrait() || data.isWelfareOpen() || unReadCount > 0 || existUnreadFeedbackMsg));
    }

    private void saveUserData(MineBean data) {
        //标签
        List<String> interestLabels = data.getInterestTags();
        StringBuilder label = new StringBuilder();
        // Each tag is followed by a space, so [a, b] saves "a b ". A null list keeps the stored
        // value, while an empty list stores an empty string.
        if (interestLabels != null) {
            for (String interestLabel : interestLabels) {
                label.append(interestLabel).append(" ");
            }
            ConfigService.saveValue("intesting_label", label.toString());
        }
        String mobile = data.getMobile();
        // An empty or null mobile keeps the previously saved phone instead of clearing it.
        if (!TextUtils.isEmpty(mobile)) {
            ConfigService.saveValue("user_phone", mobile);
        }
        MineBean.MeBean me = data.getMe();
        if (me != null) {
            ConfigService.saveValue("user_birth", me.getBirth());
        }
    }

    private void savePushNoticeStatus(MineBean data) {
        //推送消息
        ConfigService.saveValue("sign_notice_str", data.getCheckInPushSwitch());
        MineBean.PushSwitchesBean pushSwitches = data.getPushSwitches();
        if (pushSwitches != null) {
            // A server value of 0 is stored as true and any other number as false. A null switch
            // leaves the saved setting unchanged and also avoids unboxing null.
            if (pushSwitches.getCOMMENT() != null) {
                ConfigService.saveValue("comment_notice_sp", pushSwitches.getCOMMENT() == 0 ? true : false);
            }
            if ((pushSwitches.getCOLLECTION_UPDATED()) != null) {
                ConfigService.saveValue("collection_notice_sp", pushSwitches.getCOLLECTION_UPDATED() == 0 ? true : false);
            }
        }
    }
}
