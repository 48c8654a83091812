/*
 * Walks a signed-in user from the Mine page's wallet into each record screen in turn and checks
 * the rows each one shows and the query parameters it sends. Every list the screens request is
 * stubbed before the Mine page opens. The back helper finishes the top activity and lets 300 ms
 * pass, so the next click lands on the screen beneath it.
 */
package com.dallatec.comic.ui.home.mine.account;

import com.dallatec.comic.ui.home.mine.MineAppTest;
import com.dallatec.comic.ui.home.mine.card.ReadCardActivity;
import com.dallatec.comic.ui.home.mine.purchase.MinePurchaseActivity;
import com.dallatec.comic.ui.home.mine.ticket.MyTicketActivity;
import com.dallatec.comic.ui.home.mine.transaction_detail.TransactionDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The account hub's records: transactions, purchased and auto-buy comics, tickets, read cards.
 */
public class AccountRecordsTest extends MineAppTest {

    private void back() {
        current().finish();
        host.run(300);
    }

    @Test
    public void showsEachRecordList() {
        // The wallet's products query only needs a balance for this walk.
        reply("v1/pay/products/query.json", "{\"balance\":1}");
        // One top-up row, whose title is looked for on the transaction screen.
        reply("v1/accounts/transactions/query.json", "{\"list\":[{\"id\":1,\"title\":\"充值600漫币\",\"time\":\"2026-01-02\",\"amount\":\"+600\"}]}");
        reply("v1/accounts/comics/purchased/query.json", "{\"list\":[{\"id\":3,\"name\":\"已买的\",\"purchasedChapterCount\":4}]}");
        reply("v1/accounts/comics/auto-buy/query.json", "{\"list\":[{\"id\":5,\"name\":\"自动的\",\"purchasedChapterCount\":1}]}");
        // The ticket products and counts come beside the data, in the envelope.
        host.server.put("v1/accounts/monthly-ticket/records/query.json", "{\"code\":0,\"msg\":\"ok\",\"products\":[],"
                + "\"monthlyTicketCount\":2,\"data\":{\"list\":[{\"title\":\"投月票\",\"time\":\"t1\",\"amount\":\"-1\"}]}}");
        // The read cards arrive nested under ticketItem rather than at the top of the data.
        reply("v3/accounts/tickets/query.json", "{\"ticketItem\":{\"list\":[{\"name\":\"通用卡\",\"count\":2}]}}");
        openMine(ME);
        clickText("我的钱包");
        // The coin row is reached with clickRow because its label sits inside a larger clickable
        // row.
        clickRow("漫币");
        clickText("交易明细");
        assertTrue(current() instanceof TransactionDetailActivity);
        assertTrue(host.texts().toString(), host.texts().contains("充值600漫币"));
        // The transaction list is asked for top-ups only.
        assertEquals("TOP_UP", sent("v1/accounts/transactions/query.json").get(0).params.get("type"));
        back();
        // Two backs leave the transaction screen and then the coin page, which puts the wallet
        // back on top for the next rows.
        back();
        clickRow("已购漫画");
        assertTrue(current() instanceof MinePurchaseActivity);
        // Four purchased chapters are expected to read "已购4话".
        assertTrue(host.texts().toString(), host.texts().contains("已购4话"));
        clickText("自动购买");
        // The auto-buy tab loads its own list, so time is advanced before its row is looked for.
        host.run(500);
        assertTrue(host.texts().toString(), host.texts().contains("自动的"));
        back();
        clickRow("月票");
        assertTrue(current() instanceof MyTicketActivity);
        assertTrue(host.texts().toString(), host.texts().contains("投月票"));
        back();
        clickRow("阅读卡");
        assertTrue(current() instanceof ReadCardActivity);
        assertTrue(host.texts().toString(), host.texts().contains("通用卡"));
        // Next to the card's name, the read-card screen shows a fixed line of text that explains
        // what a card can be used for.
        assertTrue(host.texts().contains("可阅读任意一个付费章节"));
        // Only usable cards are requested.
        assertEquals("true", sent("v3/accounts/tickets/query.json").get(0).params.get("usable"));
    }
}
