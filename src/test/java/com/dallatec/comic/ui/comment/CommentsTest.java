/*
 * Checks that the comic's comment list is requested as COMIC 7 with queryHost true and that it
 * renders. It then opens comment 12's thread and checks its replies page. A second test opens the
 * list for chapter 71 and checks that it asks for CHAPTER comments. Both tests read the requests
 * sent to the stub server and the texts visible through the host.
 */
package com.dallatec.comic.ui.comment;

import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.details.DetailsAppTest;
import com.dallatec.comic.ui.details.activity.ComicCommentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * All comments of a comic, then a comment's thread with its replies.
 */
public class CommentsTest extends DetailsAppTest {

    @Test
    public void comicCommentsThenThread() {
        openComments();
        assertTrue(current() instanceof ComicCommentActivity);
        StubServer.Request list = sent("v1/comment/list.json").get(0);
        assertEquals("COMIC", list.params.get("objectType"));
        assertEquals("7", list.params.get("objectId"));
        assertEquals("true", list.params.get("queryHost"));
        assertTrue(host.texts().toString(), host.texts().contains("画风很棒"));
        // The comment's replies.count is 3 while only one reply is listed, so the expand link
        // shows the count, not the list length.
        assertTrue(host.texts().contains("展开3条回复"));

        // The thread reply is stored with put as a full code/msg envelope. It holds the root
        // comment and two replies under a totalCount of 3.
        host.server.put("v1/comment/12/reply/list.json", "{\"code\":0,\"msg\":\"ok\",\"comment\":" + COMMENT
                + ",\"data\":{\"totalCount\":3,\"haveNext\":false,\"list\":[{\"id\":21,\"content\":\"同意\",\"color\":\"#666666\","
                + "\"user\":{\"id\":4,\"name\":\"乙\"}},{\"id\":22,\"content\":\"加一\",\"color\":\"#666666\",\"user\":{\"id\":5,\"name\":\"丙\"}}]}}");
        tap("展开3条回复");
        host.run(1000);
        assertTrue(current() instanceof CommentListActivity);
        // The thread's first load asks for page 1.
        assertEquals("1", sent("v1/comment/12/reply/list.json").get(0).params.get("page"));
        assertTrue(host.texts().toString(), host.texts().contains("画风很棒"));
        // The replies are laid out below the root comment, so the list is scrolled before they are
        // looked for.
        scroll("画风很棒");
        assertTrue(host.texts().toString(), host.texts().contains("加一"));
        assertTrue(host.texts().contains("丙"));
    }

    @Test
    public void chapterComments() {
        reply("v1/comment/list.json", "{\"totalCount\":1,\"comments\":{\"haveNext\":false,\"list\":[" + COMMENT + "]}}");
        // As the reader's comment icon does for chapter 71.
        CommentListActivity.start(openDetails(1), 71, true, false, false);
        host.run(1000);
        assertTrue(current() instanceof CommentListActivity);
        StubServer.Request list = sent("v1/comment/list.json").get(0);
        // The chapter id passed to start becomes objectId, with objectType CHAPTER.
        assertEquals("CHAPTER", list.params.get("objectType"));
        assertEquals("71", list.params.get("objectId"));
        assertTrue(host.texts().toString(), host.texts().contains("画风很棒"));
    }
}
