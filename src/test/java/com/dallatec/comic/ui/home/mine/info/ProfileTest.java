/*
 * Walks from the Mine page to the own profile, then into its recently read list and its fans list.
 * From there it opens a fan's profile and follows that fan. Each screen's data is a separate stub
 * keyed by user id: 1024 for the own account and 2048 for the fan.
 */
package com.dallatec.comic.ui.home.mine.info;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.MineAppTest;
import com.dallatec.comic.ui.home.mine.info.activity.AssistanceCollectionHistoryActivity;
import com.dallatec.comic.ui.home.mine.info.activity.FollowFansActivity;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Own profile, its recently read comics, the fans list, and following a fan.
 */
public class ProfileTest extends MineAppTest {

    @Test
    public void opensTheProfileListsAndFollowsAFan() {
        // Builds a JSON array of five comics, named 漫画1 to 漫画5, for the profile's recent row.
        StringBuilder comics = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            comics.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"漫画").append(i).append("\"}");
        }
        reply("v1/accounts/query-user/1024/info.json", "{\"me\":{\"id\":1024,\"name\":\"小明\",\"signature\":\"今天也看漫画\","
                + "\"fansCount\":\"1\",\"followerCount\":\"0\"},\"comicHistoryItems\":[" + comics + "]}");
        // The full history list has a different comic with 9 chapters, so "更新至第9话" proves that the
        // list screen loads its own data.
        reply("v1/accounts/record/history/1024/comics.json", "{\"list\":[{\"id\":6,\"name\":\"旧漫画\",\"chapterCount\":9}]}");
        // The only fan's friendship status is CANCEL.
        reply("friendship/list.json", "{\"list\":[{\"id\":2048,\"name\":\"小红\",\"friendshipStatus\":\"CANCEL\"}]}");
        reply("v1/accounts/query-user/2048/info.json", "{\"me\":{\"id\":2048,\"name\":\"小红\",\"friendshipStatus\":\"CANCEL\"}}");
        // The follow reply gives the new status NORMAL.
        reply("friendship/2048/follow.json", "\"NORMAL\"");
        openMine(ME);
        clickId(R.id.vRegion);
        host.run(500);
        assertTrue(current() instanceof PersonInfoActivity);
        assertTrue(host.texts().toString(), host.texts().contains("今天也看漫画"));
        assertTrue(host.texts().contains("个人资料"));
        clickRow("最近阅读");
        assertTrue(current() instanceof AssistanceCollectionHistoryActivity);
        assertTrue(host.texts().toString(), host.texts().contains("更新至第9话"));
        // Finishing the history screen and letting time pass brings the profile back to the front.
        current().finish();
        host.run(300);
        clickId(R.id.llFans);
        assertTrue(current() instanceof FollowFansActivity);
        // Opening the fans screen requests its list once.
        assertEquals(1, sent("friendship/list.json").size());
        clickRow("小红");
        assertTrue(current() instanceof PersonInfoActivity);
        // A CANCEL status shows the follow button as "+ 关注".
        assertTrue(host.texts().contains("+ 关注"));
        clickId(R.id.flFollow);
        host.run(500);
        assertEquals(1, sent("friendship/2048/follow.json").size());
        // After a successful follow the button reads "已关注".
        assertTrue(host.texts().toString(), host.texts().contains("已关注"));
    }
}
