/*
 * Fetches the pay product list for the wallet screen with one parameterless GET and passes the
 * callback through.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.NewWalletContract;
import com.dallatec.comic.ui.home.mine.wallet.NewWalletBean;

public class NewWalletModel extends NewWalletContract.Model {
    @Override
    public void getData(NetCallback<NewWalletBean> callback) {
        doGet("v1/pay/products/query.json", callback);
    }
}
