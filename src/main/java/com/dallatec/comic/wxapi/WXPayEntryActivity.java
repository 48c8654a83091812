/*
 * The same pattern as the login entry activity: onCreate passes the launch intent to a new WeChat
 * API object, which calls onResp, and then finishes at once. A payment result reaches the rest of
 * the app only as an event bus message.
 */
package com.dallatec.comic.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay returns here: a successful payment is event 1010, on which PayActivity confirms
 * the order.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The type check filters out non-payment responses, and a cancelled or failed payment
        // sends nothing, so listeners hear only of success.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtil.sendEvent(new EventBean(MsgEvent.WEI_XIN_BACK_SUCCESS));
        }
    }
}
