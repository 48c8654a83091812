/*
 * Signs in through the password form of the login sheet opened over the Mine tab. It then checks
 * that the newest account-info request carries the session headers from the login reply and that
 * the reloaded name appears on screen.
 */
package com.dallatec.comic.http;

import com.dallatec.comic.R;
import com.dallatec.comic.stub.StubServer;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.login_register.AccountAppTest;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The session headers of the login reply are kept and sent with later requests; the Mine tab
 * reloads the account on login.
 */
public class SessionTest extends AccountAppTest {

    @Test
    public void loginKeepsTheSessionAndReloads() {
        loginReply("v1/auth/phone/login.json", USER);
        reply("v1/accounts/info.json", "{\"me\":{\"id\":1024,\"name\":\"小明\"}}");
        HomeActivity home = openMine();
        // Mine has already loaded the account once, so only a count above this one shows a reload
        // caused by the login.
        int before = sent("v1/accounts/info.json").size();
        LoginDialogActivity.start(home);
        host.run(300);
        clickPage(R.id.cb_consent);
        clickPage(R.id.ll_pwd_login);
        type(R.id.cel_phone, "13812345678");
        type(R.id.cel_pwd, "abc123");
        clickPage(R.id.tv_login);
        host.run(500);
        List<StubServer.Request> infos = sent("v1/accounts/info.json");
        assertTrue(infos.size() > before);
        // The last info request is the reload, and its headers carry token-9, user 1024 and the
        // fixed req_type and site values.
        StubServer.Request reload = infos.get(infos.size() - 1);
        assertEquals("token-9", reload.headers.get("Authorization").get(0));
        assertEquals("1", reload.headers.get("req_type").get(0));
        assertEquals("1024", reload.headers.get("ud").get(0));
        assertEquals("3", reload.headers.get("site").get(0));
        assertTrue(host.texts().contains("小明"));
    }
}
