/*
 * Fetches the wallet data through the wallet model and passes it to the view. A network failure
 * and an unsuccessful response both go through getDataFail, which shows a retry screen.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.NewWalletContract;
import com.dallatec.comic.mvp.model.NewWalletModel;
import com.dallatec.comic.ui.home.mine.wallet.NewWalletBean;

public class NewWalletPresenter extends NewWalletContract.Presenter {
    /**
     * The retry button reloads with the loading indicator shown.
     */
    private void getDataFail(){
        view.showFail(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(true);
            }
        });
    }

    @Override
    protected BaseModel createModel() {
        return createWalletModel();
    }

    /**
     * createModel delegates here so a subclass can supply another wallet model.
     */
    protected NewWalletContract.Model createWalletModel() {
        return new NewWalletModel();
    }

    @Override
    public void getData(boolean isShowLoading) {
        if (isShowLoading) {
            view.showLoading();
        }
        model.getData(new NetCallback<NewWalletBean>() {
            @Override
            public void onFail(String msg) {
                getDataFail();
            }

            @Override
            public void onSuccess(BaseBean<NewWalletBean> response) {
                // Loading is hidden before the result is checked, so both branches leave it
                // hidden.
                view.hideLoading();
                if (response.isSuccess()) {
                    view.getDataSuccess(response.getData());
                } else {
                    getDataFail();
                }
            }
        });
    }
}
