package com.dallatec.comic.ui.home.teenagers;

import android.content.Intent;
import android.widget.EditText;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.db.DbHelper;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.TeenagersModeHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J54: after 40 minutes of use today the timer locks the app; only the guardian password opens it.
 */
public class TeenagersModeLimitTest extends AppTest {

    @Test
    public void dailyLimitAsksForTheGuardianPassword() {
        pref("cur_is_teenagers_mode", true);
        ConfigService.saveValue("teenagers_mode_limit_time_count", 1);
        loggedIn();
        DbHelper.getInstance().insertTeenagersMode(1024, System.currentTimeMillis(), TeenagersModeService.MINUTE40);
        startHome();
        Intent timer = shadowOf(host.app()).getNextStartedService();
        Robolectric.buildService(TeenagersModeService.class, timer).create().startCommand(0, 1);
        host.run(1500);
        assertTrue(current() instanceof TeenagersModeVerificationActivity);
        assertTrue(host.texts().contains(TeenagersModeHelper.getCurVerificationStr(true)));

        host.server.put("v1/accounts/check.json", "{\"code\":1,\"msg\":\"密码错误\",\"data\":null}");
        type("1111");
        clickId(R.id.tvConfirm);
        host.run(500);
        assertTrue(current() instanceof TeenagersModeVerificationActivity);

        reply("v1/accounts/check.json", "\"\"");
        type("1234");
        clickId(R.id.tvConfirm);
        host.run(500);
        assertEquals(2, sent("v1/accounts/check.json").size());
        assertFalse(current() instanceof TeenagersModeVerificationActivity);
        Intent resume = shadowOf(host.app()).getNextStartedService();
        while (shadowOf(host.app()).peekNextStartedService() != null) {
            resume = shadowOf(host.app()).getNextStartedService();
        }
        assertEquals("start_timer", resume.getStringExtra("control_timer"));
        assertTrue(resume.getBooleanExtra("reset_cur_position", false));
    }

    private void type(String pwd) {
        ((EditText) current().findViewById(R.id.etPwd)).setText(pwd);
    }
}
