/*
 * Opens the classify tab and checks several things. The first search reply's four filter rows are
 * shown. Choosing filters queries again. Scrolling to the end loads page 2 with the same filters.
 * A row opens the comic's details. page replaces the search reply, params flattens a request into
 * one comparable line, and list finds the visible list backed by a NewAllAdapter.
 */
package com.dallatec.comic.ui.home.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.city.fragment.newall.NewAllAdapter;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The classify tab: the filter rows of the first reply, a filter choice, paging, a comic.
 */
public class ClassifyTest extends AppTest {

    /**
     * Each inner array is one filter row. The empty key is the no-filter choice of the first three
     * rows, and the last row orders by hot or new.
     */
    private static final String SORTS = "[[{\"key\":\"\",\"value\":\"全部\"},{\"key\":\"3\",\"value\":\"恋爱\"}],"
            + "[{\"key\":\"\",\"value\":\"不限\"},{\"key\":\"1\",\"value\":\"免费\"},{\"key\":\"0\",\"value\":\"付费\"}],"
            + "[{\"key\":\"\",\"value\":\"所有\"},{\"key\":\"1\",\"value\":\"完结\"},{\"key\":\"0\",\"value\":\"连载\"}],"
            + "[{\"key\":\"hot\",\"value\":\"人气\"},{\"key\":\"new\",\"value\":\"更新\"}]]";

    /**
     * haveNext decides whether scrolling to the end asks for another page.
     */
    private void page(String name, boolean haveNext) {
        host.server.put("v1/search/comics.json", "{\"code\":0,\"msg\":\"ok\",\"sorts\":" + SORTS + ",\"data\":{\"haveNext\":"
                + haveNext + ",\"list\":[{\"id\":9,\"name\":\"" + name + "\",\"sorts\":[\"恋爱\"]}]}}");
    }

    @Test
    public void filtersPagesAndOpensAComic() {
        page("第一页漫画", true);
        startHome();
        ((View) findText("分类").getParent()).performClick();
        host.run(500);
        assertTrue(host.texts().containsAll(Arrays.asList("恋爱", "免费", "付费", "完结", "连载", "更新", "第一页漫画")));
        // The first query is page 1 with 12 comics per page.
        assertEquals("1", sent("v1/search/comics.json").get(0).params.get("page"));
        assertEquals("12", sent("v1/search/comics.json").get(0).params.get("pageSize"));

        page("免费漫画", true);
        clickText("免费");
        clickText("连载");
        List<StubServer.Request> all = sent("v1/search/comics.json");
        // Three requests: the first load, then one for each filter click.
        assertEquals(3, all.size());
        // 免费 has key 1 and 连载 key 0, sent as free=true and finished=false. Order stays on hot, the
        // first choice of its row.
        assertEquals("page=1 free=true finished=false order=hot", params(all.get(2)));
        assertTrue(host.texts().contains("免费漫画"));

        RecyclerView list = list(current().getWindow().getDecorView());
        // With haveNext true, reaching the last row loads page 2 and keeps the filters unchanged.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.run(500);
        all = sent("v1/search/comics.json");
        assertEquals("page=2 free=true finished=false order=hot", params(all.get(3)));

        View row = findText("免费漫画");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        host.run(300);
        assertTrue(current() instanceof ComicDetailsActivity);
        // Comic id 9 comes from the row's data in the search reply.
        assertEquals(9, current().getIntent().getIntExtra("comicId", -1));
    }

    private static String params(StubServer.Request r) {
        return "page=" + r.params.get("page") + " free=" + r.params.get("free") + " finished=" + r.params.get("finished")
                + " order=" + r.params.get("order");
    }

    private static RecyclerView list(View view) {
        // isShown skips NewAllAdapter lists in other tabs that are not visible.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof NewAllAdapter && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
