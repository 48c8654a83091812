/*
 * Works the status page TeenagersModeAlreadyOpenActivity and the logout guard, with the mode
 * already on and the check, set-pwd and shut endpoints answering. The first test changes the
 * password in steps: the old one is checked by the server, and the new one is typed twice. It then
 * turns the mode off after a visit to the retrieval page. The second test starts a logout from
 * Settings, confirms the password on TeenagersModeLogoutActivity, and then resumes Settings by
 * hand so it can act on the result.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.widget.EditText;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From Mine, the status page changes the password (old one checked, new one twice) and
 * turns the mode off; "forgot password" shows the retrieval page. Logging out asks for the password first.
 */
public class TeenagersModeStatusTest extends AppTest {

    @Test
    public void changePasswordThenTurnTheModeOff() {
        pref("cur_is_teenagers_mode", true);
        loggedIn();
        reply("v1/accounts/check.json", "\"\"");
        reply("v1/accounts/set-pwd.json", "\"\"");
        reply("v1/accounts/shut.json", "\"\"");
        startHome();
        ((android.view.View) findText("我的").getParent()).performClick();
        host.run(300);
        clickId(R.id.vTeenagersMode);
        assertTrue(current() instanceof TeenagersModeAlreadyOpenActivity);
        clickId(R.id.tvModifyPwd);
        type("1234");
        clickId(R.id.ivNext);
        host.run(500);
        // The old password is checked before the new-password page opens.
        assertEquals(1, sent("v1/accounts/check.json").size());
        type("5678");
        clickId(R.id.ivNext);
        type("5678");
        clickId(R.id.tvConfirm);
        host.run(500);
        assertEquals(1, sent("v1/accounts/set-pwd.json").size());
        assertTrue(current() instanceof TeenagersModeAlreadyOpenActivity);

        clickId(R.id.tvCloseTeenagersMode);
        clickId(R.id.llForgetPwd);
        assertTrue(current() instanceof TeenagersModeRetrievePwdActivity);
        // Closing the retrieval page goes back to the close-mode password page, where 5678 is then
        // typed.
        current().finish();
        type("5678");
        clickId(R.id.tvConfirm);
        host.run(500);
        assertEquals(1, sent("v1/accounts/shut.json").size());
        // The default of true makes this check fail if the key was left unset.
        assertFalse(ConfigService.getBooleanValue("cur_is_teenagers_mode", true));
        assertTrue(current() instanceof HomeActivity);
    }

    @Test
    public void logOutWhileOnAsksForThePassword() {
        pref("cur_is_teenagers_mode", true);
        loggedIn();
        reply("v1/accounts/check.json", "\"\"");
        startHome();
        ((android.view.View) findText("我的").getParent()).performClick();
        host.run(300);
        clickId(R.id.vSetting);
        android.app.Activity settings = current();
        clickId(R.id.tv_login_out);
        android.app.Activity logout = current();
        assertTrue(logout instanceof TeenagersModeLogoutActivity);
        type("1234");
        clickId(R.id.tvConfirm);
        host.run(500);
        assertEquals(1, sent("v1/accounts/check.json").size());
        // The logout screen closes with RESULT_OK, which Settings receives before it asks the user
        // to confirm the logout.
        assertTrue(logout.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(logout).getResultCode());
        // The host has handed the result back to the settings screen, which then resumes.
        for (ActivityController<? extends android.app.Activity> controller : host.activities) {
            if (controller.get() == settings) {
                // The loop matches by instance rather than class, and the pause and resume give
                // Settings the lifecycle step it runs when it comes back to the front.
                controller.pause().resume();
            }
        }
        host.run(300);
        assertTrue(host.texts().toString(), host.texts().contains("确定要退出登录吗？"));
    }

    private void type(String pwd) {
        ((EditText) current().findViewById(R.id.etPwd)).setText(pwd);
    }
}
