/*
 * Checks the queue of pop-ups that home shows from its startup replies. The update dialog comes
 * first, then the transfer red packet, then the newcomer gift, whose comics are collected into the
 * shelf. The red packet waits for a login when the user is signed out. The activity pop-up stored
 * from the dialog list opens its H5 page and uses up the stored list.
 */
package com.dallatec.comic.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.DouTuiRewardDialog;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The pop-ups on home, one after another: update, red packet, newcomer gift; the activity pop-up.
 */
public class HomePopUpsTest extends AppTest {

    @Test
    public void popUpsComeOneAfterAnother() {
        loggedIn();
        // This is a non-forced update to 2.0, so it can be ignored and the next pop-up follows.
        reply("v1/release/ol-using-version-check.json", "{\"forceUpdate\":false,\"buildVersion\":\"2.0\",\"message\":\"新功能\",\"downloadUrl\":\"${base}app.apk\"}");
        // put gives the full envelope, so the home data names a NEW_USER gift and a reward of 5.
        host.server.put("v6/index/data.json", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"adorableNewGiftType\":\"NEW_USER\",\"transferRewardAmount\":5}}");
        reply("activity/transfer/action.json", "5");
        reply("v1/welfare/adorable-new-gift/receive.json", "{\"chargeComics\":[{\"id\":11,\"name\":\"甲\"}],"
                + "\"freeComics\":[{\"id\":12,\"name\":\"乙\"}],\"rewards\":[{\"desc\":\"阅读卡\"}]}");
        reply("v2/accounts/record/shelf/collect.json", "\"\"");
        HomeActivity home = startHome();
        assertTrue(host.texts().contains("v2.0"));
        assertTrue(home.findViewById(R.id.iv_red_dot_4).isShown());
        // Dismissing the update is what brings up the red packet.
        clickText("忽略");
        clickId(R.id.ivNowReceive);
        assertEquals(1, sent("activity/transfer/action.json").size());
        // The gift logo records that the gift was shown and lists its comics.
        clickId(R.id.iv_welfare_logo);
        assertTrue(ConfigService.getBooleanValue("show_new_gift", false));
        assertNotNull(findText("甲"));
        // Confirming collects the charge comic 11 and the free comic 12 together, joined as
        // "11,12".
        clickId(R.id.iv_sure);
        StubServer.Request collect = sent("v2/accounts/record/shelf/collect.json").get(0);
        assertEquals("11,12", collect.params.get("comicIds"));
        assertEquals("true", collect.params.get("collection"));
        host.run(500);
        // The shelf opens on its collected page.
        assertSame(home, current());
        Fragment shelf = home.getSupportFragmentManager().findFragmentByTag("shelfFragment");
        assertTrue(shelf.isVisible());
        // Page 0 of the shelf's pager is the collected page.
        assertEquals(0, ((ViewPager) shelf.getView().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void redPacketAsksForLoginFirst() {
        // No loggedIn() here, so the user is signed out.
        host.server.put("v6/index/data.json", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"transferRewardAmount\":5}}");
        reply("activity/transfer/action.json", "5");
        HomeActivity home = startHome();
        clickId(R.id.ivNowReceive);
        // Nothing is sent while signed out; the login sheet opens instead.
        assertTrue(sent("activity/transfer/action.json").isEmpty());
        Activity login = current();
        assertTrue(login instanceof LoginDialogActivity);
        // What the login sheet does once the user has signed in.
        loggedIn();
        // Called directly on the login activity; the red packet request it held back is then sent
        // once.
        UserUtil.halfLoginSuccess(login, new UserBean());
        host.run(500);
        assertEquals(1, sent("activity/transfer/action.json").size());
        // The feed reloads after the login; the received red packet does not come back.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(DouTuiRewardDialog.TAG));
    }

    @Test
    public void activityPopUpOpensItsPage() {
        // The backend sends the list as a JSON string.
        reply("v1/activity/dialog/show.json", "\"" + ("[{'id':1,'index':'e1','jumpExtras':"
                + "{'view_v2':'H5','title':'周年庆','url':'https://h5.example/a'}}]").replace("'", "\\\"") + "\"");
        startHome();
        clickId(R.id.iv_activity);
        assertTrue(current() instanceof BaseWebActivity);
        assertEquals("周年庆", current().getIntent().getStringExtra("web_title"));
        // Opening the pop-up leaves "[]" stored, so the same dialog is not offered again.
        assertEquals("[]", ConfigService.getStringValue("home_dialog_json_string"));
    }
}
