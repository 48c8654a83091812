/*
 * Opens the messages screen from the Mine page and walks through a notice's details, the comment
 * messages with a reply, and the praise messages. The same list endpoint serves all three screens,
 * so the list is re-stubbed before each screen opens, and its requests are read by index in order.
 */
package com.dallatec.comic.ui.home.mine.msg;

import android.app.Dialog;
import android.widget.EditText;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.MineAppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Notices, a message's details, comment messages with a reply, praise messages.
 */
public class MessagesTest extends MineAppTest {

    /**
     * The one list endpoint shared by notices, comments and praise.
     */
    private static final String LIST = "v3/accounts/message/notify/list.json";

    /**
     * Puts the whole body because the unread comment count sits beside the data, and each call
     * replaces the previous list.
     */
    private void list(String items) {
        host.server.put(LIST, "{\"code\":0,\"msg\":\"ok\",\"unreadCommentMessageCount\":2,\"data\":{\"list\":[" + items + "]}}");
    }

    @Test
    public void readsNoticesCommentsAndPraise() {
        // The MSG_DETAILS jump extra makes the notice row open the details screen.
        list("{\"id\":5,\"title\":\"系统通知\",\"content\":\"今晚维护\",\"jumpExtras\":{\"view_v2\":\"MSG_DETAILS\"}}");
        reply("v3/accounts/message/notify/message-details.json", "{\"title\":\"维护公告\",\"content\":\"22点到23点\"}");
        reply("v1/comment/30/reply/publish.json", "null");
        openMine(ME);
        clickText("我的消息");
        assertTrue(current() instanceof MsgNewActivity);
        assertTrue(host.texts().toString(), host.texts().contains("今晚维护"));
        // The unread comment count of 2 appears on the page.
        assertTrue(host.texts().contains("2"));
        clickRow("系统通知");
        assertTrue(current() instanceof MsgDetailsActivity);
        // The details are requested by the notice's id.
        assertEquals("5", sent("v3/accounts/message/notify/message-details.json").get(0).params.get("messageNotificationId"));
        assertTrue(host.texts().toString(), host.texts().contains("22点到23点"));
        current().finish();
        // The comment list is put after the details screen is finished and before the comment
        // entry is clicked.
        list("{\"id\":6,\"reply\":{\"id\":31,\"commentId\":30,\"content\":\"说得好\",\"user\":{\"name\":\"小红\"}},"
                + "\"sourceContent\":{\"content\":\"第一\",\"comic\":{\"id\":7,\"name\":\"海贼\",\"open\":true}}}");
        clickId(R.id.ll_comment);
        assertTrue(current() instanceof MsgCommentActivity);
        // The second list request asks for comments.
        assertEquals("COMMENT", sent(LIST).get(1).params.get("type"));
        assertTrue(host.texts().toString(), host.texts().contains("说得好"));
        clickId(R.id.tv_reply);
        Dialog dialog = host.dialogs().get(0);
        ((EditText) dialog.findViewById(R.id.et_input)).setText("谢谢");
        clickId(R.id.tv_send);
        host.run(500);
        assertEquals("谢谢", sent("v1/comment/30/reply/publish.json").get(0).params.get("content"));
        // The reply is posted to comment 30's path, with the replied reply's id 31 as pid.
        assertEquals("31", sent("v1/comment/30/reply/publish.json").get(0).params.get("pid"));
        assertEquals("回复成功", toast());
        current().finish();
        // The praise list is put in place before the praise entry is clicked.
        list("{\"praiseUser\":{\"name\":\"小刚\"},\"reply\":{\"content\":\"我的评论\",\"comic\":{\"id\":7,\"name\":\"海贼\",\"open\":true}}}");
        clickId(R.id.ll_praise);
        assertTrue(current() instanceof MsgPraiseActivity);
        // The third list request asks for praise.
        assertEquals("PRAISE", sent(LIST).get(2).params.get("type"));
        assertTrue(host.texts().toString(), host.texts().contains("小刚"));
    }
}
