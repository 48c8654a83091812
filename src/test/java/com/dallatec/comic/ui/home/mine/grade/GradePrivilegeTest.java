/*
 * Opens the grade privilege screen from the Mine page, checks the level progress text and a
 * finished mission, then claims that mission's reward and checks the dialog that lists it.
 */
package com.dallatec.comic.ui.home.mine.grade;

import com.dallatec.comic.ui.home.mine.MineAppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Grade privileges and a level reward.
 */
public class GradePrivilegeTest extends MineAppTest {

    @Test
    public void showsTheLevelAndClaimsAReward() {
        // A differExperience of 40 is expected as "还差40EXP到下一级", and the FINISHED mission with id
        // 9 offers a reward to claim.
        reply("v3/accounts/experience/info.json", "{\"currentLevel\":3,\"targetLevel\":4,\"differExperience\":40,"
                + "\"user\":{},\"missions\":[{\"id\":9,\"title\":\"升到LV.3\",\"info\":\"送阅读卡\",\"status\":\"FINISHED\"}]}");
        reply("v1/welfare/mission/rewards-received.json", "{\"rewards\":[{\"title\":\"阅读卡\",\"amount\":2,\"type\":7}]}");
        openMine(ME);
        clickText("荣耀等级");
        assertTrue(current() instanceof GradePrivilegeActivity);
        assertTrue(host.texts().toString(), host.texts().contains("还差40EXP到下一级"));
        assertTrue(host.texts().contains("升到LV.3"));
        clickText("领奖励");
        host.run(500);
        // The claim sends the mission id as a string parameter.
        assertEquals("9", sent("v1/welfare/mission/rewards-received.json").get(0).params.get("missionId"));
        assertTrue(host.texts().toString(), host.texts().contains("恭喜获得"));
        // The reward title and amount of 2 are expected as "阅读卡*2".
        assertTrue(host.texts().contains("阅读卡*2"));
    }
}
