/*
 * Redeems a gift code through the model and reports the result to the view, with a blocking wait
 * indicator around the request. An accepted response passes the returned exchange data on. A
 * rejected response shows its message as an error toast before onExchangeFail, while a transport
 * failure calls onExchangeFail with no toast.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IGiftExchangeChontract;
import com.dallatec.comic.mvp.model.GiftExchangeModel;
import com.dallatec.comic.ui.home.mine.gift.bean.GiftExchangeBean;
import com.dallatec.comic.util.ToastUtil;

public class GiftExchangePresenter extends IGiftExchangeChontract.IGiftExchangePresenter {

    @Override
    protected BaseModel createModel() {
        return createGiftExchangeModel();
    }

    protected IGiftExchangeChontract.IGiftExchangeModel createGiftExchangeModel() {
        return new GiftExchangeModel();
    }

    @Override
    public void sendExchange(String code) {
        view.showWaitLoading();
        // The code goes to the model without any local empty or format check.
        model.sendExchange(code, new NetCallback<GiftExchangeBean>() {
            @Override
            public void onSuccess(BaseBean<GiftExchangeBean> model) {
                view.hideLoading();
                if (model.isSuccess()) {
                    view.onExchangeSuccess(model.getData());
                } else {
                    ToastUtil.showError(model.getMsg());
                    view.onExchangeFail();
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
                view.onExchangeFail();
            }
        });
    }
}
