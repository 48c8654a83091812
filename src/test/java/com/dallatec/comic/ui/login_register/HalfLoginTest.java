/*
 * Logs a tourist in with phone and password on the half-screen sheet opened over home. It checks
 * that both fields are sent encrypted, that the sheet itself closes and that the account is saved.
 */
package com.dallatec.comic.ui.login_register;

import com.dallatec.comic.R;
import com.dallatec.comic.stub.ShadowRSAUtil;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A tourist logs in with phone + password on the half-screen sheet.
 */
public class HalfLoginTest extends AccountAppTest {

    @Test
    public void passwordLogsInOnTheSheet() throws Exception {
        loginReply("v1/auth/phone/login.json", USER);
        // a tourist taps something that needs an account
        HomeActivity home = startHome();
        LoginDialogActivity.start(home);
        host.run(300);
        LoginDialogActivity sheet = (LoginDialogActivity) current();
        // clickPage and type look views up in the fragment at the pager's current item, so after
        // ll_pwd_login the later lookups land on the password page.
        clickPage(R.id.cb_consent);
        clickPage(R.id.ll_pwd_login);
        type(R.id.cel_phone, "13812345678");
        type(R.id.cel_pwd, "abc123");
        clickPage(R.id.tv_login);
        host.run(500);
        StubServer.Request login = sent("v1/auth/phone/login.json").get(0);
        assertEquals("13812345678", ShadowRSAUtil.decrypt(login.params.get("phone")));
        assertEquals("abc123", ShadowRSAUtil.decrypt(login.params.get("password")));
        // isFinishing shows the sheet itself was closed after the login, not merely covered by
        // another screen.
        assertTrue(sheet.isFinishing());
        assertTrue(current() instanceof HomeActivity);
        assertEquals("小明", ConfigService.getStringValue("user_name"));
        // Password logins record type 4, unlike the 3 saved by SMS login.
        assertEquals(4, ConfigService.getIntValue("lately_login_type"));
    }
}
