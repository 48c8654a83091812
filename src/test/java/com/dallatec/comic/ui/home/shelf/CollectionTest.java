package com.dallatec.comic.ui.home.shelf;

import android.view.View;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * J11: the collected comics on the shelf tab, and removing one.
 */
public class CollectionTest extends AppTest {

    /**
     * Taps a shown text the way a finger does: the nearest view around it that listens for
     * clicks takes the tap (a tab item, a list row).
     */
    public static void tap(View view) {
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
        assertNotNull(findText("1话/40话"));
        assertEquals("1", sent("v2/accounts/record/shelf/comics.json").get(0).params.get("page"));

        clickId(R.id.tv_operation);
        tap(findText("Iron Road"));
        clickText("删除(1)");
        host.run(500);
        assertEquals("8", sent("v1/accounts/record/shelf/comics/del.json").get(0).params.get("comicIds"));
        assertNull(findText("Iron Road"));
        assertNotNull(findText("Sea Wind"));
    }
}
