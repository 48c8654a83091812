/*
 * Opens the medal screen from the own profile and checks wearing and removing a medal. An earned
 * medal (status true) can be worn, which saves its type, and can then be taken off, with a toast
 * for each step. A medal not yet earned shows its progress and sends no request when clicked. The
 * profile and medal list replies carry the same medal JSON.
 */
package com.dallatec.comic.ui.home.mine.medal;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.MineAppTest;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Own medals from the profile; wear one, then take it off.
 */
public class MedalTest extends MineAppTest {

    @Test
    public void wearsAndTakesOffAMedal() {
        // The status of true marks this medal as earned, so it can be worn.
        String medal = "{\"medalType\":\"READER\",\"title\":\"阅读达人\",\"desc\":\"读满10话\",\"status\":true}";
        reply("v1/accounts/query-user/1024/info.json", "{\"me\":{\"id\":1024,\"name\":\"小明\"},"
                + "\"medalItems\":{\"ratio\":\"1/1\",\"medalItems\":[" + medal + "]}}");
        reply("v1/accounts/medal/list.json", "{\"ratio\":\"1/1\",\"medalItems\":[" + medal + "]}");
        // The wear call gets false back, and the test expects the toast "已使用".
        reply("v1/accounts/medal/set/medal.json", "false");
        openMine(ME);
        clickId(R.id.vRegion);
        clickRow("我的勋章");
        assertTrue(current() instanceof MedalIterationActivity);
        assertTrue(host.texts().toString(), host.texts().contains("读满10话"));
        clickText("立即佩戴");
        host.run(500);
        // The medal is picked by its type string.
        assertEquals("READER", sent("v1/accounts/medal/set/medal.json").get(0).params.get("medalType"));
        // The type of the worn medal is stored locally.
        assertEquals("READER", ConfigService.getStringValue("user_medal"));
        assertEquals("已使用", toast());
        // Re-stubbing replaces the earlier reply, so the take-off call gets true.
        reply("v1/accounts/medal/set/medal.json", "true");
        clickText("取消佩戴");
        host.run(500);
        assertEquals("已卸下", toast());
        // After the medal is taken off, the button offers to wear it again.
        assertTrue(host.texts().contains("立即佩戴"));
    }

    @Test
    public void aMedalNotYetEarnedCannotBeWorn() {
        // This medal is unearned, with a progress of 3 out of 10.
        String medal = "{\"medalType\":\"READER\",\"title\":\"阅读达人\",\"status\":false,\"progressCount\":3,\"completeCount\":10}";
        reply("v1/accounts/query-user/1024/info.json", "{\"me\":{\"id\":1024,\"name\":\"小明\"},"
                + "\"medalItems\":{\"medalItems\":[" + medal + "]}}");
        reply("v1/accounts/medal/list.json", "{\"medalItems\":[" + medal + "]}");
        openMine(ME);
        clickId(R.id.vRegion);
        clickRow("我的勋章");
        // The progress is expected as "3/10".
        assertTrue(host.texts().toString(), host.texts().contains("3/10"));
        clickText("暂未获得");
        // Clicking the unearned entry sends no set request.
        assertTrue(sent("v1/accounts/medal/set/medal.json").isEmpty());
    }
}
