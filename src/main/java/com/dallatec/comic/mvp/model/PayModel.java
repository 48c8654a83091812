/*
 * Creates payment orders and resubmits an existing order by its trade number. sendOrderInfo picks
 * between an H5 goods-order endpoint and the v2 order endpoint, and both send the pay type and the
 * page the payment came from.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IPayContract;
import com.dallatec.comic.ui.home.mine.bean.OrderInfoBean;
import com.dallatec.comic.ui.home.mine.bean.RechargeBackBean;

import java.util.HashMap;

public class PayModel extends IPayContract.IPayModel {
    @Override
    public void sendOrderInfo(int chapterId, boolean isH5, boolean fromRead, String payType, String product, NetCallback<OrderInfoBean> callback) {
        String url = "";
        HashMap<String, String> params = new HashMap<>();
        params.put("payType", payType);
        // fromRead chooses READ, otherwise TOP_UP.
        params.put("fromPage", fromRead ? "READ" : "TOP_UP");
        // In the H5 branch, product is sent as goodsOrderId and chapterId is ignored.
        if (isH5) {
            url = "v1/pay/goods-order/pre-generated.json";
            params.put("goodsOrderId", product);
        } else {
            url = "v2/pay/order/pre-generated.json";
            // A chapterId of 0 or less omits the key, so the order carries only the product.
            if (chapterId > 0) {
                params.put("chapterId", chapterId + "");//v2/pay/order/pre-generated.json
            }
            params.put("product", product);
        }
        doPostWithParams(url, params, callback);
    }


    @Override
    public void sendSheet(String outTradeNo, NetCallback<RechargeBackBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("outTradeNo", outTradeNo);
        doPostWithParams("v2/pay/order/resubmit.json", params, callback);
    }
}
