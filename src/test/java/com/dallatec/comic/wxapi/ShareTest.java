/*
 * Opens a comic's details page with WeChat installed and shares the comic to WeChat. It then
 * answers with a share response and checks that the share task is reported once.
 */
package com.dallatec.comic.wxapi;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A comic shared to WeChat from its details page counts toward the share task.
 */
public class ShareTest extends WeChatTest {

    @Test
    public void weChatShareCountsTheShareTask() {
        weChatInstalled();
        reply("v1/comic/7/details.json", "{\"id\":7,\"name\":\"星河旅人\",\"introduce\":\"一段旅程\","
                + "\"shareUrl\":\"https://h5.example/c/7\",\"shareCoverUrl\":\"${base}c.png\"}");
        reply("v1/welfare/mission/share-finished.json", "\"\"");
        loggedIn();
        ComicDetailsActivity.start(startHome(), 7, 1);
        host.run(1500);
        clickId(R.id.iv_share);
        clickId(R.id.tv_share_wechat);
        // Choosing WeChat closes the share dialog.
        assertTrue(host.dialogs().isEmpty());
        // An empty SendMessageToWX response, sent to WXEntryActivity, stands for WeChat's answer
        // to the share.
        weChatReturns(".wxapi.WXEntryActivity", new SendMessageToWX.Resp());
        assertEquals(1, sent("v1/welfare/mission/share-finished.json").size());
    }
}
