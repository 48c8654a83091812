/*
 * Declares the gift-code exchange contract. The presenter's sendExchange takes a code, the model's
 * sendExchange takes the same code plus a NetCallback typed to GiftExchangeBean, and the view gets
 * that bean on success.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.gift.bean.GiftExchangeBean;

public interface IGiftExchangeChontract {
    interface IGiftExchangeView extends IBaseView {

        void onExchangeSuccess(GiftExchangeBean giftExchangeBean);

        /**
         * onExchangeFail takes no argument, so the view gets no reason or code for the failure.
         */
        void onExchangeFail();
    }

    abstract class IGiftExchangePresenter extends BasePresenter<IGiftExchangeChontract.IGiftExchangeView, IGiftExchangeChontract.IGiftExchangeModel> {

        public abstract void sendExchange(String code);
    }


    abstract class IGiftExchangeModel extends BaseNetModel {
        public abstract void sendExchange(String code, NetCallback<GiftExchangeBean> netCallback);

    }

}
