package com.dallatec.comic.ui.home.mine;

import android.view.View;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.ui.HomeActivity;

/**
 * Base of the Mine-area tests: a signed-in user on the Mine tab.
 */
public abstract class MineAppTest extends AppTest {

    protected static final String ME = "{\"me\":{\"id\":1024,\"name\":\"小明\"},\"balance\":88,\"level\":3}";

    /**
     * Signs in, starts home and clicks the Mine tab; the account info is the given data.
     */
    protected HomeActivity openMine(String info) {
        loggedIn();
        reply("v1/accounts/info.json", info);
        HomeActivity home = startHome();
        home.tabView.getViewList().get(HomeActivity.SWITCH_MINE).performClick();
        host.run(1000);
        return home;
    }

    /**
     * Clicks the nearest view that handles clicks around the shown text, e.g. a list row.
     */
    protected void clickRow(String text) {
        View view = findText(text);
        if (view == null) {
            throw new AssertionError("no view shows '" + text + "' in " + host.texts());
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.run(500);
    }
}
