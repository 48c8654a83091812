package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.bean.OrderInfoBean;
import com.dallatec.comic.ui.home.mine.bean.RechargeBackBean;

public interface IPayContract {
    interface IPayView extends IBaseView {
        void sendOrderInfoFild();

        void sendOrderInfoSuccess(String payType, OrderInfoBean orderInfoBean);

        void sendSheetFail();

        void sendSheetSuccess(RechargeBackBean rechargeBackBean, String sheetId);

        void showLoad();

        void hideLoad();
    }

    abstract class IPayPresenter extends BasePresenter<IPayContract.IPayView, IPayContract.IPayModel> {

        /**
         * The model's sendSheet takes productName alone and first, while the presenter takes price
         * before it. Both are Strings, so a swapped order still compiles.
         */
        public abstract void sendSheet(String price, String productName);

        public abstract void sendOrderInfo(int orderId, boolean isWX, boolean isAliPay, String payType, String productName);
    }

    abstract class IPayModel extends BaseNetModel {
        public abstract void sendSheet(String productName, NetCallback<RechargeBackBean> netCallback);

        /**
         * Four positional values precede the callback, two of them Strings. Keep productName
         * before productCode, since the compiler cannot catch a swap.
         */
        public abstract void sendOrderInfo(int orderId, boolean isWX, boolean isAliPay, String productName, String productCode, NetCallback<OrderInfoBean> netCallback);

    }
}
