/*
 * Drives two exits from Settings through SettingAppTest's openSettings, which takes extra account
 * fields as a JSON fragment. The first test commits an account cancellation and then withdraws it.
 * The second shows a failed logout that keeps the user signed in, and then a successful logout.
 */
package com.dallatec.comic.ui.home.mine.setting;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.ui.home.mine.cancelaccount.CancelAccountActivity;
import com.dallatec.comic.ui.home.mine.cancelaccount.CancelAccountIngActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Cancel the account and withdraw the request; log out.
 */
public class AccountExitTest extends SettingAppTest {

    @Test
    public void cancelsTheAccountAndWithdraws() {
        // The cancellation status reply is false before the request is made.
        reply("v1/accounts/cancellations/status.json", "false");
        reply("v1/accounts/cancellations/commit.json", "{}");
        reply("v1/accounts/cancellations/cancel.json", "{}");
        openSettings("\"haveModifyPwd\":true");
        clickId(R.id.ll_cancel_account);
        host.run(300);
        assertTrue(current() instanceof CancelAccountActivity);
        clickId(R.id.tvSubmitCancel);
        clickId(R.id.tvConfirm);
        host.run(500);
        host.run(300);
        assertEquals(1, sent("v1/accounts/cancellations/commit.json").size());
        // After a committed cancellation, the in-progress screen comes up.
        assertTrue(current() instanceof CancelAccountIngActivity);
        clickId(R.id.tvRevoke);
        host.run(300);
        assertEquals(1, sent("v1/accounts/cancellations/cancel.json").size());
        // Withdrawing either finishes that screen or returns to Settings.
        assertTrue(current().isFinishing() || current() instanceof SettingActivity);
    }

    @Test
    public void logsOut() {
        // The logout reply has a nonzero code with a message, and the user is expected to stay
        // signed in on Settings.
        host.server.put("v1/auth/logout.json", "{\"code\":1,\"msg\":\"稍后再试\",\"data\":null}");
        ConfigService.saveValue("user_name", "小明");
        // Both names are saved so the check below can show that logout clears one of them and
        // keeps the other.
        ConfigService.saveValue("lately_login_name", "小明");
        openSettings("\"haveModifyPwd\":true");
        clickText("退出登录");
        host.run(300);
        assertTrue(UserUtil.isLogin());
        assertTrue(current() instanceof SettingActivity);
        reply("v1/auth/logout.json", "\"\"");
        // The retry gets a plain success reply plus a req_type header of 0.
        host.server.putHeader("v1/auth/logout.json", "req_type", "0");
        clickText("退出登录");
        host.run(300);
        // Both clicks reached the server.
        assertEquals(2, sent("v1/auth/logout.json").size());
        assertFalse(UserUtil.isLogin());
        assertEquals(null, ConfigService.getStringValue("user_name"));
        // Logout clears the user's name but keeps the last login name.
        assertEquals("小明", ConfigService.getStringValue("lately_login_name"));
        assertFalse(current() instanceof SettingActivity);
    }
}
