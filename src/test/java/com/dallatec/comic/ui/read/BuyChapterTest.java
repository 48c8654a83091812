/*
 * Opens chapter 70 of comic 7 with a browse reply whose code 70001 carries purchase data instead
 * of pages, so the reader shows the buy panel; each test drives one action there. The same browse
 * path serves the single-chapter purchase, so its request list holds both the opening and the buy.
 */
package com.dallatec.comic.ui.read;

import com.dallatec.comic.constant.SettingConfig;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.home.mine.buy.PayActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A locked chapter's buy panel: buy it, buy the rest, cancel auto-buy, recharge. The
 * stand-in keeps the chapter locked, so the panel stays.
 */
public class BuyChapterTest extends ReaderTest {

    /**
     * openLocked reads this while building the reply, so a test must set it before calling; the
     * sideways test sets 2.
     */
    int comicType = 1;

    ReaderActivity openLocked(int balance, boolean autoBuy) throws Exception {
        // The chapter costs 30, the two remaining chapters drop from 60 to 50, and there is one
        // product of 600 coins; balance and autoBuy come from the arguments.
        host.server.put("v4/comic/chapter/7/70/browse.json", "{\"code\":70001,\"msg\":\"buy\",\"data\":{\"balance\":" + balance
                + ",\"autoBuy\":" + autoBuy
                + ",\"comic\":{\"id\":7,\"name\":\"海边\",\"type\":" + comicType + ",\"collected\":true},\"chapter\":{\"id\":70,\"name\":\"第70话\",\"price\":30},"
                + "\"buyChapters\":{\"chapterIds\":[70,71],\"originalPrice\":60,\"presentPrice\":50},"
                + "\"products\":[{\"product\":\"P6\",\"bi\":600,\"money\":6.0}]}}");
        loggedIn();
        guidesSeen();
        return openReader();
    }

    @Test
    public void cancelsAutoBuyThenBuysTheChapter() throws Exception {
        reply("v1/accounts/comic/auto-buy/set.json", "\"\"");
        ReaderActivity reader = openLocked(100, true);
        tapText("自动购买下一话");
        clickText("确定");
        assertEquals("7", sent("v1/accounts/comic/auto-buy/set.json").get(0).params.get("comicId"));

        tapText("立即支付");
        // Index 0 is the browse call that opened the reader; index 1 is the purchase.
        StubServer.Request buy = sent("v4/comic/chapter/7/70/browse.json").get(1);
        assertEquals("SINGLE", buy.params.get("buyType"));
        assertEquals("false", buy.params.get("useTicket"));
        assertEquals(2, reader.readerAdapter.getData().get(0).getItemType());
    }

    @Test
    public void aLockedChapterWithoutImagesPagesSideways() throws Exception {
        // Horizontal paging combined with comic type 2 must still show the panel, even though the
        // locked reply has no images.
        SettingConfig.setScreenState(SettingConfig.HORIZONTAL_SCREEN);
        comicType = 2;
        openLocked(100, false);
        // The texts on screen are passed as the message, showing what appeared instead if the
        // panel is missing.
        assertTrue(host.texts().toString(), host.texts().contains("立即支付"));
    }

    @Test
    public void buysTheRemainingChapters() throws Exception {
        openLocked(100, false);
        tapText("购买剩余2章节");
        tapText("立即支付");
        StubServer.Request rest = sent("v2/comic/7/buy/chapters.json").get(0);
        // chapterIds goes out as the JSON array taken from buyChapters.
        assertEquals("[70,71]", rest.params.get("chapterIds"));
        assertEquals("SINGLE", rest.params.get("buyType"));
    }

    @Test
    public void rechargesWhenTheBalanceIsShort() throws Exception {
        // A balance of 10 is below the price of 30, so the panel offers a recharge instead.
        openLocked(10, false);
        tapText("余额不足，去充值");
        tapText("600漫币");
        tapText("立即充值");
        assertTrue(current() instanceof PayActivity);
        assertEquals(70, current().getIntent().getIntExtra("chapter_id", 0));
        // PayActivity gets the chapter id and a from-reader flag.
        assertTrue(current().getIntent().getBooleanExtra("is_from_read", false));
    }
}
