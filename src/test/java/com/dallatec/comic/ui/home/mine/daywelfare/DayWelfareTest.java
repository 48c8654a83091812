/*
 * Opens the day welfare screen from the Mine page with one stubbed gift with id 11 and checks
 * receiving it. A successful reply turns the receive button into a read button. A refused reply
 * shows the server's message and leaves the button as it was.
 */
package com.dallatec.comic.ui.home.mine.daywelfare;

import com.dallatec.comic.ui.home.mine.MineAppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Day welfare: today's gifts, receive one.
 */
public class DayWelfareTest extends MineAppTest {

    @Test
    public void receivesTodaysGift() {
        reply("v1/day-gifts/center.json", "{\"dayGifts\":{\"list\":[{\"id\":11,\"comicId\":7,\"comicName\":\"海贼\","
                + "\"recommend\":\"热血冒险\",\"cardCount\":2}]}}");
        // The receive call replies with null data, and the test still expects a success toast.
        reply("v1/day-gifts/11/received.json", "null");
        openMine(ME);
        clickText("每日福利");
        assertTrue(current() instanceof DayWelfareActivity);
        // The gift's cardCount of 2 is expected to show as "阅读卡：2张".
        assertTrue(host.texts().toString(), host.texts().contains("阅读卡：2张"));
        assertTrue(host.texts().contains("海贼"));
        clickText("立即领取");
        host.run(500);
        // One click sends one receive request, to the path built from the gift id.
        assertEquals(1, sent("v1/day-gifts/11/received.json").size());
        assertEquals("领取成功", toast());
        assertTrue(host.texts().contains("立即阅读"));
    }

    @Test
    public void aRefusedGiftStaysToReceive() {
        reply("v1/day-gifts/center.json", "{\"dayGifts\":{\"list\":[{\"id\":11,\"comicId\":7,\"comicName\":\"海贼\",\"cardCount\":2}]}}");
        // The whole body is put here so the error code and message reach the app, and the message
        // becomes the toast.
        host.server.put("v1/day-gifts/11/received.json", "{\"code\":10001,\"msg\":\"今日已领完\"}");
        openMine(ME);
        clickText("每日福利");
        clickText("立即领取");
        host.run(500);
        assertEquals("今日已领完", toast());
        // After a refusal the button still offers to receive the gift.
        assertTrue(host.texts().contains("立即领取"));
    }
}
