/*
 * Creates payment orders and submits order sheets through the pay model, wrapping each request in
 * the view's showLoad and hideLoad pair. Order results go to the view together with the caller's
 * pay type, so the view can route to the matching payment flow. On an unsuccessful order response
 * the user sees a toast: a fixed error string for the H5 failure code, otherwise the server's
 * message.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.NetCode;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IPayContract;
import com.dallatec.comic.mvp.model.PayModel;
import com.dallatec.comic.ui.home.mine.bean.OrderInfoBean;
import com.dallatec.comic.ui.home.mine.bean.RechargeBackBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

public class PayPresenter extends IPayContract.IPayPresenter {
    @Override
    protected BaseModel createModel() {
        return createPayModel();
    }

    protected IPayContract.IPayModel createPayModel() {
        return new PayModel();
    }

    @Override
    public void sendOrderInfo(final int chapterId, final boolean isH5, boolean fromRead, final String payType, String product) {
        view.showLoad();
        model.sendOrderInfo(chapterId, isH5, fromRead, payType, product, new NetCallback<OrderInfoBean>() {
            @Override
            public void onFail(String info) {
                view.hideLoad();
                view.sendOrderInfoFild();
            }

            @Override
            public void onSuccess(BaseBean<OrderInfoBean> response) {
                view.hideLoad();
                // Both failure paths call hideLoad and then sendOrderInfoFild, so the view always
                // leaves its waiting state.
                if (response.isSuccess()) {
                    view.sendOrderInfoSuccess(payType, response.getData());
                } else {
                    String msg;
                    // For this code the server message is replaced by the app's order-error string
                    // for every order type.
                    if (NetCode.ERROR_FAIL_H5 == response.getCode()) {
                        // EventBean 25 is posted only for H5 orders that hit this code.
                        if (isH5) {
                            EventBusUtil.sendEvent(new EventBean(MsgEvent.H5_PAY_FINISH_FAIL));
                        }
                        msg = ResUtil.getString(R.string.error_order);
                    } else {
                        msg = response.getMsg();
                    }
                    ToastUtil.show(msg);
                    view.sendOrderInfoFild();
                }
            }
        });
    }

    /**
     * outTradeNo is forwarded to the model unchanged, and payType only travels back to
     * sendSheetSuccess.
     */
    @Override
    public void sendSheet(String outTradeNo, final String payType) {
        view.showLoad();
        model.sendSheet(outTradeNo, new NetCallback<RechargeBackBean>() {
            @Override
            public void onFail(String info) {
                view.hideLoad();
                view.sendSheetFail();
            }

            @Override
            public void onSuccess(BaseBean<RechargeBackBean> response) {
                view.hideLoad();
                if (response.isSuccess()) {
                    view.sendSheetSuccess(response.getData(), payType);
                } else {
                    view.sendSheetFail();
                }
            }
        });
    }
}
