/*
 * Puts a share code on the clipboard, launches the app as a returning user, and waits for it to
 * reach home and act on the code. A STRONGEST code carrying comicId "8" opens that comic's details
 * with the int extra 8. A DOWNLOAD code with a url opens the web page titled 活动 and leaves the
 * clipboard empty.
 */
package com.dallatec.comic.ui.init;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.util.ClipboardUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A share code on the clipboard opens its content once home is shown.
 */
public class ClipboardShareTest extends AppTest {

    @Test
    public void comicCodeOpensTheComic() {
        ClipboardUtils.copyText(host.app(), "{\"type\":\"STRONGEST\",\"ezmInfo\":{\"comicId\":\"8\"}}");
        returningUser();
        host.launch();
        host.run(3000);
        assertTrue(current() instanceof ComicDetailsActivity);
        assertEquals(8, current().getIntent().getIntExtra("comicId", 0));
    }

    @Test
    public void activityCodeOpensThePageAndIsCleared() {
        ClipboardUtils.copyText(host.app(), "{\"type\":\"DOWNLOAD\",\"ezmInfo\":{\"url\":\"https://h5.example/a.html\"}}");
        returningUser();
        host.launch();
        host.run(3000);
        assertTrue(current() instanceof BaseWebActivity);
        assertEquals("活动", current().getIntent().getStringExtra("web_title"));
        assertEquals("", ClipboardUtils.getText(host.app()).toString());
    }
}
