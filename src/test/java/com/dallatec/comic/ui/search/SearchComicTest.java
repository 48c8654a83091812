/*
 * Drives SearchActivity, opened from home's title bar, through the keyboard's search action. The
 * first test checks that an empty box with no suggestion sends nothing and shows a toast. It also
 * checks that a typed word and a tapped hot word each send one comics request with the word as its
 * text parameter, and that a result opens its comic's details. The second test checks that an
 * empty box searches the hint.
 */
package com.dallatec.comic.ui.search;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.details.ComicDetailsActivity;

import org.junit.Test;

import static com.dallatec.comic.ui.home.shelf.CollectionTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Search comics from the home search bar, by a typed keyword and by a hot word.
 */
public class SearchComicTest extends AppTest {

    @Test
    public void searchesATypedKeywordAndAHotWord() {
        reply("v1/search/recommends.json", "[{\"name\":\"Sea Wind\"}]");
        reply("v1/search/comics.json", "{\"haveNext\":false,\"list\":[{\"id\":7,\"name\":\"Sea Wind\","
                + "\"lastChapterSerialNumber\":12,\"sorts\":[\"Action\"]}]}");
        startHome();
        clickId(R.id.tv_title);
        assertTrue(current() instanceof SearchActivity);
        host.run(300);

        EditText input = current().findViewById(R.id.etInput);
        // The box and the bar's suggestion are empty: nothing to search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(300);
        assertTrue(sent("v1/search/comics.json").isEmpty());
        assertEquals("请输入要搜索的内容", toast());

        input.setText("wind");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(500);
        assertEquals("wind", sent("v1/search/comics.json").get(0).params.get("text"));
        assertTrue(host.texts().contains("更新至第12话"));

        // Clearing the box brings the hot words back, so the recommended Sea Wind can be tapped.
        // Its search is the second comics request.
        clickId(R.id.ivSearchClear);
        clickText("Sea Wind");
        host.run(500);
        assertEquals("Sea Wind", sent("v1/search/comics.json").get(1).params.get("text"));
        tap(findText("更新至第12话"));
        host.run(300);
        assertTrue(current() instanceof ComicDetailsActivity);
        // The details page gets the id 7 of the tapped result.
        assertEquals(7, current().getIntent().getIntExtra("comicId", 0));
    }

    @Test
    public void anEmptyBoxSearchesTheBarsSuggestion() {
        // The suggestion sits beside data in the envelope, so the whole body is put on the server
        // as is.
        host.server.put("v3/index/recommends.json", "{\"code\":0,\"msg\":\"ok\",\"data\":[],\"searchComic\":{\"name\":\"Iron Road\"}}");
        startHome();
        clickId(R.id.tv_title);
        EditText input = current().findViewById(R.id.etInput);
        // The bar's suggestion becomes the box's hint.
        assertEquals("Iron Road", input.getHint().toString());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(300);
        assertEquals("Iron Road", sent("v1/search/comics.json").get(0).params.get("text"));
    }
}
