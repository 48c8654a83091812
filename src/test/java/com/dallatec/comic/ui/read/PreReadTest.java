package com.dallatec.comic.ui.read;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A feed card opens the comic's preview chapter; from there the next chapter opens in the
 * reader.
 */
public class PreReadTest extends ReaderTest {

    @Test
    public void previewsAComicFromAFeedCard() throws Exception {
        String comic = "{\"type\":\"COMIC\",\"objectId\":7,\"name\":\"海边\",\"introduce\":\"夏天的故事\",\"recommend\":\"好看\","
                + "\"previewChapter\":{\"name\":\"第1话 海\",\"nextId\":71,\"images\":[{\"low\":{\"webpUrl\":\"${base}p.png\"},"
                + "\"high\":{\"webpUrl\":\"${base}h.png\"},\"width\":4,\"height\":6}]}}";
        StringBuilder items = new StringBuilder(comic);
        for (String name : new String[]{"山谷", "森林", "城市"}) {
            items.append(',').append(comic.replace("海边", name).replace("\"objectId\":7", "\"objectId\":8"));
        }
        // A section of four comics (style 2) shows as two rows of two cards.
        reply("v3/index/recommends.json", "[{\"id\":1,\"name\":\"热门\",\"style\":2,\"recommendItems\":[" + items + "]}]");
        loggedIn();
        guidesSeen();
        startHome();
        View card = findText("海边");
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        host.run(1000);
        assertTrue(current() instanceof NewPreReadActivity);
        assertTrue(host.texts().contains("夏天的故事"));
        assertTrue(host.texts().contains("第1话 海"));

        // The user scrolls to the list's footer (after the pages): its "下一话" works.
        RecyclerView list = ((NewPreReadActivity) current()).recyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.run(500);
        ArrayList<View> next = new ArrayList<>();
        current().getWindow().getDecorView().findViewsWithText(next, "下一话", View.FIND_VIEWS_WITH_TEXT);
        next.get(next.size() - 1).performClick();
        host.run(1000);
        assertTrue(current() instanceof ReaderActivity);
        assertEquals(1, sent("v4/comic/chapter/7/71/browse.json").size());
    }
}
