/*
 * Loads a home feed with one amway-wall section of style 10. The card opens a web page for object
 * 77. A like while signed out opens the login dialog and sends nothing. After login, a like sends
 * one RECOMMEND_WALL praise and raises the count from 41 to 42, and the author's name opens user
 * 501's profile.
 */
package com.dallatec.comic.ui.home.city;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The amway wall of the feed: open a recommendation, like it (after a login), visit its author.
 */
public class AmwayWallTest extends AppTest {

    @Test
    public void readLikeAndVisitTheAuthor() {
        reply("v3/index/recommends.json", "[{\"id\":8,\"name\":\"安利墙\",\"style\":10,\"recommendItems\":[{\"id\":1,"
                + "\"objectId\":77,\"name\":\"漫画甲\",\"description\":\"强烈安利\",\"praiseCount\":\"41\","
                + "\"user\":{\"id\":501,\"name\":\"读者乙\"}}]}]");
        startHome();
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("安利墙", "强烈安利", "读者乙", "41")));

        View card = findText("强烈安利");
        // Climbs to the view that is a direct child of the list, so the click lands on the card's
        // own handler.
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        host.run(300);
        assertTrue(current() instanceof BaseWebActivity);
        assertTrue(current().getIntent().getStringExtra("web_url").endsWith("/app/page/amway?id=77"));
        // finish returns to the home screen before the praise click.
        current().finish();

        clickId(R.id.ll_praise);
        assertTrue(current() instanceof LoginDialogActivity);
        assertTrue(sent("v2/praise/action.json").isEmpty());
        current().finish();
        loggedIn();
        clickId(R.id.ll_praise);
        StubServer.Request praise = sent("v2/praise/action.json").get(0);
        assertEquals("77", praise.params.get("objectId"));
        assertEquals("RECOMMEND_WALL", praise.params.get("objectType"));
        // 41 plus one like.
        assertTrue(host.texts().contains("42"));

        clickText("读者乙");
        assertTrue(current() instanceof PersonInfoActivity);
        assertEquals(501L, current().getIntent().getLongExtra("userId", 0));
    }
}
