/*
 * Exercises the shelf tab of HomeActivity: listing collected comics, selecting and deleting them,
 * the prompt shown when signed out, and a delete the server refuses. The static tap helper is
 * shared with HistoryTest, because findText returns the text view while the click listener sits on
 * one of its ancestors. Each test registers replies, opens home, taps the shelf tab, then checks
 * the sent requests and the texts that can be found.
 */
package com.dallatec.comic.ui.home.shelf;

import android.view.View;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.login_register.full.login.CodeLoginActivity;
import com.dallatec.comic.ui.rank.RankingListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The collected comics on the shelf tab, and removing one.
 */
public class CollectionTest extends AppTest {

    /**
     * Taps a shown text the way a finger does: the nearest view around it that listens for
     * clicks takes the tap (a tab item, a list row).
     */
    public static void tap(View view) {
        // The given view must have a clickable view at or above it, because the climb has no other
        // stopping point.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void showsTheShelfAndRemovesASelectedComic() {
        loggedIn();
        reply("v2/accounts/record/shelf/comics.json", "{\"shelfItem\":{\"haveNext\":false,\"list\":["
                + "{\"id\":7,\"name\":\"Sea Wind\",\"chapterCount\":40},{\"id\":8,\"name\":\"Iron Road\",\"chapterCount\":9}]}}");
        reply("v1/accounts/record/shelf/comics/del.json", "\"\"");
        startHome();
        tap(findText("书架"));
        host.run(1000);
        // The progress text takes its total of 40 from Sea Wind's chapterCount in the reply.
        assertNotNull(findText("1话/40话"));
        // The shelf list is requested starting from page 1.
        assertEquals("1", sent("v2/accounts/record/shelf/comics.json").get(0).params.get("page"));

        clickId(R.id.tv_operation);
        tap(findText("Iron Road"));
        // The delete label counts the selection: one selected comic gives 删除(1).
        clickText("删除(1)");
        host.run(500);
        // comicIds carries 8, the id of Iron Road.
        assertEquals("8", sent("v1/accounts/record/shelf/comics/del.json").get(0).params.get("comicIds"));
        assertNull(findText("Iron Road"));
        assertNotNull(findText("Sea Wind"));
    }

    @Test
    public void signedOutSeesALoginPrompt() {
        startHome();
        tap(findText("书架"));
        host.run(500);
        clickText("立即登录");
        // With no earlier account, the login starts at the SMS code page.
        assertTrue(current() instanceof CodeLoginActivity);
    }

    @Test
    public void aRefusedDeleteKeepsTheComicsAndAnEmptiedShelfLeadsToTheRankings() {
        loggedIn();
        reply("v2/accounts/record/shelf/comics.json", "{\"shelfItem\":{\"haveNext\":false,\"list\":["
                + "{\"id\":7,\"name\":\"Sea Wind\"},{\"id\":8,\"name\":\"Iron Road\"}]}}");
        // This body carries its own code and msg instead of plain data, so the delete is answered
        // as refused.
        host.server.put("v1/accounts/record/shelf/comics/del.json", "{\"code\":10001,\"msg\":\"refused\",\"data\":null}");
        startHome();
        tap(findText("书架"));
        host.run(500);
        clickId(R.id.tv_operation);
        clickText("全选");
        clickText("删除(2)");
        host.run(500);
        // After the refusal, both comics stay listed.
        assertNotNull(findText("Sea Wind"));

        // Replacing the reply makes the second attempt succeed; the selection is kept, so the
        // label still reads 删除(2).
        reply("v1/accounts/record/shelf/comics/del.json", "\"\"");
        clickText("删除(2)");
        host.run(500);
        // get(1) is the second delete request; with everything selected, the ids are joined as 7,8
        // in list order.
        assertEquals("7,8", sent("v1/accounts/record/shelf/comics/del.json").get(1).params.get("comicIds"));
        // Once the shelf is empty, its empty view offers the way to the rankings.
        clickText("去看看");
        assertTrue(current() instanceof RankingListActivity);
    }
}
