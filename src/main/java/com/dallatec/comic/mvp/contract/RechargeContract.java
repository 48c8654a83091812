/*
 * Declares a one-shot recharge data contract. The presenter's getData has no arguments and no
 * loading flag, the model returns a RechargeBean through a NetCallback, and the view gets it in
 * getDataSuccess. The view declares no failure method.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.recharge.bean.RechargeBean;

public interface RechargeContract {

    interface IRechargeView extends IBaseView {
        void getDataSuccess(RechargeBean bean);
    }

    abstract class IRechargeModel extends BaseNetModel {
        public abstract void getData(NetCallback<RechargeBean> netCallback);
    }

    abstract class IRechargePresenter extends BasePresenter<IRechargeView, IRechargeModel> {
        public abstract void getData();
    }
}
