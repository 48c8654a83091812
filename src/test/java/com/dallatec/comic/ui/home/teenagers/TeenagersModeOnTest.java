/*
 * Follows the daily prompt on a fresh home into TeenagersModeNotOpenActivity and through setting
 * the guardian password. The first entry, 1234, is confirmed with 1243, which must send nothing.
 * Retyping 1234 sends exactly one set-pwd request, stores the mode as on, and returns to home.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.widget.EditText;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The daily teenagers-mode prompt leads to a 4-digit password typed twice, which turns the mode on.
 */
public class TeenagersModeOnTest extends AppTest {

    @Test
    public void dailyPromptTurnsTheModeOnWithAPasswordTypedTwice() {
        reply("v6/index/data.json", "{}");
        reply("v1/accounts/set-pwd.json", "\"\"");
        loggedIn();
        startHome();
        clickText("进入青少年模式");
        assertTrue(current() instanceof TeenagersModeNotOpenActivity);
        clickId(R.id.tvOpenTeenagersMode);
        type("1234");
        clickId(R.id.ivNext);
        type("1243");
        clickId(R.id.tvConfirm);
        assertTrue(sent("v1/accounts/set-pwd.json").isEmpty());
        type("1234");
        clickId(R.id.tvConfirm);
        host.run(1000);
        assertEquals(1, sent("v1/accounts/set-pwd.json").size());
        assertTrue(ConfigService.getBooleanValue("cur_is_teenagers_mode", false));
        assertTrue(current() instanceof HomeActivity);
    }

    /**
     * Each password page has its own etPwd field, so the field is looked up on the current screen
     * at every call.
     */
    private void type(String pwd) {
        ((EditText) current().findViewById(R.id.etPwd)).setText(pwd);
    }
}
