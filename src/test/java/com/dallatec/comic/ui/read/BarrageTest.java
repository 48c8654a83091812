/*
 * Reader tests for barrages on chapter 70 of comic 7. The first test plays the stubbed barrage,
 * opens its comment panel, likes and deletes it, then turns barrages off from the menu. The second
 * types a new barrage, places it and checks the publish request. Both rely on ReaderTest's helpers
 * to log in, mark the guides as seen and open the reader.
 */
package com.dallatec.comic.ui.read;

import android.view.View;
import android.widget.EditText;

import com.dallatec.comic.R;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Play the pages' barrages, open one (like, delete), switch barrages off, send one.
 */
public class BarrageTest extends ReaderTest {

    @Test
    public void playsOpensAndHidesBarrages() throws Exception {
        reply("v4/comic/chapter/7/70/browse.json", chapter(70, ""));
        // One barrage, id 5, sits at location 0 of chapter 70; its id reappears in the comment
        // list and delete paths.
        reply("v1/barrage/list.json", "[{\"chapterId\":70,\"location\":0,\"items\":[{\"id\":5,\"text\":\"好看\","
                + "\"x\":0.1,\"y\":0.1,\"praiseCount\":\"1\",\"replyCount\":\"0\",\"user\":{\"id\":1024,\"name\":\"我\"}}]}]");
        reply("v1/comment/list.json", "{\"comments\":{\"list\":[]}}");
        reply("v1/barrage/barrage/5/del.json", "{}");
        loggedIn();
        guidesSeen();
        ReaderActivity reader = openReader();
        tapText("3");
        StubServer.Request list = sent("v1/barrage/list.json").get(0);
        assertEquals("7", list.params.get("comicId"));
        // The list request carries the comic id, and its barrageQuery starts with
        // chapterId-location, 70-0 here.
        assertTrue(list.params.get("barrageQuery").startsWith("70-0"));

        tapText("好看");
        // Opening a barrage loads its comments with objectType BARRAGE and the barrage's id.
        assertEquals("BARRAGE", sent("v1/comment/list.json").get(0).params.get("objectType"));
        assertEquals("5", sent("v1/comment/list.json").get(0).params.get("objectId"));
        tap(reader.findViewById(R.id.llZan));
        // No reply is stubbed for the like; only the request it sends is checked.
        assertEquals("BARRAGE", sent("v2/praise/action.json").get(0).params.get("objectType"));
        tapText("删除");
        assertEquals(1, sent("v1/barrage/barrage/5/del.json").size());
        // After the delete, the barrage comment panel is no longer shown.
        assertFalse(reader.findViewById(R.id.barrageCommentListContainer).isShown());

        tap(reader.findViewById(R.id.recyclerView));
        tap(reader.findViewById(R.id.ll_barrage_switch));
        // Reading with a default of true means the check fails unless false was actually saved.
        assertFalse(ConfigService.getBooleanValue("BARRAGE_IS_OPEN", true));
        assertEquals(View.GONE, reader.findViewById(R.id.ll_barrage_open2).getVisibility());
    }

    @Test
    public void sendsABarrageOntoAPage() throws Exception {
        reply("v4/comic/chapter/7/70/browse.json", chapter(70, ""));
        loggedIn();
        guidesSeen();
        // user_level is saved before openReader, so the reader sees level 3 from the start.
        ConfigService.saveValue("user_level", 3);
        ReaderActivity reader = openReader();
        tap(reader.findViewById(R.id.recyclerView));
        tapText("发弹幕");
        EditText input = (EditText) host.dialogs().get(0).findViewById(R.id.et_input);
        input.setText("冲呀");
        clickId(R.id.tv_send);
        // Publish is checked only after iv_determine is tapped on the reader, following the
        // dialog's send.
        tap(reader.findViewById(R.id.iv_determine));
        StubServer.Request send = sent("v2/barrage/publish.json").get(0);
        assertEquals("冲呀", send.params.get("text"));
        // objectId is the chapter id 70, with the comic id alongside.
        assertEquals("70", send.params.get("objectId"));
        assertEquals("7", send.params.get("comicId"));
    }
}
