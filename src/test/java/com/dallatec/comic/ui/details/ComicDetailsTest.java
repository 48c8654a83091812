/*
 * Opens comic 7's details and checks the page content, a collect and an uncollect through the
 * shelf endpoints, and that continue-reading starts the reader at the last-read chapter. The
 * second test shows that collecting while signed out opens the login dialog and sends nothing. It
 * also shows that a refused collect with code 1 keeps the button on 收藏 and toasts the server's
 * message.
 */
package com.dallatec.comic.ui.details;

import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.read.ReaderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comic details page, collect and uncollect, continue reading.
 */
public class ComicDetailsTest extends DetailsAppTest {

    @Test
    public void showsCollectsAndContinuesReading() {
        openDetails(1);
        assertEquals(1, sent("v1/comic/7/details.json").size());
        assertTrue(host.texts().toString(), host.texts().contains("星河旅人"));
        assertTrue(host.texts().contains("冒险"));
        assertTrue(host.texts().contains("第2话 归途"));

        // The reply body is an empty JSON string. Only the request count and the label change are
        // checked.
        reply("v1/accounts/record/shelf/collect/7/action.json", "\"\"");
        clickText("收藏");
        host.run(500);
        assertEquals(1, sent("v1/accounts/record/shelf/collect/7/action.json").size());
        assertTrue(host.texts().contains("已收藏"));

        reply("v1/accounts/record/shelf/comics/del.json", "\"\"");
        clickText("已收藏");
        host.run(500);
        // Uncollect goes to the shelf delete endpoint, with comic 7 as comicIds.
        assertEquals("7", sent("v1/accounts/record/shelf/comics/del.json").get(0).params.get("comicIds"));
        assertTrue(host.texts().contains("收藏"));

        findText("继续阅读").performClick();
        android.content.Intent reader = shadowOf(host.app()).peekNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        // 71 and 3 come from COMIC's lastReadingChapter id and moveBackCount.
        assertEquals(71, reader.getIntExtra("intent_reader_chapterId", 0));
        assertEquals(3, reader.getIntExtra("intent_reader_previously", 0));
        // Lets ButterKnife's click debouncer enable clicks again (its flag is static).
        host.run(100);
    }

    @Test
    public void collectNeedsLoginAndKeepsStateOnRefusal() {
        reply("v1/comic/7/details.json", COMIC);
        // The page is started without loggedIn(), so the collect click must route to the login
        // dialog.
        ComicDetailsActivity.start(startHome(), 7, 1);
        host.run(1500);
        findText("收藏").performClick();
        assertEquals(LoginDialogActivity.class.getName(), shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sent("v1/accounts/record/shelf/collect/7/action.json").isEmpty());
        // The same debouncer wait as above, before the next click.
        host.run(100);

        loggedIn();
        // put installs a full envelope: a refusal with code 1 whose msg becomes the toast.
        host.server.put("v1/accounts/record/shelf/collect/7/action.json", "{\"code\":1,\"msg\":\"该漫画已下架\",\"data\":null}");
        findText("收藏").performClick();
        host.run(500);
        assertEquals(1, sent("v1/accounts/record/shelf/collect/7/action.json").size());
        assertTrue(host.texts().contains("收藏"));
        assertEquals("该漫画已下架", toast());
    }
}
