package com.dallatec.comic.base.web;

import android.view.View;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Mine's blind box launches a WeChat mini program; this host has no WeChat, so the user is
 * told to install it.
 */
public class MiniProgramTest extends AppTest {

    @Test
    public void blindBoxAsksForWeChat() {
        loggedIn();
        reply("v1/accounts/info.json", "{\"boxLottery\":true}");
        startHome();
        ((View) findText("我的").getParent()).performClick();
        host.run(500);
        assertTrue(current().findViewById(R.id.vBlindBox).isShown());
        clickId(R.id.vBlindBox);
        android.widget.TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("您还未安装微信", toast.getText().toString());
    }
}
