/*
 * Turns teenagers mode on in the preferences before home starts, so home loads the teenagers
 * recommendation feed from page 1. It then finds the row by walking up from the comic name to the
 * direct child of the RecyclerView, clicks it, and checks that the details page received id 31.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.ui.details.ComicDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * With teenagers mode on, the home tab is the teenagers feed; a row opens the comic.
 */
public class TeenagersModeFeedTest extends AppTest {

    @Test
    public void feedShowsTheRecommendedComicsAndOpensOne() {
        pref("cur_is_teenagers_mode", true);
        loggedIn();
        reply("v1/index/teenagers-recommend.json", "{\"haveNext\":false,\"list\":["
                + "{\"id\":31,\"name\":\"星河\",\"recommend\":\"好看\"}]}");
        startHome();
        assertEquals("1", sent("v1/index/teenagers-recommend.json").get(0).params.get("page"));
        assertTrue(host.texts().contains("好看"));
        View row = findText("星河");
        // The climb stops at the list's direct child, which is the row item itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        host.run(300);
        assertTrue(current() instanceof ComicDetailsActivity);
        assertEquals(31, current().getIntent().getIntExtra("comicId", 0));
    }
}
