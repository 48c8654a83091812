/*
 * Receives the result of a payment made through the pay SDK. onCreate and onNewIntent pass the
 * launching intent to IOpenApi.handleIntent, with this activity as the listener, so a parsed
 * response reaches onOpenResponse. The response's retCode chooses a short toast message. A
 * successful payment not routed through WeChat is logged in detail and broadcast as a
 * QQ_BACK_SUCCESS event through EventBusUtil. The activity finishes itself after a response and
 * again in onResume, so it stays on screen only briefly.
 */
package com.dallatec.comic.qqapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.LogUtil;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class CallbackActivity extends Activity implements IOpenApiListener {

    private final static String TAG = "CallbackActivity";
    IOpenApi openApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.loge(TAG, "onCreate");
        openApi = OpenApiFactory.getInstance(this, "YOUR_QQ_APP_ID");
        // The listener argument is this activity, so the SDK delivers the response to
        // onOpenResponse below.
        openApi.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent; the openApi built in
        // onCreate is reused here.
        setIntent(intent);
        openApi.handleIntent(intent, this);
    }


    @Override
    public void onOpenResponse(BaseResponse baseResponse) {
        // A null response returns without calling finish here; the finish in onResume still closes
        // the activity.
        if (baseResponse == null) {
            return;
        }
        if (baseResponse instanceof PayResponse) {
            PayResponse payResponse = (PayResponse) baseResponse;

            String showMsg = " apiName:" + payResponse.apiName + " serialnumber:" + payResponse.serialNumber + " isSucess:"
                    + payResponse.isSuccess() + " retCode:" + payResponse.retCode + " retMsg:" + payResponse.retMsg;
            String msg = "";
            // retCode 0 and any code not listed leave msg empty, so no toast is shown. For
            // example, -3 shows the duplicate-order message, while -7 shows nothing.
            switch (payResponse.retCode) {
                case -100:
                    msg = "网络异常错误";
                    break;
                case -101:
                    msg = "参数错误";
                    break;
                case 0:
                    msg = "";
                    break;
                case -1:
                    msg = "用户主动放弃支付";
                    break;
                case -2:
                    msg = "登录态超时";
                    break;
                case -3:
                    msg = "重复提交订单";
                    break;
                case -4:
                    msg = "快速注册用户手机号不一致";
                    break;
                case -5:
                    msg = "账户被冻结";
                    break;
                case -6:
                    msg = "支付密码输入错误次数超过上限";
                    break;
            }
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
            // The success event is sent only when isSuccess is true and the payment was not made
            // by WeChat; every other response is only logged.
            if (payResponse.isSuccess() && !payResponse.isPayByWeChat()) {
                showMsg = showMsg + " transactionId:" + payResponse.transactionId + " payTime:" + payResponse.payTime + " callbackUrl:" + payResponse.callbackUrl
                        + " totalFee:" + payResponse.totalFee + " spData:" + payResponse.spData;
                LogUtil.loge("qq_pay_code_success", showMsg);
                EventBusUtil.sendEvent(new EventBean(MsgEvent.QQ_BACK_SUCCESS));
            }
            LogUtil.loge(TAG, "" + showMsg);
        }
        // A response of any other type skips the block above but still closes the activity here.
        finish();
        LogUtil.loge(TAG, "end");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.loge(TAG, "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.loge(TAG, "onResume");
        // Finishing on resume closes this screen even when no response reached onOpenResponse.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.loge(TAG, "onStart");
    }
}
