/*
 * Seeds the saved last-login name, type and phone so that the Mine tab opens the one-key screen.
 * It then checks that one key asks for an SMS code for the saved phone and moves on to code entry.
 */
package com.dallatec.comic.ui.login_register;

import com.dallatec.comic.R;
import com.dallatec.comic.stub.ShadowRSAUtil;
import com.dallatec.comic.ui.login_register.full.login.GetCodeActivity;
import com.dallatec.comic.ui.login_register.full.login.QuickLoginActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * One-key re-login repeats the last account's SMS login.
 */
public class QuickLoginTest extends AccountAppTest {

    @Test
    public void oneKeySendsTheCodeToTheLastPhone() throws Exception {
        reply("v2/accounts/mobile/send.json", "\"\"");
        // With these three values saved, the region opens QuickLoginActivity rather than
        // CodeLoginActivity; type 3 is the value an SMS login saves.
        ConfigService.saveValue("lately_login_name", "小明");
        ConfigService.saveValue("lately_login_type", 3);
        ConfigService.saveValue("lately_login_phone", "13812345678");
        openMine();
        clickId(R.id.vRegion);
        assertTrue(current() instanceof QuickLoginActivity);
        assertTrue(host.texts().contains("小明"));
        clickId(R.id.tv_one_key_login);
        host.run(500);
        // No phone is typed here: the number sent is the saved lately_login_phone, encrypted.
        assertEquals("13812345678", ShadowRSAUtil.decrypt(sent("v2/accounts/mobile/send.json").get(0).params.get("phone")));
        assertTrue(current() instanceof GetCodeActivity);
        assertTrue(host.texts().contains("138****5678"));
    }
}
