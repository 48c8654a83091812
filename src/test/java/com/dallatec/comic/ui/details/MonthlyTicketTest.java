/*
 * Covers the monthly-ticket screen reached from details tab 0: the ranking request and view,
 * buying tickets with coins, voting, and the failure paths. ranking seeds the vote options ONE=1
 * and FIVE=5 and a single product, T3, giving 3 tickets for 100 coins. It also seeds a ranking
 * reply with the given coin balance and ticket count. Each test then opens the throw-ticket panel
 * and drives send, buy and vote in turn. dialogShown scans the host's dialogs by class to tell
 * which result dialog appeared.
 */
package com.dallatec.comic.ui.details;

import com.dallatec.comic.R;
import com.dallatec.comic.dialog.MonthRewardDialog;
import com.dallatec.comic.dialog.SendTicketSuccessDialog;
import com.dallatec.comic.ui.details.activity.MonthlyTicketListActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A comic's monthly-ticket ranking, buying tickets with coins and voting them.
 */
public class MonthlyTicketTest extends DetailsAppTest {

    private boolean dialogShown(Class<?> type) {
        for (android.app.Dialog dialog : host.dialogs()) {
            // Matches subclasses too, since isInstance is used rather than an exact class compare.
            if (type.isInstance(dialog)) {
                return true;
            }
        }
        return false;
    }

    private void ranking(int balance, int tickets) {
        ConfigService.saveValue("vote_monthly_tickets", "[{\"name\":\"ONE\",\"amount\":\"1\"},{\"name\":\"FIVE\",\"amount\":\"5\"}]");
        ConfigService.saveValue("monthly_ticket_products", "[{\"name\":\"T3\",\"amount\":\"3\",\"bi\":\"100\"}]");
        // balance is the coin count and monthlyTicketCount the user's tickets. The empty products
        // list leaves the saved monthly_ticket_products as the offer shown as 100漫币.
        reply("v1/comic/monthly-ticket/ranking.json", "{\"balance\":" + balance + ",\"monthlyTicketCount\":" + tickets + ",\"products\":[],"
                + "\"comic\":{\"name\":\"星河旅人\",\"ranking\":3,\"differCount\":12,\"monthlyTicketCount\":90},"
                + "\"me\":{\"ranking\":\"\",\"monthlyTicketCount\":0},"
                + "\"list\":[{\"id\":5,\"name\":\"小鱼\",\"monthlyTicketCount\":30,\"ranking\":1}]}");
    }

    @Test
    public void tooFewCoinsOpensRecharge() {
        // 50 coins are below T3's price of 100, so tapping the offer opens recharge and no buy
        // request is sent.
        ranking(50, 0);
        openDetails(0);
        tap("月票");
        host.run(1000);
        clickId(R.id.tv_throw_monthly_ticket);
        clickId(R.id.tv_send_ticket);
        tap("100漫币");
        assertTrue(host.texts().toString(), host.texts().contains("立即充值"));
        assertTrue(sent("v1/buy/monthly-ticket.json").isEmpty());
    }

    @Test
    public void withoutVoteOptionsSendDoesNothing() {
        ranking(150, 2);
        // With an empty vote option list, send has nothing to vote with, and no vote request goes
        // out.
        ConfigService.saveValue("vote_monthly_tickets", "[]");
        openDetails(0);
        tap("月票");
        host.run(1000);
        clickId(R.id.tv_throw_monthly_ticket);
        clickId(R.id.tv_send_ticket);
        assertTrue(sent("v1/comic/monthly-ticket/vote.json").isEmpty());
    }

    @Test
    public void refusedBuyAndVoteShowTheReason() {
        ranking(150, 2);
        openDetails(0);
        tap("月票");
        host.run(1000);
        clickId(R.id.tv_throw_monthly_ticket);
        // The refusal's msg is toasted, and the progress overlay must be hidden again afterwards.
        host.server.put("v1/comic/monthly-ticket/vote.json", "{\"code\":1,\"msg\":\"投票已结束\",\"data\":null}");
        clickId(R.id.tv_send_ticket);
        host.run(500);
        assertEquals("投票已结束", toast());
        assertEquals(android.view.View.GONE, current().findViewById(R.id.rl_progress).getVisibility());

        // Choosing 5 tickets while holding 2 makes send open the buy panel, whose purchase is then
        // refused the same way.
        tap("5月票");
        clickId(R.id.tv_send_ticket);
        host.server.put("v1/buy/monthly-ticket.json", "{\"code\":1,\"msg\":\"漫币不足\",\"data\":null}");
        tap("100漫币");
        host.run(500);
        assertEquals("漫币不足", toast());
        assertEquals(android.view.View.GONE, current().findViewById(R.id.rl_progress).getVisibility());
    }

    @Test
    public void rankingBuyAndVote() {
        ranking(150, 2);
        openDetails(0);
        tap("月票");
        host.run(1000);
        assertTrue(current() instanceof MonthlyTicketListActivity);
        assertEquals("7", sent("v1/comic/monthly-ticket/ranking.json").get(0).params.get("comicId"));
        assertEquals("MONTH", sent("v1/comic/monthly-ticket/ranking.json").get(0).params.get("type"));
        assertTrue(host.texts().toString(), host.texts().contains("小鱼"));
        assertTrue(host.texts().contains("距上一名：12张月票"));
        // The loading text must be gone once the ranking reply has been shown.
        assertFalse(host.texts().toString(), host.texts().contains("加载中..."));

        clickId(R.id.tv_throw_monthly_ticket);
        tap("5月票");
        // 5 tickets wanted with 2 held, so the panel shows that tickets are short.
        assertTrue(host.texts().contains("月票不足"));
        clickId(R.id.tv_send_ticket);
        assertTrue(host.texts().contains("购买月票"));

        // After buying 3, the user holds 5 tickets and 50 coins, which is enough for the FIVE
        // vote.
        reply("v1/buy/monthly-ticket.json", "{\"balance\":50,\"monthlyTicketCount\":5,\"buyAmount\":3,\"product\":\"T3\"}");
        tap("100漫币");
        host.run(500);
        assertEquals("T3", sent("v1/buy/monthly-ticket.json").get(0).params.get("product"));
        assertTrue(dialogShown(MonthRewardDialog.class));
        // The reward dialog is dismissed so that send is clicked on the panel again.
        host.dialogs().get(0).dismiss();

        reply("v1/comic/monthly-ticket/vote.json", "{\"balance\":50,\"monthlyTicketCount\":0}");
        clickId(R.id.tv_send_ticket);
        host.run(500);
        {
            com.dallatec.comic.stub.StubServer.Request vote = sent("v1/comic/monthly-ticket/vote.json").get(0);
            assertEquals("COMIC", vote.params.get("type"));
            assertEquals("7", vote.params.get("objectId"));
            // The earlier 5月票 choice is sent as voteType FIVE.
            assertEquals("FIVE", vote.params.get("voteType"));
        }
        assertTrue(dialogShown(SendTicketSuccessDialog.class));
    }
}
