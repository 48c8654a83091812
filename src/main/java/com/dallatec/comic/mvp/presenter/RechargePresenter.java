/*
 * Loads the recharge page data through the recharge model and hands it to the view. getData shows
 * loading, then either passes the result on success or shows a fail state whose click calls
 * getData again. A rejected reply also toasts the server message before the fail state appears.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.RechargeContract.IRechargeModel;
import com.dallatec.comic.mvp.contract.RechargeContract.IRechargePresenter;
import com.dallatec.comic.mvp.model.RechargeModel;
import com.dallatec.comic.ui.home.mine.recharge.bean.RechargeBean;
import com.dallatec.comic.util.ToastUtil;

public class RechargePresenter extends IRechargePresenter {

    @Override
    protected BaseModel createModel() {
        return createRechargeModel();
    }
    /**
     * Factory hook used by createModel, so a subclass can supply another IRechargeModel.
     */
    protected IRechargeModel createRechargeModel() {
        return new RechargeModel();
    }

    @Override
    public void getData() {

        view.showLoading();
        model.getData( new NetCallback<RechargeBean>() {
            @Override
            public void onSuccess(BaseBean<RechargeBean> data) {

                // Loading is hidden only on success; on both failure paths the fail view takes its
                // place.
                if (data.isSuccess())
                {
                    view.hideLoading();
                    view.getDataSuccess(data.getData());
                }
                else
                {
                    ToastUtil.showError(data.getMsg());
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFail(String msg) {
                view.showFail(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });

    }
}
