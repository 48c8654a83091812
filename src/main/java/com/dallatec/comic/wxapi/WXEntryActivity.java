/*
 * Activity launched by WeChat with a response intent: onCreate hands the intent to a new API
 * object, which calls back onResp on this activity, then finishes at once, so nothing is shown.
 * Only successful responses are acted on: a login code is broadcast and a share sends an event bus
 * message.
 */
package com.dallatec.comic.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat returns here after a login or a share: the login code goes to LoginPresenter's
 * "comic.action.new.login.weixin" receiver, a successful share counts as event 13.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent and calls this activity's onReq or onResp.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Cancelled, denied or failed logins and shares are dropped without notice.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            return;
        }
        if (baseResp instanceof SendAuth.Resp) {
            Intent intent = new Intent("comic.action.new.login.weixin");
            // The code travels as the weixinCode extra of a plain broadcast, so any receiver
            // registered for this action gets it.
            intent.putExtra("weixinCode", ((SendAuth.Resp) baseResp).code);
            sendBroadcast(intent);
        } else if (baseResp instanceof SendMessageToWX.Resp) {
            // 通知微信分享成功
            EventBusUtil.sendEvent(new EventBean(MsgEvent.SHARE_SUCCESS));
        }
    }
}
