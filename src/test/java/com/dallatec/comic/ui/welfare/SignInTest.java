/*
 * Opens the check-in page from Mine and checks the streak and today's slot. It then signs in and
 * checks the reward and an account refresh.
 */
package com.dallatec.comic.ui.welfare;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.MineAppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Daily check-in from the Mine page.
 */
public class SignInTest extends MineAppTest {

    @Test
    public void signsInAndShowsTheReward() {
        // numberOfTimes 2 is shown as 已连续签到2天.
        reply("v1/check-in/center.json", "{\"numberOfTimes\":2,\"checkInItems\":[{\"sequence\":1,\"checkInStatus\":2,\"desc\":\"10能量\",\"type\":9},"
                + "{\"sequence\":2,\"checkInStatus\":2,\"desc\":\"10能量\",\"type\":9},{\"sequence\":3,\"checkInStatus\":1,\"desc\":\"阅读卡\",\"type\":7}]}");
        reply("v1/check-in/action.json", "{\"rewards\":[{\"title\":\"阅读卡\",\"amount\":1,\"type\":7}]}");
        openMine(ME);
        // Counts account info requests before signing in; a higher count afterwards means the
        // account was loaded again.
        int infos = sent("v1/accounts/info.json").size();
        clickId(R.id.ivSignIn);
        host.run(500);
        assertTrue(host.texts().toString(), host.texts().contains("已连续签到2天"));
        assertTrue(host.texts().contains("今天"));
        clickText("立即签到");
        host.run(500);
        assertEquals(1, sent("v1/check-in/action.json").size());
        // The reward's title and amount are shown as 阅读卡*1.
        assertTrue(host.texts().toString(), host.texts().contains("阅读卡*1"));
        assertTrue(sent("v1/accounts/info.json").size() > infos);
    }
}
