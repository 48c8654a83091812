/*
 * Queries one page of account transactions: getData takes the map built by the inherited
 * pageParams for that page, adds the type filter, and issues a GET with it, so results reach the
 * callback as a ListBean of transaction details.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.TransactionDetailContract;
import com.dallatec.comic.ui.home.mine.transaction_detail.bean.TransactionDetailBean;

import java.util.HashMap;

public class TransactionDetailModel extends TransactionDetailContract.ITransactionDetailModel {

    @Override
    public void getData(String type, int page, NetCallback<ListBean<TransactionDetailBean>> callback) {
        HashMap<String, String> params = pageParams(page);
        params.put("type", type);
        doGetWithParams("v1/accounts/transactions/query.json", params, callback);
    }
}
