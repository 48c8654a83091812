/*
 * Opens the welfare centre with one finished and one open task. It claims the finished task's
 * reward, then follows the open one to its screen.
 */
package com.dallatec.comic.ui.welfare;

import com.dallatec.comic.ui.home.mine.MineAppTest;
import com.dallatec.comic.ui.home.mine.edit.EditInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The welfare centre's tasks: claim a finished task's reward, go to do an open one.
 */
public class WelfareTest extends MineAppTest {

    @Test
    public void claimsARewardAndOpensATask() {
        // integralStr 30 shows as 能量:30, and experience 10 of 100 as 10/100EXP. The FINISHED task
        // offers 领奖励, and the UNFINISHED one offers 去完成.
        reply("v6/welfare/center.json", "{\"integralStr\":\"30\",\"experienceInfo\":{\"currentLevel\":2,\"currentExperience\":10,"
                + "\"targetExperience\":100},\"missionBlockItems\":[{\"title\":\"每日任务\",\"missions\":["
                + "{\"id\":21,\"title\":\"阅读10分钟\",\"description\":\"+10能量\",\"status\":\"FINISHED\",\"total\":1,\"currentTotal\":1},"
                + "{\"id\":22,\"title\":\"完善资料\",\"status\":\"UNFINISHED\",\"total\":1,\"openView\":{\"viewType\":\"EDIT_PERSONAL_INFORMATION\"}}]}]}");
        // The claim reply raises integral to 40, which replaces the energy shown, and lists a
        // reward shown as 能量*10.
        reply("v1/welfare/mission/rewards-received.json", "{\"rewards\":[{\"title\":\"能量\",\"amount\":10,\"type\":9}],\"integral\":40,"
                + "\"experienceInfo\":{\"currentLevel\":2,\"currentExperience\":20,\"targetExperience\":100}}");
        openMine(ME);
        clickText("福利活动");
        assertTrue(current() instanceof WelfareActivity);
        assertTrue(host.texts().toString(), host.texts().contains("能量:30"));
        assertTrue(host.texts().contains("10/100EXP"));
        clickText("领奖励");
        host.run(500);
        assertEquals("21", sent("v1/welfare/mission/rewards-received.json").get(0).params.get("missionId"));
        assertTrue(host.texts().toString(), host.texts().contains("能量*10"));
        assertTrue(host.texts().contains("能量:40"));
        // The reward dialog is closed first, so 去完成 is clicked on the page beneath it.
        host.dialogs().get(0).dismiss();
        host.run(300);
        clickText("去完成");
        // The open task's viewType EDIT_PERSONAL_INFORMATION leads to EditInfoActivity.
        assertTrue(current() instanceof EditInfoActivity);
    }
}
