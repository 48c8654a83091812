/*
 * Tests the home recommend feed against stubbed sections. A style-2 section swaps its four comics
 * for another batch and opens its see-all page, and a style-7 activity banner receives the
 * channel-exclusive gift. comics builds four items with consecutive ids and objectIds 100 higher.
 * feed finds the list backed by a RecommendAdapter through a depth-first walk of the window's
 * views, then scrolls it to its last row.
 */
package com.dallatec.comic.ui.home.city;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.home.city.activity.RecommendItemActivity;
import com.dallatec.comic.ui.home.city.adapter.RecommendAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The recommend feed (first tab of the home screen): a section, its swap and "see all", and
 * the channel-exclusive gift.
 */
public class RecommendFeedTest extends AppTest {

    /**
     * comics(11) gives ids 11 to 14, named 漫画11 to 漫画14, with objectIds 111 to 114.
     */
    static String comics(int from) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < from + 4; i++) {
            s.append(i > from ? "," : "").append("{\"id\":").append(i).append(",\"objectId\":").append(i + 100)
                    .append(",\"name\":\"漫画").append(i).append("\",\"type\":\"COMIC\"}");
        }
        return "[" + s + "]";
    }

    /**
     * The feed's list, scrolled so that its last row shows.
     */
    RecyclerView feed() {
        RecyclerView list = feed(current());
        // Scrolling to the last item lays out the bottom rows, where the swap and see-all texts
        // sit.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.run(100);
        return list;
    }

    static RecyclerView feed(android.app.Activity home) {
        return find(home.getWindow().getDecorView());
    }

    /**
     * Depth-first: returns the first match in child order, or null if the tree holds none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof RecommendAdapter) {
            return (RecyclerView) view;
        }
        // The loop condition ends at non-group views, which have no children to search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void sectionSwapsABatchAndShowsAll() {
        reply("v3/index/recommends.json", "[{\"id\":5,\"name\":\"热门推荐\",\"style\":2,\"recommendItems\":" + comics(11) + "}]");
        startHome();
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("热门推荐", "漫画11", "漫画14")));

        reply("v1/index/refresh/recommend.json", "{\"id\":5,\"style\":2,\"recommendItems\":" + comics(21) + "}");
        feed();
        clickText("换一批");
        StubServer.Request swap = sent("v1/index/refresh/recommend.json").get(0);
        // The swap sends the ids of the shown batch, 11 to 14, in bracketed form, plus section id
        // 5.
        assertEquals("[11,12,13,14]", swap.params.get("comicIdStr"));
        assertEquals("5", swap.params.get("recommendId"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("漫画21", "漫画24")));
        assertTrue(!host.texts().contains("漫画11"));

        reply("v1/index/recommend/5/items.json", "{\"haveNext\":false,\"list\":[{\"id\":31,\"name\":\"全部之一\"}]}");
        clickText("查看全部");
        assertTrue(current() instanceof RecommendItemActivity);
        // The see-all page's first load asks for page 1.
        assertEquals("1", sent("v1/index/recommend/5/items.json").get(0).params.get("page"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("热门推荐", "全部之一")));
    }

    @Test
    public void exclusiveGiftShowsItsReward() {
        reply("v3/index/recommends.json", "[{\"id\":6,\"name\":\"活动\",\"style\":7,\"recommendItems\":[{\"id\":1,"
                + "\"type\":\"ACTIVITY\",\"openViewType\":\"CHANNEL_EXCLUSIVE_ACTIVITY\"}]}]");
        // ticketCount 3 is shown as 阅读卡*3, together with the reply's description.
        reply("v1/welfare/mission/channel-exclusive-gift/receive.json", "{\"ticketCount\":3,\"description\":\"渠道专属礼包\"}");
        loggedIn();
        startHome();
        clickGift();
        assertEquals(1, sent("v1/welfare/mission/channel-exclusive-gift/receive.json").size());
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("阅读卡*3", "渠道专属礼包")));
    }

    private void clickGift() {
        RecyclerView list = feed();
        // The banner sits in the feed's first row. Its first child's first child is the first
        // slide, which carries the CHANNEL_EXCLUSIVE_ACTIVITY item.
        View banner = list.getChildAt(0).findViewById(com.dallatec.comic.R.id.banner_view);
        ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0).performClick();
        host.run(500);
    }
}
