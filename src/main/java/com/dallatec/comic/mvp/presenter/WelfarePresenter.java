/*
 * Serves a welfare center screen: it loads its data, claims mission rewards and reports two
 * further actions. getData and handleGetDataFail form a retry loop, in which a failed full-screen
 * load shows a retry that calls getData(true). A successful reward claim posts REFRESH_INFO and a
 * successful subscribeFinished posts REFRESH_TASK_NOTICE. finishScore does not look at its result.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IWelfareContract;
import com.dallatec.comic.mvp.model.WelfareModel;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.welfare.bean.SendRewardBean;
import com.dallatec.comic.ui.welfare.bean.WelfareBean;
import com.dallatec.comic.util.EventBusUtil;

/**
 * 福利中心
 */
public class WelfarePresenter extends IWelfareContract.IWelfarePresenter {

    @Override
    protected IWelfareContract.IWelfareModel createModel() {
        return new WelfareModel();
    }

    @Override
    public void getData(boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        model.getData(new NetCallback<WelfareBean>() {
            @Override
            public void onSuccess(BaseBean<WelfareBean> responseData) {
                view.hideLoading();
                view.finishRefresh();
                if (responseData.isSuccess()) {
                    // Successful responses with null data leave the view unchanged.
                    if (responseData.getData() != null) {
                        view.getDataSuccess(responseData.getData());
                    }
                } else {
                    // When showLoading is false, a failure only ends the refresh and shows no
                    // message.
                    if (showLoading) {
                        handleGetDataFail();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
                view.finishRefresh();
                if (showLoading) {
                    handleGetDataFail();
                }
            }
        });
    }

    /**
     * The retry always reloads with the full-screen loader, whatever the failed call used. The
     * lambda parameter named view shadows the field, but the call only uses getData.
     */
    private void handleGetDataFail(){
        view.showFail(view -> getData(true));
    }

    /**
     * position is echoed to the view for the claimed item, and missionId is sent to the server.
     */
    @Override
    public void getRewards(final int position, int missionId) {
        // position is final so the callback can return it to the view for the claimed item; only
        // missionId goes to the model.
        view.showWaitLoading();
        model.getRewards(missionId, new NetCallback<SendRewardBean>() {
            @Override
            public void onSuccess(BaseBean<SendRewardBean> sendRewardBeanBaseBean) {
                view.hideLoading();
                // The refresh is finished here too, even though this request did not start one.
                view.finishRefresh();
                if (sendRewardBeanBaseBean.isSuccess()) {
                    // The first five values are read from the data object, and the medals from the
                    // response wrapper itself.
                    view.getRewardsSuccess(position, sendRewardBeanBaseBean.getData().getRewards(), sendRewardBeanBaseBean.getData().getIntegral(), sendRewardBeanBaseBean.getData().getExperienceInfo(), sendRewardBeanBaseBean.getData().getLevelUpgrade(),sendRewardBeanBaseBean.getAccountsMedals());
                    // REFRESH_INFO is posted only after the view has been given the rewards.
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_INFO));
                }
            }

            @Override
            public void onFail(String msg) {
                view.finishRefresh();
                view.hideLoading();
            }
        });
    }

    @Override
    public void finishScore() {
        // Both callbacks are empty, so neither the result nor any failure reaches the view.
        model.finishScore(new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> responseData) {

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void subscribeFinished() {
        model.subscribeFinished(new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> responseData) {
                if (responseData.isSuccess()) {
                    // Only a successful response posts REFRESH_TASK_NOTICE; failures are ignored.
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_TASK_NOTICE));
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
