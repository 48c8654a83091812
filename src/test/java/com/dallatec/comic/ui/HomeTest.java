/*
 * Drives HomeActivity through its bottom tabs, back key and startup requests. Helpers click a tab
 * by its label's parent, check which fragment class is visible and read the solid colour of a tab
 * icon. The refresh tests set server replies before startHome() and check the values home saved to
 * ConfigService from them, or cleared when the session was refused.
 */
package com.dallatec.comic.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.classify.ClassifyFragment;
import com.dallatec.comic.ui.home.mine.mine.MineFragment;
import com.dallatec.comic.ui.home.shelf.ShelfFragment;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home tabs with their icons, the refreshes that home starts, and leaving with double back.
 */
public class HomeTest extends AppTest {

    /**
     * A key down and a key up together make one back press.
     */
    private void back(HomeActivity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * The label's parent view is the clickable tab, and the run lets the fragment switch finish.
     */
    private void tab(HomeActivity home, String name) {
        ((View) findText(name).getParent()).performClick();
        host.run(300);
    }

    /**
     * Hidden tab fragments stay in the manager, so a fragment counts only when it is both of the
     * class and visible.
     */
    private boolean shown(HomeActivity home, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    private int iconColor(HomeActivity home, int id) {
        // getCurrent gives the drawable for the icon's present state; each state is a
        // GradientDrawable, so its colour is the state colour.
        Drawable icon = home.findViewById(id).getBackground().getCurrent();
        return ((GradientDrawable) icon).getColor().getDefaultColor();
    }

    @Test
    public void tabsSwitchAndDoubleBackLeaves() {
        HomeActivity home = startHome();
        tab(home, "我的");
        assertTrue(shown(home, MineFragment.class));
        // Each tab shows an icon, the selected one in its own colour.
        assertEquals(home.getResources().getColor(R.color.colorAccent), iconColor(home, R.id.img_4));
        assertEquals(home.getResources().getColor(R.color.colorCCC), iconColor(home, R.id.img_1));
        tab(home, "书架");
        assertTrue(shown(home, ShelfFragment.class));
        assertFalse(shown(home, MineFragment.class));
        tab(home, "分类");
        assertTrue(shown(home, ClassifyFragment.class));
        // The first back only arms the exit, and the second one within reach finishes home.
        back(home);
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void accountAndConfigAreRefreshed() {
        loggedIn();
        reply("v1/accounts/info.json", "{\"level\":4,\"levelType\":\"GOLD\",\"medalType\":\"M1\",\"teenagers\":false}");
        // Index data naming config version 3 goes with a config-center reply of version 3, whose
        // text colours home stores.
        host.server.put("v6/index/data.json", "{\"code\":0,\"msg\":\"ok\",\"configVersion\":3,\"data\":{}}");
        reply("v1/config/center.json", "{\"version\":3,\"textColors\":\"[\\\"#FF0000\\\"]\"}");
        startHome();
        assertEquals(4, ConfigService.getIntValue("user_level", 0));
        assertEquals("GOLD", ConfigService.getStringValue("user_level_type"));
        assertEquals(3, ConfigService.getIntValue("config_version", -1));
        assertEquals("[\"#FF0000\"]", ConfigService.getStringValue("comment_text_color_array"));
    }

    @Test
    public void expiredSessionIsSignedOut() {
        loggedIn();
        ConfigService.saveValue("user_name", "甲");
        // Code 20003 with no data marks the session as gone, and home clears the saved user name.
        host.server.put("v1/accounts/info.json", "{\"code\":20003,\"msg\":\"未登录\",\"data\":null}");
        startHome();
        assertNull(ConfigService.getStringValue("user_name"));
    }
}
