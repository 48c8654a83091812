/*
 * Feeds WeChat's and the QQ wallet's answers back into the app, through WeChatTest's message
 * channel and by starting the wallet's callback screen. The login test checks that the code from
 * WeChat is sent as the access token. The payment test checks that a WeChat pay answer resubmits
 * order T1, and that the wallet's callback resubmits only for retCode 0, leaving PayActivity on
 * top.
 */
package com.dallatec.comic.wxapi;

import android.content.Intent;
import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.qqapi.CallbackActivity;
import com.dallatec.comic.ui.home.mine.buy.PayActivity;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * WeChat's and the QQ wallet's answers reach the code that waits for them.
 */
public class CallbackTest extends WeChatTest {

    @Test
    public void weChatLoginCodeSignsIn() {
        startHome();
        ((View) findText("我的").getParent()).performClick();
        host.run(300);
        clickId(R.id.vTeenagersMode);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        weChatReturns(".wxapi.WXEntryActivity", resp);
        assertEquals("wx-code-1", sent("v1/auth/third-part/login.json").get(0).params.get("accessToken"));
    }

    @Test
    public void weChatAndQqPaymentsAreConfirmed() {
        loggedIn();
        weChatInstalled();
        // The pre-generated order's outTradeNo T1 is what the resubmit must carry.
        reply("v2/pay/order/pre-generated.json", "{\"outTradeNo\":\"T1\",\"body\":\"{\\\"appid\\\":\\\"YOUR_WECHAT_APP_ID\\\"}\"}");
        startHome();
        ProductsBean product = new ProductsBean();
        product.setProduct("coin_6");
        PayActivity.start(current(), product, false);
        host.run(300);
        clickId(R.id.rl_wx);
        host.run(500);
        weChatReturns(".wxapi.WXPayEntryActivity", new PayResp());
        assertEquals("T1", sent("v2/pay/order/resubmit.json").get(0).params.get("outTradeNo"));

        // retCode -1 leaves the count of resubmits at 1; the same intent with retCode 0 raises it
        // to 2.
        Intent wallet = new Intent(host.app(), CallbackActivity.class).putExtra("retCode", -1);
        host.start(wallet);
        host.run(300);
        assertEquals(1, sent("v2/pay/order/resubmit.json").size());
        host.start(wallet.putExtra("retCode", 0));
        host.run(300);
        assertEquals(2, sent("v2/pay/order/resubmit.json").size());
        assertTrue(current() instanceof PayActivity);
    }
}
