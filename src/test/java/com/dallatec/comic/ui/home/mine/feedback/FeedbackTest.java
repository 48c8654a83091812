/*
 * Opens help and feedback from the Mine page and checks both sides of the conversation. The
 * stubbed message list puts the service's text on screen, and a typed message is posted as a TEXT
 * message and then shown in the list. A blank message gets a toast and no request.
 */
package com.dallatec.comic.ui.home.mine.feedback;

import android.widget.EditText;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.MineAppTest;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Help and feedback: the conversation with the service, send a text.
 */
public class FeedbackTest extends MineAppTest {

    @Test
    public void showsTheConversationAndSendsAText() {
        // Each message's content is itself a JSON string with a text field, and the sender's frame
        // image URL starts with ${base}.
        reply("v1/feedback/message.json", "{\"list\":[{\"id\":3,\"type\":\"TEXT\",\"content\":\"{\\\"text\\\":\\\"有问题请留言\\\"}\","
                + "\"publishTime\":\"1700000000000\",\"userVO\":{\"id\":1,\"name\":\"客服\",\"userIconDecorations\":{\"iconUrlWebp\":\"${base}f.png\"}}}]}");
        reply("v1/feedback/publish.json", "\"\"");
        openMine(ME);
        clickText("帮助与反馈");
        assertTrue(current() instanceof OpinionFeedbackActivity);
        assertTrue(host.texts().toString(), host.texts().contains("有问题请留言"));
        // The service's avatar wears its own frame.
        host.run(500);
        // One fetch of the frame image is recorded by the stub server.
        assertEquals(1, sent("f.png").size());
        ((EditText) current().findViewById(R.id.et_content)).setText("看不了第5话");
        clickId(R.id.tv_send);
        host.run(500);
        assertEquals("看不了第5话", sent("v1/feedback/publish.json").get(0).params.get("content"));
        assertEquals("TEXT", sent("v1/feedback/publish.json").get(0).params.get("type"));
        assertTrue(host.texts().contains("看不了第5话"));
        // A send stores the time of the last feedback.
        assertTrue(ConfigService.getLongValue("last_send_feed_back_time") > 0);
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        reply("v1/feedback/message.json", "{\"list\":[]}");
        openMine(ME);
        clickText("帮助与反馈");
        ((EditText) current().findViewById(R.id.et_content)).setText("  ");
        clickId(R.id.tv_send);
        assertEquals("请输入内容", toast());
        // A refused send reaches the server not at all.
        assertTrue(sent("v1/feedback/publish.json").isEmpty());
    }
}
