/*
 * Checks three Mine page entries in an environment with no app store and no WeChat: rating shows a
 * toast and no mission request, the blind box shows a toast, and lucky flip opens a web page.
 */
package com.dallatec.comic.ui.home.mine.mine;

import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.ui.home.mine.MineAppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rate the app with no store installed; the lucky-flip page; the blind box without WeChat.
 */
public class RateAndGamesTest extends MineAppTest {

    @Test
    public void rateLuckyFlipAndBlindBox() {
        // The two lottery flags are set so that the lucky-flip and blind-box entries appear.
        openMine("{\"me\":{\"id\":1024,\"name\":\"小明\"},\"cardLottery\":true,\"boxLottery\":true}");
        clickText("去好评");
        assertTrue(host.texts().contains("喜欢我们吗？给个好评鼓励一下吧~"));
        clickText("好评");
        host.run(500);
        assertEquals(host.app().getString(R.string.have_no_app_store), toast());
        // When no store can be opened, the rating mission is not reported as finished.
        assertTrue(sent("v1/welfare/mission/give-app-score-finished.json").isEmpty());
        clickText("盲盒");
        assertEquals(host.app().getString(R.string.wx_not_install), toast());
        clickText("幸运翻牌");
        assertTrue(current() instanceof BaseWebActivity);
        // The web page's URL is passed in the web_url extra.
        assertTrue(current().getIntent().getStringExtra("web_url").endsWith("/app/cardGame"));
    }
}
