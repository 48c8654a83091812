/*
 * Builds a PayApi request from a JSON object and sends it through the IOpenApi created in the
 * constructor. Two helper methods ask whether the mobile client is installed and whether it
 * supports the "pay" API.
 */
package com.dallatec.comic.qqapi;

import android.content.Context;

import com.dallatec.comic.util.JsonUtil;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import org.json.JSONObject;

public class QQPayManager {
    private static final String TAG = "QQPayManager";
    IOpenApi openApi;
    /**
     * The counter belongs to each instance and starts at 1; it is post-incremented, so the first
     * request gets "1" and the second "2". A new manager starts again at 1.
     */
    int serialCounter = 1;
    private Context mContext;

    /**
     * 构造函数
     *
     * @param context
     */
    public QQPayManager(Context context) {
        this.mContext = context;
        openApi = OpenApiFactory.getInstance(this.mContext, "YOUR_QQ_APP_ID");
    }

    public void goToQQPay(JSONObject jsonInfo) {
        PayApi api = new PayApi();
        api.appId = JsonUtil.getString(jsonInfo, "appId");
        api.serialNumber = "" + (serialCounter++);
        api.callbackScheme = "qwalletYOUR_QQ_APP_ID";
        api.pubAcc = "";
        api.pubAccHint = "";
        api.tokenId = JsonUtil.getString(jsonInfo, "tokenId");
        api.nonce = JsonUtil.getString(jsonInfo, "nonce");
        // The timestamp is read from the lowercase "timestamp" key as a long, unlike the
        // camel-case keys around it.
        api.timeStamp = JsonUtil.getLong(jsonInfo, "timestamp");
        api.bargainorId = JsonUtil.getString(jsonInfo, "bargainorId");
        api.sig = JsonUtil.getString(jsonInfo, "sig");
        api.sigType = "HMAC-SHA1";


        // If checkParams returns false, the request is dropped without any call or callback.
        if (api.checkParams()) {
            openApi.execApi(api);
        }
    }

    /*
     * 判断qq是是否已经安装
     */
    public boolean isMqqInstalled() {
        return openApi.isMobileQQInstalled();
    }

    /*
     * 判断手Q是否支持支付
     */
    public boolean isMqqSupportPay() {
        return openApi.isMobileQQSupportApi("pay");
    }
}
