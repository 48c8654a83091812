/*
 * Searches users by a keyword and follows one from the second result tab. When signed in, the
 * follow button sends one follow request for the user's id, and the row then reads as followed.
 * When signed out, it opens the login dialog and sends nothing.
 */
package com.dallatec.comic.ui.search;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Search users on the result's second tab and follow one.
 */
public class SearchUserTest extends AppTest {

    @Test
    public void findsAUserAndFollowsThem() {
        loggedIn();
        reply("v1/search/users.json", "{\"haveNext\":false,\"list\":[{\"id\":55,\"name\":\"Lin\",\"level\":3,"
                + "\"friendshipStatus\":\"CANCEL\"}]}");
        // The follow reply carries the new status NORMAL, which the row then shows as 已关注.
        reply("friendship/55/follow.json", "\"NORMAL\"");
        startHome();
        clickId(R.id.tv_title);
        EditText input = current().findViewById(R.id.etInput);
        input.setText("lin");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(500);
        // The users tab searches the same keyword the box holds.
        clickText("用户");
        host.run(300);
        assertEquals("lin", sent("v1/search/users.json").get(0).params.get("text"));
        assertTrue(host.texts().contains("Lin"));

        clickId(R.id.flFollow);
        host.run(500);
        assertEquals(1, sent("friendship/55/follow.json").size());
        assertTrue(host.texts().contains("已关注"));
    }

    @Test
    public void aSignedOutUserIsAskedToLogInInsteadOfFollowing() {
        // There is no loggedIn call here, so following needs a login first.
        reply("v1/search/users.json", "{\"haveNext\":false,\"list\":[{\"id\":55,\"name\":\"Lin\"}]}");
        startHome();
        clickId(R.id.tv_title);
        EditText input = current().findViewById(R.id.etInput);
        input.setText("lin");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(500);
        clickText("用户");
        clickId(R.id.flFollow);
        host.run(300);
        assertTrue(current() instanceof LoginDialogActivity);
        assertTrue(sent("friendship/55/follow.json").isEmpty());
    }
}
