/*
 * Launches the app with the privacy dialog turned off, so it opens the gender and label choice,
 * and checks the device-save request. It also checks that home opens the comic named in the reply,
 * with home left below it.
 */
package com.dallatec.comic.ui.choice;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The first-run choice of gender and at most three interest labels, sent before home opens.
 */
public class FirstRunChoiceTest extends AppTest {

    @Test
    public void choiceIsSentAndHomeOpensTheSuggestedComic() {
        reply("accounts/device/save.json", "{\"openComicId\":5}");
        pref("privacy_statement_dialog_show", false);
        host.launch();
        host.run(300);
        assertTrue(current() instanceof ChoiceGenderLabelActivity);
        clickId(R.id.ll_woman);
        // Four labels are clicked, but only the first three are sent, each followed by a comma.
        for (String label : new String[]{"恋爱", "热血", "玄幻", "校园"}) {
            clickText(label);
        }
        clickText("完成");
        host.run(500);
        StubServer.Request request = sent("accounts/device/save.json").get(0);
        assertEquals("GIRL", request.params.get("sex"));
        assertEquals("恋爱,热血,玄幻,", request.params.get("interestTags"));
        assertFalse(ConfigService.getBooleanValue("is_first_start", true));
        assertTrue(current() instanceof ComicDetailsActivity);
        assertEquals(5, current().getIntent().getIntExtra("comicId", 0));
        // Home is the second-to-last activity, so going back from the comic lands on home.
        assertTrue(host.activities.get(host.activities.size() - 2).get() instanceof HomeActivity);
    }
}
