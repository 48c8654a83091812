package com.dallatec.comic.ui.home.mine.setting;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.HomeActivity;

/**
 * Base of the settings tests: a signed-in user opens Settings from the Mine tab.
 */
public abstract class SettingAppTest extends AppTest {

    /**
     * info: the account data of the Mine tab (haveModifyPwd, registerByMobile).
     */
    protected SettingActivity openSettings(String info) {
        loggedIn();
        reply("v1/accounts/info.json", "{\"me\":{\"id\":1024,\"name\":\"小明\"}," + info + "}");
        HomeActivity home = startHome();
        home.tabView.getViewList().get(HomeActivity.SWITCH_MINE).performClick();
        host.run(1000);
        clickId(R.id.vSetting);
        return (SettingActivity) current();
    }

    protected void type(int id, String text) {
        android.view.View view = current().findViewById(id);
        ((android.widget.EditText) (view instanceof android.widget.EditText ? view : view.findViewById(R.id.et_input))).setText(text);
        host.run(100);
    }
}
