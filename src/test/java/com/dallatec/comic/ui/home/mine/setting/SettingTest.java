/*
 * Runs one long path through the Settings screen while the server answers the push-switch call.
 * Before Settings opens, it writes a 2048-byte file into the image cache so the cache size has
 * something to show. It then turns off the collection push, picks high quality, clears the cache
 * and opens the user agreement, checking ConfigService and the shown texts after each step.
 */
package com.dallatec.comic.ui.home.mine.setting;

import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.FileUtil;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Push switch, picture quality, cache size and clearing, agreements.
 */
public class SettingTest extends SettingAppTest {

    @Test
    public void switchesQualityCacheAndAgreement() throws Exception {
        reply("v1/accounts/settings/push-switch/set.json", "1");
        File cache = new File(FileUtil.getGlideCacheDir(), "img");
        cache.getParentFile().mkdirs();
        // With only this 2048-byte file in the cache, the expected size text is 2.05 kB, which is
        // 2048 / 1000 = 2.048 rounded to two places.
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(new byte[2048]);
        }
        openSettings("\"haveModifyPwd\":true");
        host.run(500);
        assertTrue(host.texts().toString(), host.texts().contains("2.05 kB"));
        clickId(R.id.cl_collection);
        host.run(300);
        assertEquals("COLLECTION_UPDATED", sent("v1/accounts/settings/push-switch/set.json").get(0).params.get("type"));
        // The switch is stored locally as well; the default of true makes this assertion fail if
        // the key was never written.
        assertFalse(ConfigService.getBooleanValue("collection_notice_sp", true));
        clickId(R.id.ll_quality);
        clickId(R.id.ll_high_quality);
        assertEquals(1, ConfigService.getIntValue("quality_config"));
        clickId(R.id.ll_close);
        assertTrue(host.texts().contains("高清"));
        clickId(R.id.ll_clear_cache);
        host.run(500);
        assertFalse(cache.exists());
        assertTrue(host.texts().contains("0 B"));
        clickId(R.id.ll_user_protocol);
        assertTrue(current() instanceof BaseWebActivity);
        assertEquals("https://apph5.comic.example/app/account/protocol", current().getIntent().getStringExtra("web_url"));
    }
}
