/*
 * Checks the wallet, reached from the Mine tab through MineAccountActivity to NewWalletActivity,
 * using MineAppTest's openMine with the ME account. openWallet registers the coin product list and
 * must run before any wallet step. Each test then either reads the shown balance and products, or
 * starts a recharge and inspects the requests to the pre-generated order endpoint. The recharge
 * tests check two things: an order that is never paid is not resubmitted, and no order is created
 * at all when the chosen payment app is missing.
 */
package com.dallatec.comic.ui.home.mine.wallet;

import com.dallatec.comic.ui.home.mine.MineAppTest;
import com.dallatec.comic.ui.home.mine.account.MineAccountActivity;
import com.dallatec.comic.ui.home.mine.buy.PayActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The account hub and the wallet's coin products; a recharge order that stays unpaid, and
 * wallets whose apps are missing.
 */
public class WalletTest extends MineAppTest {

    /**
     * Balance 120 and two products: the bi values produce the 600 and 3000 texts the tests look
     * for, and product P30 is the one the recharge test expects in its order.
     */
    private static final String PRODUCTS = "{\"balance\":120,\"products\":[{\"product\":\"P6\",\"bi\":600,\"money\":6.0},"
            + "{\"product\":\"P30\",\"bi\":3000,\"money\":30.0}]}";

    private void openWallet() {
        reply("v1/pay/products/query.json", PRODUCTS);
        openMine(ME);
        clickText("我的钱包");
        assertTrue(current() instanceof MineAccountActivity);
        // The hub shows 88, which comes from the account data rather than from the 120 carried by
        // the products reply.
        assertTrue(host.texts().contains("余额：88"));
        clickRow("漫币");
        assertTrue(current() instanceof NewWalletActivity);
    }

    @Test
    public void showsTheBalanceAndCoinProducts() {
        openWallet();
        assertTrue(host.texts().toString(), host.texts().contains("余额：120 漫币"));
        assertTrue(host.texts().contains("600漫币"));
        assertTrue(host.texts().contains("3000漫币"));
    }

    @Test
    public void anAlipayOrderThatIsNotPaidIsNotConfirmed() {
        reply("v2/pay/order/pre-generated.json", "{\"outTradeNo\":\"T1\",\"body\":\"app_id=1&biz_content=x\"}");
        openWallet();
        clickRow("3000漫币");
        clickText("确定充值");
        assertTrue(current() instanceof PayActivity);
        clickRow("支付宝支付");
        host.run(2000);
        assertEquals("ALI_PAY", sent("v2/pay/order/pre-generated.json").get(0).params.get("payType"));
        assertEquals("P30", sent("v2/pay/order/pre-generated.json").get(0).params.get("product"));
        assertEquals("TOP_UP", sent("v2/pay/order/pre-generated.json").get(0).params.get("fromPage"));
        assertTrue(sent("v2/pay/order/resubmit.json").isEmpty());
        assertTrue(current() instanceof PayActivity);
    }

    @Test
    public void weChatAndQqWithoutTheirAppsCreateNoOrder() {
        openWallet();
        clickText("确定充值");
        clickRow("微信支付");
        assertEquals(host.app().getString(com.dallatec.comic.R.string.wx_not_install), toast());
        assertTrue(current() instanceof NewWalletActivity);
        clickText("确定充值");
        clickRow("QQ钱包支付");
        assertEquals("QQ客户端未安装", toast());
        assertTrue(current() instanceof NewWalletActivity);
        assertTrue(sent("v2/pay/order/pre-generated.json").isEmpty());
    }
}
