/*
 * Lets home offer a forced update whose APK the stub server serves, clicks through the download,
 * then checks the install intent the app starts.
 */
package com.dallatec.comic.ui;

import android.content.Intent;
import android.view.View;

import com.dallatec.comic.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update that home offers is downloaded and handed to the installer.
 */
public class UpdateTest extends AppTest {

    @Test
    public void updateIsDownloadedAndInstalled() {
        reply("v1/release/ol-using-version-check.json", "{\"forceUpdate\":true,\"buildVersion\":\"2.0\",\"message\":\"新功能\",\"downloadUrl\":\"${base}app.apk\"}");
        host.server.put("app.apk", "apk");
        startHome();
        clickText("立即更新");
        // Polls for the "安装" button for up to 20 rounds of 250 ms of host time, while the download
        // runs.
        for (int i = 0; i < 20 && findText("安装") == null; i++) {
            host.run(250);
        }
        View install = findText("安装");
        assertNotNull(install);
        install.performClick();
        Intent intent = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The APK is shared through the app's content provider, under a file name built from
        // version 2.0.
        assertEquals("content://com.dallatec.comic.provider/apk/EZMComic2-0.apk", intent.getData().toString());
    }
}
