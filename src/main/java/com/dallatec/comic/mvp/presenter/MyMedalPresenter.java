/*
 * Loads medal data, either for a given user id or with no id, and sets a selected medal. Both
 * loads end the view's refresh and waiting states on either outcome, and a server rejection shows
 * a toast with its message.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.MyMedalContract;
import com.dallatec.comic.mvp.model.MyMedalModel;
import com.dallatec.comic.ui.home.mine.medal.bean.MedalBean;
import com.dallatec.comic.util.ToastUtil;

public class MyMedalPresenter extends MyMedalContract.IMyMedalPresenter {

    @Override
    protected BaseModel createModel() {
        return createMyMedalModel();
    }

    /**
     * Subclasses can override this to supply a different model.
     */
    protected MyMedalContract.IMyMedalModel createMyMedalModel() {
        return new MyMedalModel();
    }

    @Override
    public void getData(long userId, boolean showLoading) {
        // The waiting indicator is optional, but finishRefresh is always called when a result
        // arrives, so a pull-to-refresh is always ended.
        if (showLoading){
            view.showWaitLoading();
        }
        model.getData(userId, new NetCallback<MedalBean>() {
            @Override
            public void onFail(String err_msg) {
                view.hideLoading();
                view.finishRefresh();
            }

            @Override
            public void onSuccess(BaseBean<MedalBean> medalBeanBaseBean) {
                view.hideLoading();
                view.finishRefresh();
                if (medalBeanBaseBean.isSuccess()){
                    view.getDataSuccess(medalBeanBaseBean.getData());
                }else {
                    ToastUtil.showError(medalBeanBaseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void getData(boolean showLoading) {
        if (showLoading){
            view.showWaitLoading();
        }
        model.getData(new NetCallback<MedalBean>() {
            @Override
            public void onFail(String err_msg) {
                view.hideLoading();
                view.finishRefresh();
            }

            @Override
            public void onSuccess(BaseBean<MedalBean> medalBeanBaseBean) {
                view.hideLoading();
                view.finishRefresh();
                if (medalBeanBaseBean.isSuccess()){
                    view.getDataSuccess(medalBeanBaseBean.getData());
                }else {
                    ToastUtil.showError(medalBeanBaseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void setMedal(String medalType, int position) {
        this.view.showWaitLoading();
        model.setMedal(medalType, new NetCallback<Boolean>() {
            @Override
            public void onFail(String err_msg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<Boolean> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()){
                    view.setMedalSuccess(position, baseBean.getData());
                }else{
                    ToastUtil.showError(baseBean.getMsg());
                }
            }
        });
    }
}
