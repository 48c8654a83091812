package com.dallatec.comic.ui.home.teenagers;

import android.widget.EditText;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J53: from Mine, the status page changes the password (old one checked, new one twice) and
 * turns the mode off; "forgot password" shows the retrieval page.
 */
@Config(shadows = ShadowRsa.class)
public class TeenagersModeStatusTest extends AppTest {

    @Test
    public void changePasswordThenTurnTheModeOff() {
        pref("cur_is_teenagers_mode", true);
        loggedIn();
        reply("v1/accounts/check.json", "\"\"");
        reply("v1/accounts/set-pwd.json", "\"\"");
        reply("v1/accounts/shut.json", "\"\"");
        startHome();
        ((android.view.View) findText("我的").getParent()).performClick();
        host.run(300);
        clickId(R.id.vTeenagersMode);
        assertTrue(current() instanceof TeenagersModeAlreadyOpenActivity);
        clickId(R.id.tvModifyPwd);
        type("1234");
        clickId(R.id.ivNext);
        host.run(500);
        assertEquals(1, sent("v1/accounts/check.json").size());
        type("5678");
        clickId(R.id.ivNext);
        type("5678");
        clickId(R.id.tvConfirm);
        host.run(500);
        assertEquals(1, sent("v1/accounts/set-pwd.json").size());
        assertTrue(current() instanceof TeenagersModeAlreadyOpenActivity);

        clickId(R.id.tvCloseTeenagersMode);
        clickId(R.id.llForgetPwd);
        assertTrue(current() instanceof TeenagersModeRetrievePwdActivity);
        current().finish();
        type("5678");
        clickId(R.id.tvConfirm);
        host.run(500);
        assertEquals(1, sent("v1/accounts/shut.json").size());
        assertFalse(ConfigService.getBooleanValue("cur_is_teenagers_mode", true));
        assertTrue(current() instanceof HomeActivity);
    }

    private void type(String pwd) {
        ((EditText) current().findViewById(R.id.etPwd)).setText(pwd);
    }
}
