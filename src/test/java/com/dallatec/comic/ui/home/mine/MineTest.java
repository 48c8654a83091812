/*
 * Drives the Mine tab through MineAppTest's helpers and checks what it shows, what it requests,
 * what it saves in ConfigService and which screen a click opens. Each test registers its stubbed
 * replies before the home screen starts, so they are in place when the page loads. The first test
 * covers a signed-in account and a recent comic, the second the "最近浏览" entry, and the third a user
 * who never signed in.
 */
package com.dallatec.comic.ui.home.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.login_register.full.login.CodeLoginActivity;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The Mine page shows the account, and a recently read comic opens in the reader; its
 * entries ask a signed-out user to log in; "最近浏览" opens the shelf on its history page.
 */
public class MineTest extends MineAppTest {

    @Test
    public void showsTheAccountAndResumesARecentComic() {
        // The history entry was last read at serial number 5 of 20 chapters, in the chapter with
        // id 71; the page is expected to show "5话/20话" from these two fields and to resume at id
        // 71.
        reply("v1/accounts/record/history/comics.json", "{\"list\":[{\"id\":7,\"name\":\"海贼\",\"chapterCount\":20,"
                + "\"lastReadingChapter\":{\"id\":71,\"serialNumber\":5}}]}");
        // Besides the name, this account reply carries a mobile number, two interest tags and a
        // top-up title, and each of them is checked below.
        openMine("{\"me\":{\"id\":1024,\"name\":\"小明\",\"birth\":86400000},\"mobile\":\"13800000000\","
                + "\"interestTags\":[\"热血\",\"搞笑\"],\"topUpTitle\":\"首充送50\"}");
        assertTrue(host.texts().toString(), host.texts().contains("小明"));
        assertTrue(host.texts().contains("首充送50"));
        assertTrue(host.texts().contains("5话/20话"));
        // The recent list asks the server for at most ten items.
        assertEquals("10", sent("v1/accounts/record/history/comics.json").get(0).params.get("pageSize"));
        assertEquals("13800000000", ConfigService.getStringValue("user_phone"));
        // The saved tags are joined with a space after each one, so the two tags become "热血 搞笑 "
        // with a trailing space.
        assertEquals("热血 搞笑 ", ConfigService.getStringValue("intesting_label"));
        // clickRow climbs from the title text to the nearest ancestor with a click listener, which
        // is the whole list row.
        clickRow("海贼");
        assertTrue(current() instanceof ReaderActivity);
        Intent intent = current().getIntent();
        // The reader gets the comic id and the last read chapter id as intent extras.
        assertEquals(7, intent.getIntExtra("intent_reader", 0));
        assertEquals(71, intent.getIntExtra("intent_reader_chapterId", 0));
    }

    @Test
    public void latelyLookOpensTheShelfOnItsHistoryPage() {
        // This history item has no lastReadingChapter, because only the shelf's page is checked
        // here.
        reply("v1/accounts/record/history/comics.json", "{\"list\":[{\"id\":7,\"name\":\"海贼\",\"chapterCount\":20}]}");
        HomeActivity home = openMine(ME);
        clickText("最近浏览");
        // The shelf opens as a fragment inside the same HomeActivity, not as a new activity, and
        // its ViewPager is expected on index 1.
        assertSame(home, current());
        Fragment shelf = home.getSupportFragmentManager().findFragmentByTag("shelfFragment");
        assertTrue(shelf.isVisible());
        assertEquals(1, ((ViewPager) shelf.getView().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aSignedOutUserIsAskedToLogIn() {
        // Unlike openMine, this test never calls loggedIn(), and the account info reply is an
        // empty object.
        reply("v1/accounts/info.json", "{}");
        HomeActivity home = startHome();
        home.tabView.getViewList().get(HomeActivity.SWITCH_MINE).performClick();
        host.run(1000);
        assertTrue(host.texts().toString(), host.texts().contains("点我登录"));
        // A wallet click from a signed-out page leads to login instead of the wallet.
        clickText("我的钱包");
        // With no earlier account on the device, the login goes straight to the SMS code page.
        assertTrue(current() instanceof CodeLoginActivity);
    }
}
