/*
 * From the profile opened with ME, taps the own avatar to open the frame chooser, picks the
 * obtained frame 4 and wears it. It then checks the set-icon request, the success toast, the frame
 * URL and name saved in config, and the label switching to cancel-wearing.
 */
package com.dallatec.comic.ui.frame;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.MineAppTest;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Choose an avatar frame from the own avatar on the profile.
 */
public class AvatarFrameTest extends MineAppTest {

    @Test
    public void wearsAnObtainedFrame() {
        reply("v1/accounts/query-user/1024/info.json", "{\"me\":{\"id\":1024,\"name\":\"小明\"}}");
        reply("v2/accounts-icon-decorations/list.json", "{\"list\":[{\"id\":4,\"name\":\"星星框\",\"obtained\":true,"
                + "\"iconUrlWebp\":\"frame4.webp\"}]}");
        reply("v1/accounts-icon-decorations/4/set-icon.json", "{\"id\":4,\"name\":\"星星框\",\"wear\":true,\"iconUrlWebp\":\"frame4.webp\"}");
        openMine(ME);
        clickId(R.id.vRegion);
        clickId(R.id.ivIcon);
        assertTrue(current() instanceof PhoneFrameActivity);
        // The default passed here is true, so the check only passes if opening the chooser stored
        // mine_wear_tip as false.
        assertFalse(ConfigService.getBooleanValue("mine_wear_tip", true));
        clickRow("星星框");
        clickText("立即佩戴");
        host.run(500);
        assertEquals(1, sent("v1/accounts-icon-decorations/4/set-icon.json").size());
        assertEquals("佩戴成功", toast());
        // Both saved values match the set-icon reply's iconUrlWebp and name.
        assertEquals("frame4.webp", ConfigService.getStringValue("user_icon_frame"));
        assertEquals("星星框", ConfigService.getStringValue("user_icon_frame_name"));
        assertTrue(host.texts().contains("取消佩戴"));
    }
}
