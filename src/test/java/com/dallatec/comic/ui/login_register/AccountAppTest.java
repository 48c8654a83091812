package com.dallatec.comic.ui.login_register;

import android.widget.EditText;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.HomeActivity;

/**
 * Base of the login tests: a tourist on the Mine tab, and a backend that signs in.
 */
public abstract class AccountAppTest extends AppTest {

    protected static final String USER = "{\"id\":1024,\"name\":\"小明\",\"iconUrl\":\"\",\"level\":3}";

    /**
     * Starts home as a tourist and clicks the Mine tab.
     */
    protected HomeActivity openMine() {
        HomeActivity home = startHome();
        home.tabView.getViewList().get(HomeActivity.SWITCH_MINE).performClick();
        host.run(500);
        return home;
    }

    /**
     * The backend answers path with the user and the session headers of a login.
     */
    protected void loginReply(String path, String user) {
        reply(path, user);
        host.server.putHeader(path, "Authorization", "token-9");
        host.server.putHeader(path, "req_type", "1");
        host.server.putHeader(path, "ud", "1024");
    }

    /**
     * On the half-screen sheet: the view with the id on the page shown.
     */
    protected android.view.View page(int id) {
        com.dallatec.comic.ui.login_register.half.LoginDialogActivity sheet = (com.dallatec.comic.ui.login_register.half.LoginDialogActivity) current();
        return sheet.getFragment(((android.support.v4.view.ViewPager) sheet.findViewById(R.id.viewPager)).getCurrentItem()).getView().findViewById(id);
    }

    protected void clickPage(int id) {
        page(id).performClick();
        host.run(300);
    }

    protected void type(int id, String text) {
        android.view.View view = current() instanceof com.dallatec.comic.ui.login_register.half.LoginDialogActivity ? page(id) : current().findViewById(id);
        ((EditText) (view instanceof EditText ? view : view.findViewById(R.id.et_input))).setText(text);
        host.run(100);
    }
}
