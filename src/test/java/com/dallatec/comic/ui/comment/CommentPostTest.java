/*
 * Drives the comment box of the comments screen against the stub server. It covers the level gates
 * read from the saved user_level, an empty send, a coloured topic comment followed by a reply, and
 * a comment with one gallery picture. Each test seeds config values and canned replies before
 * opening the screen, types into the newest dialog's input, and then reads back the parameters of
 * the requests the server recorded. The picture test also picks the PUT out of all requests and
 * checks its security-token header and object key.
 */
package com.dallatec.comic.ui.comment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dallatec.comic.R;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.details.DetailsAppTest;
import com.dallatec.comic.util.ConfigService;

import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A coloured comic comment with the #漫评# topic, then a reply to a comment; a comment with a
 * picture from the gallery, uploaded to the OSS stand-in with the server's temporary credentials.
 */
public class CommentPostTest extends DetailsAppTest {

    private void type(String text) {
        // Writes into the last dialog the host holds, because the comment box is a dialog that may
        // sit on top of earlier ones. append keeps any text already typed.
        EditText input = host.dialogs().get(host.dialogs().size() - 1).findViewById(R.id.et_input);
        input.append(text);
    }

    /**
     * Two colour options. The tests pick index 1 (RED), which the level rules lock below level 10.
     */
    static final String COLORS = "[{\"name\":\"BLACK\",\"color\":\"#333333\"},{\"name\":\"RED\",\"color\":\"#FF5500\"}]";

    @Test
    public void levelGatesAndEmptyComment() {
        ConfigService.saveValue("comment_text_color_array", COLORS);
        // With no user_level saved, tapping the comment bar is refused with a toast, and no dialog
        // opens.
        openComments();
        clickId(R.id.ll_bom_comment);
        assertEquals("等级不足，暂不能评论", toast());
        assertEquals(0, host.dialogs().size());

        // Level 2 opens the box but still hits the picture gate (level 3) and the colour gate
        // (level 10).
        ConfigService.saveValue("user_level", 2);
        clickId(R.id.ll_bom_comment);
        clickId(R.id.iv_select_pic);
        assertEquals("3级解锁评论发图", toast());
        clickId(R.id.iv_select_color);
        RecyclerView colors = host.dialogs().get(0).findViewById(R.id.rv_color);
        colors.getChildAt(1).performClick();
        assertEquals("10级解锁彩色评论", toast());
        clickId(R.id.tv_send);
        assertEquals("评论不能为空哟~", toast());
        // The empty send is stopped on the client, so publish is never requested.
        assertEquals(0, sent("v2/comment/publish.json").size());
    }

    @Test
    public void postsColouredTopicCommentAndReply() {
        ConfigService.saveValue("user_level", 12);
        ConfigService.saveValue("comment_text_color_array", COLORS);
        // The list reply here carries no hotCommentIds. The details reply gets the HOT comments
        // spliced in right after COMIC's first brace.
        reply("v1/comment/list.json", "{\"totalCount\":1,\"comments\":{\"haveNext\":false,\"list\":[" + COMMENT + "]}}");
        reply("v1/comic/7/details.json", COMIC.replaceFirst("\\{", "{" + HOT));
        loggedIn();
        // The H5 page's comic-comment activity opens the details with the topic flag.
        ComicDetailsActivity.start(startHome(), 7, 0, false, true);
        // The comments screen is reached through the details page, so its comment section is
        // scrolled into view and its see-all link is tapped.
        host.run(1500);
        scroll("全部评论");
        tap("查看全部评论");
        host.run(1000);

        clickId(R.id.ll_bom_comment);
        host.run(300);
        type("画风很棒");
        clickId(R.id.iv_select_color);
        RecyclerView colors = host.dialogs().get(0).findViewById(R.id.rv_color);
        // At level 12 the colour gate passes, so RED is sent as textColor, and the topic flag
        // passed to start becomes activityType COMIC_COMMENT.
        colors.getChildAt(1).performClick();
        reply("v2/comment/publish.json", "{}");
        clickId(R.id.tv_send);
        host.run(500);
        StubServer.Request comment = sent("v2/comment/publish.json").get(0);
        assertEquals("画风很棒", comment.params.get("content"));
        assertEquals("COMIC_COMMENT", comment.params.get("activityType"));
        assertEquals("RED", comment.params.get("textColor"));
        assertEquals("COMIC", comment.params.get("objectType"));
        assertEquals("7", comment.params.get("objectId"));
        // Two list requests are expected: the first load and a reload after the publish reply.
        assertEquals(2, sent("v1/comment/list.json").size());

        // Tapping the comment's text starts a reply to comment 12, which is posted to the reply
        // path carrying that id.
        tap("画风很棒");
        type("同感");
        reply("v1/comment/12/reply/publish.json", "{}");
        clickId(R.id.tv_send);
        host.run(500);
        assertEquals("同感", sent("v1/comment/12/reply/publish.json").get(0).params.get("content"));
    }

    @Test
    public void postsACommentWithAPictureUploadedToOss() throws Exception {
        gallery();
        ConfigService.saveValue("user_level", 3);
        // The token value t must reappear as the x-oss-security-token header of the upload.
        reply("v1/auth/sts-oss/gen-credentials.json", "{\"accessKeyId\":\"STS.k\",\"accessKeySecret\":\"s\","
                + "\"securityToken\":\"t\",\"expiration\":\"2099-12-31T00:00:00Z\"}");
        openComments();
        clickId(R.id.ll_bom_comment);
        host.run(300);
        type("有图");
        clickId(R.id.iv_select_pic);
        host.run(300);
        assertTrue(current() instanceof PictureSelectorActivity);
        pickFirstPhoto();
        // 完成(1/3) confirms one picture out of a limit of three.
        clickText("完成(1/3)");
        android.view.View progress = host.dialogs().get(0).findViewById(R.id.fl_progress);
        // Polls up to 50 times in 100 ms steps while the upload progress overlay stays visible.
        // The picture must finish uploading before send is tapped.
        for (int i = 0; i < 50 && progress.getVisibility() == android.view.View.VISIBLE; i++) {
            host.run(100);
        }
        reply("v2/comment/publish.json", "{}");
        clickId(R.id.tv_send);
        host.run(500);
        StubServer.Request put = null;
        // Keeps the last PUT among all recorded requests, which is the picture upload.
        for (StubServer.Request request : host.server.requests()) {
            put = request.method.equals("PUT") ? request : put;
        }
        assertNotNull(put);
        assertEquals("t", put.headers.get("x-oss-security-token").get(0));
        // The object key starts with temp_comment/ followed by the signed-in user's id, 1024.
        assertTrue(put.path.startsWith("temp_comment/1024/"));
        // Sent, so closing the box leaves the picture in the store.
        assertNotNull(host.server.object(put.path));
        StubServer.Request comment = sent("v2/comment/publish.json").get(0);
        assertEquals("有图", comment.params.get("content"));
        // The published comment references the uploaded object by the same key.
        assertEquals(put.path, comment.params.get("imageKeys"));
    }
}
