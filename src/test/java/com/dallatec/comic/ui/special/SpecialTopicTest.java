/*
 * Opens a special topic from a style 11 card on the home feed and checks its title, introduction
 * and comics. Shelving a comic first opens the login dialog; after a login it sends one collect
 * request for the comic's id. A barrage typed in the bottom dialog is published with the topic's
 * id and type, and then shows on screen.
 */
package com.dallatec.comic.ui.special;

import android.widget.EditText;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A special topic from its feed card: its comics, shelving one (after a login), a barrage.
 */
public class SpecialTopicTest extends AppTest {

    @Test
    public void viewShelfAndSendABarrage() {
        // The card's objectId 40 is the topic's id: its details path and the barrage's objectId
        // both use it.
        reply("v3/index/recommends.json", "[{\"id\":9,\"name\":\"专题\",\"style\":11,\"recommendItems\":[{\"id\":1,"
                + "\"objectId\":40,\"name\":\"夏日专题\",\"introduce\":\"清凉一夏\",\"type\":\"COMIC\"}]}]");
        reply("v1/special-subject/40/details.json", "{\"barrageItems\":[{\"content\":\"好看\",\"color\":\"#FF0000\"}],"
                + "\"comicItems\":[{\"id\":61,\"name\":\"专题漫画\",\"chapterCount\":\"8\"}]}");
        reply("v1/accounts/record/shelf/collect/61/action.json", "\"\"");
        reply("v2/barrage/publish.json", "{}");
        // The barrages run one after another without end: frames follow the clock, so that a run
        // of the main looper ends.
        ShadowChoreographer.setPaused(true);
        startHome();
        clickId(R.id.iv_cover);
        host.run(1500);
        assertTrue(current() instanceof SpecialDetailsActivity);
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("夏日专题", "清凉一夏", "专题漫画")));

        clickId(R.id.ll_collection);
        assertTrue(current() instanceof LoginDialogActivity);
        // The login dialog is closed by hand; the login itself is set up by loggedIn.
        current().finish();
        loggedIn();
        ConfigService.saveValue("user_level", 1);
        clickId(R.id.ll_collection);
        // The collect path carries 61, the id of the topic's comic item.
        assertEquals(1, sent("v1/accounts/record/shelf/collect/61/action.json").size());
        assertTrue(host.texts().contains("已收藏"));

        clickId(R.id.ll_bom_comment);
        ((EditText) host.dialogs().get(0).findViewById(R.id.et_input)).setText("太棒了");
        clickId(R.id.tv_send);
        host.run(500);
        StubServer.Request barrage = sent("v2/barrage/publish.json").get(0);
        assertEquals("40", barrage.params.get("objectId"));
        assertEquals("SPECIAL_SUBJECT", barrage.params.get("objectType"));
        assertEquals("太棒了", barrage.params.get("text"));
        assertTrue(host.texts().contains("太棒了"));
    }
}
