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

        void sendSheetSuccess(RechargeBackBean rechargeBackBean, String payType);

        void showLoad();

        void hideLoad();
    }

    abstract class IPayPresenter extends BasePresenter<IPayContract.IPayView, IPayContract.IPayModel> {

        /**
         * The model's sendSheet takes outTradeNo alone, while the presenter also takes the payType
         * that sendSheetSuccess hands back. Both are Strings, so a swapped order still compiles.
         */
        public abstract void sendSheet(String outTradeNo, String payType);

        public abstract void sendOrderInfo(int chapterId, boolean isH5, boolean fromRead, String payType, String product);
    }

    abstract class IPayModel extends BaseNetModel {
        public abstract void sendSheet(String outTradeNo, NetCallback<RechargeBackBean> netCallback);

        /**
         * Four positional values precede the callback, two of them Strings. Keep payType before
         * product, since the compiler cannot catch a swap.
         */
        public abstract void sendOrderInfo(int chapterId, boolean isH5, boolean fromRead, String payType, String product, NetCallback<OrderInfoBean> netCallback);

    }
}
