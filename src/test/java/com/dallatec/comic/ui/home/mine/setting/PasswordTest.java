/*
 * Drives the two password flows that start from the Settings row ll_modify_pwd, built on
 * SettingAppTest: openSettings signs in and returns the Settings screen, and type fills a field on
 * whatever screen is on top. Each test first registers every server reply it will need, then walks
 * the screens, then reads back the sent requests and checks which screen is current. The password
 * and phone params are sent encrypted, so ShadowRSAUtil.decrypt turns them back into the typed
 * values before they are compared.
 */
package com.dallatec.comic.ui.home.mine.setting;

import com.dallatec.comic.R;
import com.dallatec.comic.stub.ShadowRSAUtil;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.login_register.full.pwd.ForgetPwdActivity;
import com.dallatec.comic.ui.login_register.full.pwd.ModifyPwdActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Change the password in Settings; reset a forgotten one from there.
 */
public class PasswordTest extends SettingAppTest {

    /**
     * Account data returned by both password endpoints; it carries the same id 1024 and name as
     * the account info that openSettings serves.
     */
    private static final String USER = "{\"id\":1024,\"name\":\"小明\"}";

    @Test
    public void changesThePassword() throws Exception {
        reply("v1/auth/modify/pwd.json", USER);
        SettingActivity settings = openSettings("\"haveModifyPwd\":true");
        clickId(R.id.ll_modify_pwd);
        assertTrue(current() instanceof SettingModifyPwdActivity);
        type(R.id.cel_original_pwd, "old123");
        type(R.id.cel_pwd, "new456");
        type(R.id.cel_confirm_pwd, "new456");
        clickId(R.id.tv_finish);
        // Gives the modify request time to be recorded; if the sent list were still empty, get(0)
        // would throw instead of failing an assertion.
        host.run(300);
        StubServer.Request request = sent("v1/auth/modify/pwd.json").get(0);
        assertEquals("old123", ShadowRSAUtil.decrypt(request.params.get("oldPwd")));
        assertEquals("new456", ShadowRSAUtil.decrypt(request.params.get("newPwd")));
        // Checks identity, not type: finishing the change must land back on the very Settings
        // instance opened above.
        assertTrue(current() == settings);
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        reply("v2/accounts/mobile/send.json", "\"\"");
        reply("v1/auth/phone-check/update.json", "\"\"");
        reply("v1/auth/phone/update/pwd.json", USER);
        openSettings("\"haveModifyPwd\":true");
        clickId(R.id.ll_modify_pwd);
        clickId(R.id.tv_forget_pwd);
        assertTrue(current() instanceof ForgetPwdActivity);
        type(R.id.cel_phone, "13812345678");
        clickId(R.id.tv_send_code);
        type(R.id.cel_code, "8642");
        clickId(R.id.iv_next);
        host.run(500);
        assertEquals("8642", sent("v1/auth/phone-check/update.json").get(0).params.get("code"));
        assertTrue(current() instanceof ModifyPwdActivity);
        type(R.id.cel_pwd, "abc789");
        type(R.id.cel_confirm_pwd, "abc789");
        clickId(R.id.tv_finish);
        host.run(300);
        StubServer.Request request = sent("v1/auth/phone/update/pwd.json").get(0);
        assertEquals("13812345678", ShadowRSAUtil.decrypt(request.params.get("phone")));
        assertEquals("abc789", ShadowRSAUtil.decrypt(request.params.get("password")));
        assertTrue(current() instanceof HomeActivity);
        // A successful reset also stores the phone in ConfigService as the most recent login
        // phone.
        assertEquals("13812345678", ConfigService.getStringValue("lately_login_phone"));
    }
}
