/*
 * Redeems a gift code by posting it unchanged as the code parameter, with the result delivered to
 * the caller's callback as a GiftExchangeBean.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IGiftExchangeChontract;
import com.dallatec.comic.ui.home.mine.gift.bean.GiftExchangeBean;

import java.util.HashMap;

public class GiftExchangeModel extends IGiftExchangeChontract.IGiftExchangeModel {
    @Override
    public void sendExchange(String code, NetCallback<GiftExchangeBean> netCallback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("code", code);
        doPostWithParams("v1/cd-key/exchange.json", hashMap, netCallback);

    }
}
