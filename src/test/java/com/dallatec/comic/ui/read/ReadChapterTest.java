/*
 * Opens chapter 70 of comic 7 and checks its first browse request, adapter items, title and saved
 * last chapter. It then uses the menu to switch quality and to jump to chapter 71 through the
 * catalogue. The reading-time report is checked after the switch, and going back saves chapter 71
 * at location 0.
 */
package com.dallatec.comic.ui.read;

import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Read a chapter, its catalogue drawer, settings, the saved position and the reading time.
 */
public class ReadChapterTest extends ReaderTest {

    @Test
    public void readsPagesAndUsesTheMenu() throws Exception {
        reply("v4/comic/chapter/7/70/browse.json", chapter(70, ""));
        reply("v4/comic/chapter/7/71/browse.json", chapter(71, ""));
        reply("v1/comic/7/catalogs.json", "{\"chapterCount\":2,\"catalogs\":[{\"id\":70,\"name\":\"第70话\"},{\"id\":71,\"name\":\"第71话\"}]}");
        loggedIn();
        guidesSeen();
        // The reading timer is seeded with 59000 before the reader opens; its report is checked
        // only after the chapter switch.
        ConfigService.saveValue("reader_timer_start_num", 59000L);
        ReaderActivity reader = openReader();
        // The reader's own opening of the chapter is not sent as a preload.
        assertEquals("false", sent("v4/comic/chapter/7/70/browse.json").get(0).params.get("preload"));
        assertEquals(3, reader.readerAdapter.getData().size());
        assertEquals("第70话", ((TextView) reader.findViewById(R.id.tv_comic_title)).getText().toString());
        assertEquals(70, ConfigService.getIntValue("last_chapter_id"));

        tap(reader.findViewById(R.id.recyclerView));
        tapText("设置");
        tapText("流畅");
        // The 流畅 option saves quality 0.
        assertEquals(0, ConfigService.getIntValue("quality_config"));

        tap(reader.findViewById(R.id.recyclerView));
        tapText("目录");
        clickRow("第71话");
        // Choosing the catalogue row fetches chapter 71 once.
        assertEquals(1, sent("v4/comic/chapter/7/71/browse.json").size());

        StubServer.Request time = sent("v1/report/comic-reading-time.json").get(0);
        assertEquals("7", time.params.get("comicId"));

        back(reader);
        StubServer.Request save = sent("v1/accounts/read/location/save.json").get(0);
        assertEquals("71", save.params.get("chapterId"));
        // Back saves the chapter now shown, 71, at location 0.
        assertEquals("0", save.params.get("location"));
    }
}
