/*
 * Drives the full-screen SMS-code login from the Mine tab against the stubbed backend, checking
 * both the requests sent and the session values saved afterwards. The first test follows a
 * successful login back to home. The second checks three refusals: a phone starting with 2 sends
 * no code, a missing consent sends no login, and a login the backend refuses saves no user.
 */
package com.dallatec.comic.ui.login_register;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.stub.ShadowRSAUtil;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.login_register.full.login.CodeLoginActivity;
import com.dallatec.comic.ui.login_register.full.login.GetCodeActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A tourist logs in with phone + SMS code from the Mine tab.
 */
public class CodeLoginTest extends AccountAppTest {

    @Test
    public void smsCodeLogsIn() throws Exception {
        reply("v2/accounts/mobile/send.json", "\"\"");
        // The reply is USER with a mobile field spliced in before its closing brace, so the saved
        // account carries a phone and isBindPhone can hold at the end.
        loginReply("v1/auth/phone-code/login.json", USER.replace("}", ",\"mobile\":\"13812345678\"}"));
        openMine();
        clickId(R.id.vRegion);
        // In a fresh tourist state, with no last login saved, the Mine tab's region opens the code
        // login screen.
        assertTrue(current() instanceof CodeLoginActivity);
        type(R.id.cel_phone, "13812345678");
        clickId(R.id.tv_get_code);
        host.run(500);
        // Exactly one code request reaches the backend before the screen moves on to code entry.
        assertEquals(1, sent("v2/accounts/mobile/send.json").size());
        assertTrue(current() instanceof GetCodeActivity);
        // The code screen shows the phone masked, keeping its first three and last four digits.
        assertTrue(host.texts().contains("138****5678"));
        type(R.id.am_et, "2468");
        // Consent must be ticked before finishing; without it the second test gets a toast and no
        // login request.
        clickId(R.id.cb_consent);
        clickId(R.id.tv_finish);
        host.run(500);
        StubServer.Request login = sent("v1/auth/phone-code/login.json").get(0);
        assertEquals("2468", login.params.get("code"));
        assertEquals("true", login.params.get("reload"));
        // The phone goes out encrypted, and the RSAUtil shadow turns it back into plain text.
        assertEquals("13812345678", ShadowRSAUtil.decrypt(login.params.get("phone")));
        assertTrue(current() instanceof HomeActivity);
        assertEquals("小明", ConfigService.getStringValue("user_name"));
        assertEquals("13812345678", ConfigService.getStringValue("lately_login_phone"));
        // This SMS path records login type 3, while the password sheet in HalfLoginTest records 4.
        assertEquals(3, ConfigService.getIntValue("lately_login_type"));
        // The value matches the req_type header that loginReply attaches to the login reply.
        assertEquals("1", ConfigService.getStringValue("type"));
        assertTrue(UserUtil.isBindPhone());
    }

    @Test
    public void refusalsKeepTheTourist() {
        reply("v2/accounts/mobile/send.json", "\"\"");
        // Unlike reply, put sets the whole envelope: here a nonzero code, a message and null data.
        host.server.put("v1/auth/phone-code/login.json", "{\"code\":1,\"msg\":\"验证码错误\",\"data\":null}");
        openMine();
        clickId(R.id.vRegion);
        type(R.id.cel_phone, "23812345678");
        clickId(R.id.tv_get_code);
        // A number starting with 2 is rejected on the device, so no send request goes out.
        assertTrue(sent("v2/accounts/mobile/send.json").isEmpty());
        type(R.id.cel_phone, "13812345678");
        clickId(R.id.tv_get_code);
        host.run(500);
        type(R.id.am_et, "2468");
        clickId(R.id.tv_finish);
        assertEquals("请先阅读并同意用户协议", toast());
        assertTrue(sent("v1/auth/phone-code/login.json").isEmpty());
        clickId(R.id.cb_consent);
        clickId(R.id.tv_finish);
        host.run(500);
        // The server's msg is shown as a toast, the code screen stays open and nothing is saved.
        assertEquals("验证码错误", toast());
        assertTrue(current() instanceof GetCodeActivity);
        assertEquals(null, ConfigService.getStringValue("type"));
        assertEquals(null, ConfigService.getStringValue("user_name"));
    }
}
