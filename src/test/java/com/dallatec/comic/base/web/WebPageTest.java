/*
 * Walks from home through Mine and settings to the about page in a WebView, then plays the page's
 * part by hand: it fires the WebViewClient's finish event and calls the object registered as
 * "comicApp". Results are read in two places. What the WebView loaded last is where injected
 * javascript: URLs land. Activities started on the application are taken one at a time by next().
 * The payment test changes the stub server's replies between three WeChat attempts, so the order
 * of replies, clicks and host runs is part of what it checks.
 */
package com.dallatec.comic.base.web;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.mine.buy.PayActivity;
import com.dallatec.comic.ui.rank.RankingListActivity;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.wxapi.WeChatTest;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An H5 page gets the user's credentials when it has loaded, and its comicApp calls drive
 * the app; an H5 order paid with WeChat is reported to the page as paid only when the server
 * confirms it. The WebView runs no script here, so the test calls the interface as the page would.
 */
public class WebPageTest extends WeChatTest {

    @Test
    public void pageGetsTheCredentialsAndDrivesTheApp() {
        loggedIn();
        WebView web = openAboutPage();
        ShadowWebView page = shadowOf(web);
        assertEquals("https://apph5.comic.example/app/account/about", page.getLastLoadedUrl());
        // A finish event for a URL other than the one loaded injects nothing, so the last loaded
        // URL is still the about page.
        page.getWebViewClient().onPageFinished(web, "http://other.example/news");
        assertEquals("https://apph5.comic.example/app/account/about", page.getLastLoadedUrl());
        // When the loaded page itself finishes, the headers are pushed in as a getHeadersHandle
        // call whose JSON holds the token and the user id.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:getHeadersHandle('"));
        assertTrue(page.getLastLoadedUrl().contains("\"Authorization\":\"token-1\""));
        assertTrue(page.getLastLoadedUrl().contains("\"ud\":\"1024\""));

        // Robolectric's shadow keeps the object added under "comicApp", so the test can cast it
        // and call it as page script would.
        ComicAppInterface comicApp = (ComicAppInterface) page.getJavascriptInterface("comicApp");
        comicApp.jumpComicDetails(7);
        Intent details = next();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(7, details.getIntExtra("comicId", 0));
        comicApp.jumpRankingList();
        assertEquals(RankingListActivity.class.getName(), next().getComponent().getClassName());

        // goPayHandle opens PayActivity marked as H5, with the product id carried inside the
        // serialized ProductsBean.
        comicApp.goPayHandle("vip_30", "6.0", "月卡");
        Intent pay = next();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("is_h5", false));
        assertEquals("vip_30", ((ProductsBean) pay.getSerializableExtra("products_bean")).getProduct());

        comicApp.refreshShare(5);
        // The share request runs off the main thread, so the host is run before the sent requests
        // are counted.
        host.run(500);
        assertEquals(1, sent("v1/recommend/walls/5/share.json").size());
    }

    @Test
    public void h5OrderPaidWithWeChatTellsThePage() {
        loggedIn();
        weChatInstalled();
        // put sets the whole body, error code included, so pre-generating the order fails and the
        // page is told payFail.
        host.server.put("v1/pay/goods-order/pre-generated.json", "{\"code\":74006,\"msg\":\"x\",\"data\":null}");
        ShadowWebView page = shadowOf(openAboutPage());
        ((ComicAppInterface) page.getJavascriptInterface("comicApp")).goPayHandle("g1", "6.0", "月卡");
        // Lets the pay sheet come up before its WeChat row is clicked.
        host.run(300);
        clickId(R.id.rl_wx);
        host.run(500);
        // The id given to goPayHandle is sent as goodsOrderId.
        assertEquals("g1", sent("v1/pay/goods-order/pre-generated.json").get(0).params.get("goodsOrderId"));
        assertEquals("javascript:payFail()", page.getLastLoadedUrl());

        // This reply carries trade number T2 and a pay body, so the next click gets as far as
        // WeChat.
        reply("v1/pay/goods-order/pre-generated.json", "{\"outTradeNo\":\"T2\",\"body\":\"{\\\"appid\\\":\\\"YOUR_WECHAT_APP_ID\\\"}\"}");
        // The server refuses the confirmation: the page is told the order failed.
        reply("v2/pay/order/resubmit.json", "{\"success\":false}");
        clickId(R.id.rl_wx);
        host.run(500);
        // A PayResp returned through the pay entry activity makes the app confirm trade T2 with
        // the server.
        weChatReturns(".wxapi.WXPayEntryActivity", new PayResp());
        assertEquals("T2", sent("v2/pay/order/resubmit.json").get(0).params.get("outTradeNo"));
        assertEquals("javascript:payFail()", page.getLastLoadedUrl());

        reply("v2/pay/order/resubmit.json", "{\"success\":true}");
        clickId(R.id.rl_wx);
        host.run(500);
        weChatReturns(".wxapi.WXPayEntryActivity", new PayResp());
        // Two confirmations in all: the refused one above and this accepted one.
        assertEquals(2, sent("v2/pay/order/resubmit.json").size());
        assertEquals("javascript:paySuccess()", page.getLastLoadedUrl());
    }

    /**
     * Mine → settings → about us, an H5 page.
     */
    private WebView openAboutPage() {
        startHome();
        ((View) findText("我的").getParent()).performClick();
        host.run(300);
        clickId(R.id.vSetting);
        clickId(R.id.ll_about_me);
        assertTrue(current() instanceof BaseWebActivity);
        // The WebView is the first child of webContainer.
        return (WebView) ((FrameLayout) current().findViewById(R.id.webContainer)).getChildAt(0);
    }

    private Intent next() {
        // Idling the main looper first lets posted startActivity calls run; each call then takes
        // one started intent, so intents come back in the order they were started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(host.app()).getNextStartedActivity();
    }
}
