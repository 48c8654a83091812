/*
 * Tests the lock that the teenagers usage timer puts on the app. startTimerUntilLocked turns the
 * mode on, signs in, starts home, runs TeenagersModeService by hand with the intent home started,
 * and waits for the verification screen; whatever the caller sets up beforehand decides which
 * check appears. The night test moves the default time zone so the local hour is 23 and later 12,
 * and restores it in finally.
 */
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
import org.robolectric.android.controller.ServiceController;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After 40 minutes of use today, or at night (22:00-06:00), the timer locks the app; only the
 * guardian password opens it.
 */
public class TeenagersModeLimitTest extends AppTest {

    @Test
    public void dailyLimitAsksForTheGuardianPassword() {
        // These writes are the setup under which the timer is expected to show the daily-limit
        // text rather than the night one.
        ConfigService.saveValue("teenagers_mode_limit_time_count", 1);
        DbHelper.getInstance().insertTeenagersMode(1024, System.currentTimeMillis(), TeenagersModeService.MINUTE40);
        startTimerUntilLocked(true);

        // The first check gets an error body, so the wrong password keeps the verification screen
        // open.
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
        // Drains the queue of started services and keeps the newest intent, which must restart the
        // timer and reset its position.
        Intent resume = shadowOf(host.app()).getNextStartedService();
        while (shadowOf(host.app()).peekNextStartedService() != null) {
            resume = shadowOf(host.app()).getNextStartedService();
        }
        assertEquals("start_timer", resume.getStringExtra("control_timer"));
        assertTrue(resume.getBooleanExtra("reset_cur_position", false));
    }

    @Test
    public void nightLockAsksOncePerNight() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(zoneAt(23));
            Intent timer = startTimerUntilLocked(false);

            reply("v1/accounts/check.json", "\"\"");
            type("1234");
            clickId(R.id.tvConfirm);
            host.run(500);
            assertFalse(current() instanceof TeenagersModeVerificationActivity);
            assertEquals(1, ConfigService.getIntValue("teenagers_mode_limit_time_count", 0));

            // The day clears the mark, so the next night asks again.
            TimeZone.setDefault(zoneAt(12));
            // A fresh service built from the same timer intent runs at noon, and the stop command
            // afterwards ends it.
            ServiceController<TeenagersModeService> service = Robolectric.buildService(TeenagersModeService.class, timer).create().startCommand(0, 1);
            host.run(1500);
            service.withIntent(new Intent().putExtra("control_timer", "stop_timer")).startCommand(0, 2);
            assertEquals(0, ConfigService.getIntValue("teenagers_mode_limit_time_count", 1));
            assertFalse(current() instanceof TeenagersModeVerificationActivity);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Signs in with teenagers mode on and starts its usage timer, which must lock the app with the
     * daily-limit check or the night check.
     */
    private Intent startTimerUntilLocked(boolean dailyLimit) {
        pref("cur_is_teenagers_mode", true);
        loggedIn();
        startHome();
        Intent timer = shadowOf(host.app()).getNextStartedService();
        // Robolectric only records started services without running them, so the service is built
        // and given its first start command here.
        Robolectric.buildService(TeenagersModeService.class, timer).create().startCommand(0, 1);
        host.run(1500);
        assertTrue(current() instanceof TeenagersModeVerificationActivity);
        assertTrue(host.texts().contains(TeenagersModeHelper.getCurVerificationStr(dailyLimit)));
        return timer;
    }

    /**
     * A time zone in which the clock shows the given hour now.
     */
    private static TimeZone zoneAt(int hour) {
        // The offset is the wanted hour minus the UTC hour, wrapped into 0..23 and then shifted to
        // -11..+12. For example, hour 12 at UTC 20 gives (12-20)%24 = -8, then +24 = 16, %24 = 16,
        // and since 16 > 12 the result is -8, so the zone is GMT-08:00.
        int offset = ((hour - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour()) % 24 + 24) % 24;
        return TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 12 ? offset - 24 : offset));
    }

    private void type(String pwd) {
        ((EditText) current().findViewById(R.id.etPwd)).setText(pwd);
    }
}
