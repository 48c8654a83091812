/*
 * Stubs each rank type's top list, opens the rank page from home and checks that the first three
 * rows carry the medal drawables and later rows carry none, including rows recycled after long
 * scrolling. Rows are found by name and walked up to the RecyclerView's direct child, whose logo
 * view is then read. The second row of the last rank also opens comic details with its id.
 */
package com.dallatec.comic.ui.rank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.details.ComicDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rank page of the city tab: each rank type's list, the logos of the first three, a comic.
 */
public class RankTest extends AppTest {

    private void rank(String type, String name) {
        rank(type, name, 4);
    }

    /**
     * Builds a JSON array of count comics with ids 1..count and names name+i. For example,
     * rank("HOT", "人气", 2) replies [{"id":1,"name":"人气1"},{"id":2,"name":"人气2"}] to
     * v1/comic/HOT/top.json.
     */
    private void rank(String type, String name, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            list.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"").append(name).append(i).append("\"}");
        }
        reply("v1/comic/" + type + "/top.json", "[" + list + "]");
    }

    private ImageView logo(String name) {
        View row = findText(name);
        // The loop climbs from the name's view to the row that is the list's direct child, so the
        // lookup works however deeply the row layout nests.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.iv_add_logo);
    }

    @Test
    public void eachRankTypeShowsItsListWithLogos() {
        rank("HOT", "人气");
        rank("NEW", "新作");
        rank("MONTHLY_TICKET", "月票");
        rank("FINISHED", "完结");
        startHome();
        clickText("排行");
        host.run(300);
        // Opening the page fetches only the HOT list; the other lists wait until their tab is
        // clicked.
        assertEquals(1, sent("v1/comic/HOT/top.json").size());
        assertEquals(R.drawable.ic_rank_1, shadowOf(logo("人气1").getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_rank_2, shadowOf(logo("人气2").getDrawable()).getCreatedFromResId());
        ((RecyclerView) current().findViewById(R.id.rv_rank)).scrollToPosition(3);
        host.run(100);
        assertEquals(R.drawable.ic_rank_3, shadowOf(logo("人气3").getDrawable()).getCreatedFromResId());
        // Rows past the third get no logo drawable at all.
        assertNull(logo("人气4").getDrawable());

        String[][] types = {{"新作榜", "NEW", "新作"}, {"月票榜", "MONTHLY_TICKET", "月票"}, {"完结榜", "FINISHED", "完结"}};
        for (String[] type : types) {
            clickText(type[0]);
            // type[1] serves as the failure message naming the rank; each tab click fetches its
            // own list exactly once.
            assertEquals(type[1], 1, sent("v1/comic/" + type[1] + "/top.json").size());
            assertEquals(R.drawable.ic_rank_1, shadowOf(logo(type[2] + "1").getDrawable()).getCreatedFromResId());
            assertEquals(R.drawable.ic_rank_2, shadowOf(logo(type[2] + "2").getDrawable()).getCreatedFromResId());
        }

        View row = findText("完结2");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // 完结2 was built with id 2, so clicking its row must pass comicId 2 to the details screen.
        row.performClick();
        host.run(300);
        assertTrue(current() instanceof ComicDetailsActivity);
        assertEquals(2, current().getIntent().getIntExtra("comicId", -1));
    }

    @Test
    public void rowsReusedFurtherDownShowNoLogo() {
        // With 30 rows, 60 scrolls of 60 px move 3600 px down the list, so rows once bound to the
        // top three are rebound further down and must have their logo cleared.
        rank("HOT", "人气", 30);
        startHome();
        clickText("排行");
        RecyclerView list = current().findViewById(R.id.rv_rank);
        for (int i = 0; i < 60; i++) {
            list.scrollBy(0, 60);
            host.run(50);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            assertNull(((ImageView) list.getChildAt(i).findViewById(R.id.iv_add_logo)).getDrawable());
        }
    }
}
