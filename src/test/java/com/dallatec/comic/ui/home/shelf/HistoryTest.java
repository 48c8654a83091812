/*
 * Covers the history page of the shelf tab, reached by tapping the shelf tab and then 历史, reusing
 * CollectionTest.tap. The first test lists two comics, deletes one through edit mode and resumes
 * the other in the reader. The second shows that a comic with no lastReadingChapter resumes on its
 * details page instead.
 */
package com.dallatec.comic.ui.home.shelf;

import android.content.Intent;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.read.ReaderActivity;

import org.junit.Test;

import static com.dallatec.comic.ui.home.shelf.CollectionTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The reading history on the shelf's second page: view, delete, resume.
 */
public class HistoryTest extends AppTest {

    @Test
    public void showsHistoryDeletesOneAndResumesAnother() {
        loggedIn();
        reply("v1/accounts/record/history/comics.json", "{\"haveNext\":false,\"list\":["
                + "{\"id\":7,\"name\":\"Sea Wind\",\"chapterCount\":40,\"lastReadingChapter\":{\"id\":705,\"name\":\"Storm\",\"serialNumber\":5}},"
                + "{\"id\":8,\"name\":\"Iron Road\",\"chapterCount\":9,\"finished\":true}]}");
        reply("v1/accounts/record/history/comics/del.json", "\"\"");
        startHome();
        tap(findText("书架"));
        host.run(300);
        clickText("历史");
        host.run(500);
        // Sea Wind's lastReadingChapter supplies serialNumber 5 and the name Storm for this line;
        // Iron Road's finished flag and chapterCount 9 produce the next one.
        assertTrue(host.texts().contains("阅读至第5话  Storm"));
        assertTrue(host.texts().contains("[已完结]共9话"));

        clickId(R.id.tv_operation);
        tap(findText("Iron Road"));
        clickText("删除(1)");
        host.run(500);
        assertEquals("8", sent("v1/accounts/record/history/comics/del.json").get(0).params.get("comicIds"));
        assertNull(findText("Iron Road"));

        // Only Sea Wind is left, so this is its resume button.
        clickText("继续阅读");
        Intent intent = current().getIntent();
        assertTrue(current() instanceof ReaderActivity);
        // The reader receives comic id 7 and the chapter id 705 from lastReadingChapter, not the
        // serial number 5.
        assertEquals(7, intent.getIntExtra("intent_reader", 0));
        assertEquals(705, intent.getIntExtra("intent_reader_chapterId", 0));
    }

    @Test
    public void aComicWithoutAReadChapterResumesOnItsDetails() {
        loggedIn();
        reply("v1/accounts/record/history/comics.json", "{\"haveNext\":false,\"list\":["
                + "{\"id\":8,\"name\":\"Iron Road\",\"chapterCount\":9}]}");
        startHome();
        tap(findText("书架"));
        host.run(300);
        clickText("历史");
        host.run(500);

        clickText("继续阅读");
        assertTrue(current() instanceof ComicDetailsActivity);
        assertEquals(8, current().getIntent().getIntExtra("comicId", 0));
    }
}
