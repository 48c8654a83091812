/*
 * Opens chapter 70 with a reply that carries praise and comment counts and one comment, scrolls to
 * the page after the chapter's images, and drives its like, shelve and view-all-comments actions
 * against stubbed endpoints.
 */
package com.dallatec.comic.ui.read;

import android.support.v7.widget.RecyclerView;

import com.dallatec.comic.R;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.comment.CommentListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The page after a chapter's last image: its comments, like the chapter, shelve the comic,
 * all comments.
 */
public class ChapterEndTest extends ReaderTest {

    @Test
    public void likesShelvesAndOpensTheComments() throws Exception {
        reply("v4/comic/chapter/7/70/browse.json", chapter(70, ",\"comic\":{\"id\":7,\"name\":\"海边\",\"type\":1},"
                + "\"praiseCount\":4,\"commentCount\":1,\"comments\":[{\"id\":3,\"content\":\"真不错\",\"color\":\"#333333\",\"user\":{\"id\":5,\"name\":\"小林\"}}]"));
        reply("v2/praise/action.json", "{}");
        reply("v1/accounts/record/shelf/collect/7/action.json", "true");
        loggedIn();
        guidesSeen();
        ReaderActivity reader = openReader();
        ((RecyclerView) reader.findViewById(R.id.recyclerView)).scrollToPosition(2);
        // Running the host after scrolling to position 2 lets the end page bind, after which its
        // comment is on screen.
        host.run(500);
        assertTrue(host.texts().contains("真不错"));

        tap(reader.findViewById(R.id.ll_praise));
        StubServer.Request like = sent("v2/praise/action.json").get(0);
        assertEquals("CHAPTER", like.params.get("objectType"));
        // The like targets the chapter itself, by its id 70.
        assertEquals("70", like.params.get("objectId"));

        tap(reader.findViewById(R.id.ll_collection));
        // Shelving posts once to the collect path built from comic id 7.
        assertEquals(1, sent("v1/accounts/record/shelf/collect/7/action.json").size());

        clickText("查看全部评论");
        assertTrue(current() instanceof CommentListActivity);
    }
}
