/*
 * Checks the reader's first-run notices and its region block. Opening chapter 70 with no guides
 * stored shows the gesture notice, and each tap after that hides one step, brings up the next
 * guide and reports one visit for it. An error code in the chapter reply shows a notice whose
 * confirm closes the reader.
 */
package com.dallatec.comic.ui.read;

import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The first reader's gesture notice and menu guide, and the notice for a comic blocked where
 * the user is.
 */
public class ReaderNoticeTest extends ReaderTest {

    @Test
    public void firstReadShowsTheGestureNoticeThenTheGuide() throws Exception {
        // Empty extra gives the plain two-page chapter.
        reply("v4/comic/chapter/7/70/browse.json", chapter(70, ""));
        ReaderActivity reader = openReader();
        View notice = reader.findViewById(R.id.vrn_notice);
        assertTrue(notice.isShown());
        // The flag is stored while the notice is still up, so a later opening skips the notice.
        assertTrue(ConfigService.getBooleanValue("vertical_reader_notice", false));
        tapText("点击中间 呼出菜单");
        assertEquals(View.GONE, notice.getVisibility());
        assertEquals(1, sent("v1/config/STRIP_COMIC/guide-page/visit.json").size());

        // A tap at the middle of the page list brings up the first menu guide.
        tap(reader.findViewById(R.id.recyclerView));
        assertTrue(host.texts().contains("点这里可以发弹幕、写评论哦"));
        assertEquals(1, sent("v1/config/READ_BARRAGE_HOME/guide-page/visit.json").size());
        tapText("点这里可以发弹幕、写评论哦");
        assertTrue(host.texts().contains("点这里刷新当前屏幕的弹幕"));
        assertEquals(1, sent("v1/config/BARRAGE_PAGE/guide-page/visit.json").size());
        tapText("点这里刷新当前屏幕的弹幕");
        assertTrue(findText("点这里刷新当前屏幕的弹幕") == null);
    }

    @Test
    public void aBlockedComicClosesTheReader() throws Exception {
        // The whole body, with its own error code and null data, goes on the server as is.
        host.server.put("v4/comic/chapter/7/70/browse.json", "{\"code\":30003,\"msg\":\"blocked\",\"data\":null}");
        ReaderActivity reader = openReader();
        assertTrue(host.texts().contains("由于版权原因，当前地区暂不支持阅读该漫画"));
        clickText("确定");
        assertTrue(reader.isFinishing());
    }
}
