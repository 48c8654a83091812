/*
 * Covers start-up in WelcomeActivity. With no preferences set, the privacy dialog must be
 * accepted, then the consent box ticked and accepted again; this stores the consent, activates the
 * channel once, and opens ChoiceGenderLabelActivity. Refusing twice instead finishes
 * WelcomeActivity without activating. On a later launch the preferences skip consent, the
 * permission request is answered as denied by hand, and the return from the app's details settings
 * page is simulated so start-up can continue.
 */
package com.dallatec.comic.ui.init;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.choice.ChoiceGenderLabelActivity;
import com.dallatec.comic.ui.init.welcome.WelcomeActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Privacy consent on the first launch, channel activation, then the first-run choice;
 * permissions on a later launch, asked again on coming back from the app's settings page.
 */
public class FirstLaunchTest extends AppTest {

    @Test
    public void consentActivatesTheChannelAndOpensTheFirstRunChoice() {
        reply("v1/popularize/channel/5vmFrL/activate.json", "\"\"");
        host.launch();
        host.run(300);
        assertTrue(host.texts().contains("用户协议与隐私政策"));
        clickText("同意");
        assertTrue(current() instanceof WelcomeActivity);
        clickId(R.id.cb_consent);
        clickText("同意");
        host.run(1000);
        assertFalse(ConfigService.getBooleanValue("privacy_statement_dialog_show", true));
        // The channel code in the endpoint path is the same value stored as app_activation_code.
        assertEquals(1, sent("v1/popularize/channel/5vmFrL/activate.json").size());
        assertEquals("5vmFrL", ConfigService.getStringValue("app_activation_code"));
        assertTrue(current() instanceof ChoiceGenderLabelActivity);
    }

    @Test
    public void laterLaunchAsksForPermissions() {
        pref("privacy_statement_dialog_show", false);
        pref("is_first_start", false);
        WelcomeActivity welcome = (WelcomeActivity) host.launch();
        host.run(300);
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // Robolectric records permission requests without answering them, so the test builds a
        // result with every permission denied and hands it to the activity.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        host.run(100);
        assertNotNull(findText("申请权限"));
        // While the permissions are refused, start-up does not request the splash screen data.
        assertTrue(sent("v2/index/open-screen.json").isEmpty());

        // The user turns the permissions on in the app's settings page and comes back.
        clickText("去设置");
        // The Android id is set before the return so the test can see it copied into
        // device_android_id.
        Settings.Secure.putString(host.app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        returningUser();
        // Delivers a result for the app details settings intent, as if the user came back from
        // that page; the code is RESULT_CANCELED.
        shadowOf(welcome).receiveResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", host.app().getPackageName(), null)), Activity.RESULT_CANCELED, null);
        host.run(300);
        assertEquals("a1", ConfigService.getStringValue("device_android_id"));
        assertEquals(1, sent("v2/index/open-screen.json").size());
        host.run(3000);
        assertTrue(current() instanceof HomeActivity);
    }

    @Test
    public void refusingTwiceLeavesTheApp() {
        WelcomeActivity welcome = (WelcomeActivity) host.launch();
        host.run(300);
        clickText("不同意");
        assertNotNull(findText("温馨提示"));
        clickText("退出应用");
        assertTrue(welcome.isFinishing());
        assertTrue(sent("v1/popularize/channel/5vmFrL/activate.json").isEmpty());
    }
}
