/*
 * Binds or replaces the account's phone from Settings through SettingAppTest's openSettings. The
 * code is sent, the code and phone are saved, and the saved number ends up in ConfigService. Phone
 * numbers go to the server RSA encrypted, and ShadowRSAUtil decrypts them for the checks. Which
 * screen the bind row opens depends on whether the account already has a mobile.
 */
package com.dallatec.comic.ui.home.mine.setting;

import com.dallatec.comic.R;
import com.dallatec.comic.stub.ShadowRSAUtil;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.home.mine.phone.BindPhoneActivity;
import com.dallatec.comic.ui.home.mine.phone.PhoneActivity;
import com.dallatec.comic.ui.home.mine.phone.ReplacePhoneActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Bind a phone number from Settings, or replace the bound one.
 */
public class BindPhoneTest extends SettingAppTest {

    @Test
    public void bindsThePhone() throws Exception {
        reply("v2/accounts/mobile/send.json", "\"\"");
        reply("v2/accounts/mobile/save.json", "{}");
        // With registerByMobile false and no mobile set, Settings shows "未绑定" and the row opens
        // the bind screen.
        openSettings("\"registerByMobile\":false");
        assertTrue(host.texts().contains("未绑定"));
        clickId(R.id.ll_bind_phone);
        assertTrue(current() instanceof BindPhoneActivity);
        type(R.id.cel_phone, "13812345678");
        clickId(R.id.tv_send_code);
        // The code request goes out when the send button is clicked.
        assertEquals(1, sent("v2/accounts/mobile/send.json").size());
        type(R.id.cel_code, "1234");
        clickId(R.id.tv_bind);
        host.run(300);
        assertEquals("1234", sent("v2/accounts/mobile/save.json").get(0).params.get("code"));
        // The phone is sent encrypted, and ShadowRSAUtil turns it back into the typed number.
        assertEquals("13812345678", ShadowRSAUtil.decrypt(sent("v2/accounts/mobile/save.json").get(0).params.get("phone")));
        assertEquals("13812345678", ConfigService.getStringValue("user_phone"));
        // A successful bind returns to Settings.
        assertTrue(current() instanceof SettingActivity);
    }

    @Test
    public void replacesTheBoundPhone() throws Exception {
        reply("v2/accounts/mobile/send.json", "\"\"");
        reply("v2/accounts/mobile/save.json", "{}");
        // An account with a mobile opens the phone screen instead, where the number is masked as
        // its first three and last four digits.
        openSettings("\"mobile\":\"13800000000\"");
        clickId(R.id.ll_bind_phone);
        assertTrue(current() instanceof PhoneActivity);
        assertTrue(host.texts().contains("138****0000"));
        clickId(R.id.ll_replace_phone);
        assertTrue(current() instanceof ReplacePhoneActivity);
        type(R.id.cel_old_phone, "13800000000");
        type(R.id.cel_new_phone, "13912345678");
        clickId(R.id.tv_send_code);
        // The code is sent to the new number.
        assertEquals("13912345678", ShadowRSAUtil.decrypt(sent("v2/accounts/mobile/send.json").get(0).params.get("phone")));
        type(R.id.cel_code, "5678");
        clickId(R.id.tv_bind);
        host.run(300);
        StubServer.Request save = sent("v2/accounts/mobile/save.json").get(0);
        // The save carries both numbers, each one encrypted.
        assertEquals("13800000000", ShadowRSAUtil.decrypt(save.params.get("oldPhone")));
        assertEquals("13912345678", ShadowRSAUtil.decrypt(save.params.get("phone")));
        assertEquals("13912345678", ConfigService.getStringValue("user_phone"));
        // After the replacement, the phone screen is on top again.
        assertTrue(current() instanceof PhoneActivity);
    }
}
