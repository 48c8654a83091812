/*
 * Covers two routes that end in setting a password. In the first, registering from the password
 * login screen checks the code, leads to SetPwdActivity, and setting the password there logs in.
 * In the second, a firstLogin flag in an SMS login reply on the half-screen sheet keeps the sheet
 * open on a set-password page. Each test checks the code or the encrypted password sent, and the
 * session saved.
 */
package com.dallatec.comic.ui.login_register;

import com.dallatec.comic.R;
import com.dallatec.comic.stub.ShadowRSAUtil;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.login_register.full.login.PwdLoginActivity;
import com.dallatec.comic.ui.login_register.full.pwd.SetPwdActivity;
import com.dallatec.comic.ui.login_register.full.register.RegisterActivity;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Register with a phone number, then set the password, which logs in; set a password
 * after the first SMS login.
 */
public class RegisterTest extends AccountAppTest {

    @Test
    public void registersAndSetsThePassword() throws Exception {
        reply("v2/accounts/mobile/send.json", "\"\"");
        reply("v1/auth/phone-check/register.json", "\"\"");
        // The login headers ride on the set-password reply, because on this route setting the
        // password is the step that logs in.
        loginReply("v1/auth/phone/set/pwd.json", USER);
        openMine();
        clickId(R.id.vRegion);
        clickId(R.id.ll_psd_login);
        assertTrue(current() instanceof PwdLoginActivity);
        clickId(R.id.tv_register);
        assertTrue(current() instanceof RegisterActivity);
        type(R.id.cel_phone, "13812345678");
        clickId(R.id.tv_send_code);
        // This is asserted without host.run, so the send request is already recorded by the tap
        // itself.
        assertEquals(1, sent("v2/accounts/mobile/send.json").size());
        type(R.id.cel_code, "1357");
        clickId(R.id.iv_next);
        host.run(500);
        // The register check sends the code in plain text, not encrypted.
        assertEquals("1357", sent("v1/auth/phone-check/register.json").get(0).params.get("code"));
        assertTrue(current() instanceof SetPwdActivity);
        type(R.id.cel_pwd, "abc123");
        type(R.id.cel_confirm_pwd, "abc123");
        clickId(R.id.tv_finish);
        host.run(500);
        assertEquals("abc123", ShadowRSAUtil.decrypt(sent("v1/auth/phone/set/pwd.json").get(0).params.get("password")));
        assertTrue(current() instanceof HomeActivity);
        // type is saved only after set/pwd, whose reply carries the login headers.
        assertEquals("1", ConfigService.getStringValue("type"));
        assertEquals("小明", ConfigService.getStringValue("user_name"));
    }

    @Test
    public void firstSmsLoginOnTheSheetSetsAPassword() throws Exception {
        reply("v2/accounts/mobile/send.json", "\"\"");
        // firstLogin true in the code login reply keeps the sheet open on a set-password page
        // instead of closing it.
        loginReply("v1/auth/phone-code/login.json", "{\"id\":1024,\"name\":\"小明\",\"firstLogin\":true}");
        // A plain reply is enough here: the code login already saved the session, as the type
        // check below shows.
        reply("v1/auth/phone/update/pwd.json", USER);
        HomeActivity home = startHome();
        LoginDialogActivity.start(home);
        host.run(300);
        LoginDialogActivity sheet = (LoginDialogActivity) current();
        clickPage(R.id.cb_consent);
        clickPage(R.id.ll_code_login);
        type(R.id.cel_phone, "13812345678");
        clickPage(R.id.tv_get_code);
        host.run(500);
        type(R.id.am_et, "2468");
        clickPage(R.id.tv_finish);
        host.run(300);
        assertEquals("2468", sent("v1/auth/phone-code/login.json").get(0).params.get("code"));
        assertEquals("1", ConfigService.getStringValue("type"));
        // A visible tv_skip proves the sheet moved on to its set-password page rather than
        // finishing.
        assertTrue(page(R.id.tv_skip).isShown());
        type(R.id.cel_pwd, "abc123");
        type(R.id.cel_confirm_pwd, "abc123");
        // Because page() reads the pager's current item, tv_finish now resolves on the
        // set-password page, not the code page.
        clickPage(R.id.tv_finish);
        host.run(300);
        assertEquals("abc123", ShadowRSAUtil.decrypt(sent("v1/auth/phone/update/pwd.json").get(0).params.get("password")));
        assertTrue(sheet.isFinishing());
    }
}
