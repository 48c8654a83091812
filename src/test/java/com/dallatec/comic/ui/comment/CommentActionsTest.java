/*
 * Works on the comment list from openComments(). Taps send a like, and long presses open a menu
 * that depends on whose text it is. Someone else's reply can only be reported, through
 * ReportCommentActivity. The user's own comment can only be deleted.
 */
package com.dallatec.comic.ui.comment;

import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.details.DetailsAppTest;
import com.dallatec.comic.ui.details.activity.ComicCommentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Like a comment, report someone's reply, delete one's own comment.
 */
public class CommentActionsTest extends DetailsAppTest {

    /**
     * The text view itself may not take long presses, so the search climbs parents to the first
     * view that does.
     */
    private void longPress(String text) {
        View view = findText(text);
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        host.run(300);
    }

    @Test
    public void likeReportAndDelete() {
        openComments();

        // Tapping the like count "2" raises it to "3" and likes comment 12.
        tap("2");
        assertTrue(host.texts().contains("3"));
        StubServer.Request like = sent("v2/praise/action.json").get(0);
        assertEquals("12", like.params.get("objectId"));
        assertEquals("COMMENT", like.params.get("objectType"));

        // Another user's reply offers report but not delete.
        longPress("乙：同意");
        assertNull(findText("删除"));
        tap("举报");
        assertTrue(current() instanceof ReportCommentActivity);
        tap("人身攻击");
        tap("其他");
        reply("v1/comment/tip-off.json", "\"\"");
        clickId(R.id.tv_report);
        host.run(500);
        StubServer.Request report = sent("v1/comment/tip-off.json").get(0);
        assertEquals("REPLY", report.params.get("objectType"));
        assertEquals("21", report.params.get("objectId"));
        // The two reasons picked are sent as type codes in the order they were tapped.
        assertEquals("3,6", report.params.get("types"));
        assertTrue(current() instanceof ComicCommentActivity);

        // The user's own comment offers delete but not report.
        longPress("画风很棒");
        assertNull(findText("举报"));
        reply("v1/comment/del.json", "\"\"");
        tap("删除");
        host.run(500);
        assertEquals("12", sent("v1/comment/del.json").get(0).params.get("id"));
        assertFalse(host.texts().contains("画风很棒"));
    }
}
