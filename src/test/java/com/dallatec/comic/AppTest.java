package com.dallatec.comic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatec.comic.stub.AppHost;
import com.dallatec.comic.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the job tests: the app runs from its launcher against the backend stand-in, which
 * answers only what each test puts into it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    protected AppHost host;

    @Before
    public void startServer() throws Exception {
        host = new AppHost(data.getRoot());
        // The app keeps its preferences in a static field, which outlives each test's application.
        com.dallatec.comic.util.ConfigService.getSharedPreference().edit().clear().commit();
        // So is its database helper: a fresh one opens this test's database.
        java.lang.reflect.Field db = com.dallatec.comic.db.DbHelper.class.getDeclaredField("dbHelper");
        db.setAccessible(true);
        db.set(null, null);
        // ButterKnife's click debouncer is static too: a test that ends right after a click leaves
        // it closed for the next one.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    @After
    public void stopServer() {
        host.stop();
    }

    protected void reply(String path, String dataJson) {
        host.server.put(path, "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    protected void pref(String key, boolean value) {
        com.dallatec.comic.util.ConfigService.saveValue(key, value);
    }

    /**
     * A user who accepted the privacy terms and made the first-run choice before.
     */
    protected void returningUser() {
        pref("privacy_statement_dialog_show", false);
        pref("is_first_start", false);
        org.robolectric.Shadows.shadowOf(host.app()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * A signed-in user: the session values that the backend's headers leave after a login.
     */
    protected void loggedIn() {
        com.dallatec.comic.util.ConfigService.saveValue("token", "token-1");
        com.dallatec.comic.util.ConfigService.saveValue("type", "1");
        com.dallatec.comic.util.ConfigService.saveValue("ud", "1024");
    }

    /**
     * From the launcher to the home screen, for a returning user; the stand-in answers what the
     * test put into it before.
     */
    protected com.dallatec.comic.ui.HomeActivity startHome() {
        returningUser();
        host.launch();
        host.run(3000);
        return (com.dallatec.comic.ui.HomeActivity) current();
    }

    protected Activity current() {
        return host.current();
    }

    /**
     * Clicks the first shown view (activity or open dialog) whose text is the given one.
     */
    protected void clickText(String text) {
        View view = findText(text);
        if (view == null) {
            throw new AssertionError("no view shows '" + text + "' in " + host.texts());
        }
        view.performClick();
        host.run(300);
    }

    /**
     * Clicks the shown view with the given id, looked up in the open dialogs first.
     */
    protected void clickId(int id) {
        View view = null;
        for (android.app.Dialog dialog : host.dialogs()) {
            view = view != null ? view : dialog.findViewById(id);
        }
        view = view != null ? view : current().findViewById(id);
        view.performClick();
        host.run(300);
    }

    protected View findText(String text) {
        List<View> roots = new ArrayList<>();
        for (android.app.Dialog dialog : host.dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        for (View root : roots) {
            View found = find(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The text of the last toast (ToastUtil's own layout or a plain one), or null if none was shown.
     */
    protected String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(com.dallatec.comic.R.id.tv_toast) != null) {
            return ((android.widget.TextView) toast.getView().findViewById(com.dallatec.comic.R.id.tv_toast)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * The requests the app sent to the given path.
     */
    protected List<StubServer.Request> sent(String path) {
        List<StubServer.Request> list = new ArrayList<>();
        for (StubServer.Request request : host.server.requests()) {
            if (request.path.equals(path)) {
                list.add(request);
            }
        }
        return list;
    }

    /**
     * The device's picture library (MediaStore's images), holding the photo of gallery().
     */
    public static class Photos extends android.content.ContentProvider {
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            cursor.addRow(new Object[]{photo});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Puts one photo (a small JPEG) into the device's picture library.
     */
    protected void gallery() throws java.io.IOException {
        java.io.File file = data.newFile("photo.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Photos.photo = file.getPath();
        org.robolectric.Robolectric.setupContentProvider(Photos.class, android.provider.MediaStore.AUTHORITY);
    }

    /**
     * In the picture picker on top, taps the first photo.
     */
    protected void pickFirstPhoto() {
        grid(current().getWindow().getDecorView()).performItemClick(null, 0, 0);
    }

    private static android.widget.GridView grid(View view) {
        if (view instanceof android.widget.GridView) {
            return (android.widget.GridView) view;
        }
        android.widget.GridView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = grid(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
