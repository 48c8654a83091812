/*
 * Feeds the push side of the app by hand. After a WeChat login, the test runs HandleJPushService
 * from the intent the app started and reads the alias and tag results from the broadcasts it sent.
 * For notifications, the test calls MyReceiver directly with the JSON extras and then checks the
 * Mine badge or the activities that were started.
 */
package com.dallatec.comic.jpush;

import android.content.Intent;
import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.service.HandleJPushService;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.wxapi.WeChatTest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A login binds the push alias and tag; a notification opens the screen it names; a
 * feedback reply marks Mine.
 */
public class PushTest extends WeChatTest {

    @Test
    public void loginBindsTheAliasAndTag() {
        reply("v1/auth/third-part/login.json", "{\"id\":1024,\"name\":\"甲\"}");
        reply("v1/auth/del-alias.json", "\"\"");
        startHome();
        ((View) findText("我的").getParent()).performClick();
        host.run(300);
        // The click starts the WeChat sign-in that the auth response below completes.
        clickId(R.id.vTeenagersMode);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        weChatReturns(".wxapi.WXEntryActivity", resp);
        // Other services may be started before it, so started intents are skipped until the one
        // for HandleJPushService.
        Intent bind = shadowOf(host.app()).getNextStartedService();
        while (!bind.getComponent().getClassName().equals(HandleJPushService.class.getName())) {
            bind = shadowOf(host.app()).getNextStartedService();
        }
        // Runs the service once with the app's own binding intent.
        HandleJPushService service = Robolectric.buildService(HandleJPushService.class, bind).create().startCommand(0, 1).get();
        // After the process was killed, the system restarts the service without an intent.
        service.onStartCommand(null, 0, 2);
        host.run(500);
        // After the restart with no intent, the old alias is still deleted just once.
        assertEquals(1, sent("v1/auth/del-alias.json").size());
        String results = "";
        // Only RECEIVE_MESSAGE broadcasts are kept, as operation=alias pairs; the tag result
        // carries no alias, so it reads "tags=null".
        for (Intent result : shadowOf(host.app()).getBroadcastIntents()) {
            if ("cn.jpush.android.intent.RECEIVE_MESSAGE".equals(result.getAction())) {
                results += result.getStringExtra("operation") + "=" + result.getStringExtra("alias") + ";";
            }
        }
        // The collected string is the failure message, so a failed run shows what was broadcast.
        assertTrue(results, results.contains("tags=null;") && results.contains("alias=1024;"));
    }

    @Test
    public void notificationsMarkMineAndOpenTheirScreen() {
        loggedIn();
        HomeActivity home = startHome();
        ((View) findText("我的").getParent()).performClick();
        host.run(300);
        // A FEEDBACK notification that is only received lights both the Mine tab dot and the
        // feedback tip.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"view\":\"FEEDBACK\"}");
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_red_dot_4).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.vHelpFeedbackTip).getVisibility());

        // The comicId arrives as the string "7" in the extras and is passed to the details screen
        // as the int 7.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"view_v3\":\"COMIC_DETAILS\",\"comicId\":\"7\"}");
        Intent details = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(7, details.getIntExtra("comicId", 0));
        // HomeActivity is the second activity started, after the details screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * What the push client hands the app's receiver for a notification.
     */
    private void push(String action, String extras) {
        // The extras JSON goes under the push client's EXTRA key; idling afterwards runs the UI
        // work the receiver posted.
        new MyReceiver().onReceive(host.app(), new Intent(action).putExtra("cn.jpush.android.EXTRA", extras));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
