/*
 * Loads configuration for the home screen and relays it through EventBus instead of the view.
 * loadDialogData fetches a FindBean and, on success, posts four events carrying the config
 * version, the new-gift type, the transfer reward amount and the teenagers flag. getActivitys
 * fetches a string and hands it to the view together with the caller's date. A failed
 * loadDialogData shows a retryable full-screen error only when that call showed a loader.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ICityContract;
import com.dallatec.comic.mvp.model.CityModel;
import com.dallatec.comic.ui.home.find.bean.FindBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;

public class CityPresenter extends ICityContract.ICityPresenter {

    // forwards the loaded dialog config to the home screen via events
    private void noticeHomeActivity(int version, String giftType, Integer rewardAmount, boolean teenagers) {
        // The events are sent in this fixed order; the version is wrapped in an EventBean, while
        // the other three values go through the two-argument sendEvent exactly as given, including
        // a null reward amount.
        EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_HOME_CHECK_CONFIG_VERSION, version));
        EventBusUtil.sendEvent(MsgEvent.NOTICE_HOME_AC_SHOW_NEW_GIFT, giftType);
        EventBusUtil.sendEvent(MsgEvent.NOTICE_HOME_AC_SHOW_DOU_TUI_REWARD, rewardAmount);
        EventBusUtil.sendEvent(MsgEvent.NOTICE_HOME_AC_TEENAGERS, teenagers);
    }

    private void showFailView(boolean showLoading) {
        // A background load (showLoading false) fails without a visible error, and the retry
        // always reloads with the loader shown.
        if (!showLoading) return;
        view.showFail(v -> loadDialogData(true));
    }

    @Override
    protected BaseModel createModel() {
        return createCityModel();
    }

    protected ICityContract.ICityModel createCityModel() {
        return new CityModel();
    }

    /**
     * Has no body, so calling it sends no request and triggers no view callback.
     */
    @Override
    public void getData() {
    }

    @Override
    public void getActivitys(String date) {
        // The date is not sent to the model; it only travels with the result to the view, and a
        // failed or rejected reply produces no callback at all.
        model.getActivitys(new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (bean.isSuccess()) {
                    view.getActivitysSuccess(bean.getData(), date);
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void loadDialogData(boolean showLoading) {
        if (showLoading) view.showLoading();
        model.loadDialogData(new NetCallback<FindBean>() {
            @Override
            public void onSuccess(BaseBean<FindBean> bean) {
                // Config values come from both the envelope (getConfigVersion) and the FindBean
                // payload, and the loader is hidden here before they are relayed.
                if (bean.isSuccess()) {
                    view.hideLoading();
                    FindBean findBean = bean.getData();
                    noticeHomeActivity(
                            bean.getConfigVersion(), findBean.getAdorableNewGiftType(),
                            findBean.getTransferRewardAmount(), findBean.isTeenagers()
                    );
                } else {
                    showFailView(showLoading);
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
                showFailView(showLoading);
            }
        });
    }
}
