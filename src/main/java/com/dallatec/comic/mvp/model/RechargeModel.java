/*
 * Fetches the payment products with a parameterless doGet on v1/pay/products/query.json, the
 * callback typed for a RechargeBean.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.RechargeContract;
import com.dallatec.comic.ui.home.mine.recharge.bean.RechargeBean;

/**
 *  充值 Model
 */
public class RechargeModel extends RechargeContract.IRechargeModel{

    @Override
    public void getData(NetCallback<RechargeBean> netCallback) {
        doGet("v1/pay/products/query.json", netCallback);
    }

}
