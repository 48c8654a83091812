package com.dallatec.comic.ui.home.mine.edit;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.MineAppTest;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J47: edit the own profile: a new avatar from the picture picker, a new nickname, interest labels.
 */
public class EditInfoTest extends MineAppTest {

    static String photo;

    /** The device's picture library, with one photo. */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{photo});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static GridView grid(android.view.View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        GridView found = null;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; found == null && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found = grid(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return found;
    }

    @Test
    public void uploadsAPickedAvatarAndRenames() throws Exception {
        File file = data.newFile("me.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photo = file.getPath();
        Robolectric.setupContentProvider(Photos.class, "media");
        reply("v1/accounts/query-user/1024/info.json", "{\"me\":{\"id\":1024,\"name\":\"小明\"}}");
        reply("v2/accounts/modify/info.json", "{\"iconUrl\":\"head.jpg\",\"name\":\"小明\"}");
        openMine(ME);
        clickId(R.id.vRegion);
        assertTrue(host.texts().contains("个人资料"));
        clickId(R.id.flFollow);
        Activity edit = current();
        assertTrue(edit instanceof EditInfoActivity);
        clickId(R.id.ll_head);
        clickId(R.id.tv_select_phone_album);
        host.run(300);
        Activity picker = current();
        GridView grid = grid(picker.getWindow().getDecorView());
        grid.performItemClick(null, 0, 0);
        clickText("完成(1/1)");
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        host.run(500);
        String head = sent("v2/accounts/modify/info.json").get(0).params.get("headImageBase64");
        assertTrue(head, head.startsWith("data:image/jpg;base64,/9j/"));
        assertEquals("head.jpg", ConfigService.getStringValue("user_icon"));
        clickId(R.id.ci_name);
        EditText input = host.dialogs().get(0).findViewById(R.id.et_input);
        input.setText("小明明");
        clickId(R.id.tv_finish);
        host.run(500);
        assertEquals("小明明", sent("v2/accounts/modify/info.json").get(1).params.get("name"));
    }

    @Test
    public void changesTheInterestLabels() {
        reply("v1/accounts/query-user/1024/info.json", "{\"me\":{\"id\":1024,\"name\":\"小明\"}}");
        reply("accounts/device/save.json", "\"\"");
        openMine(ME);
        clickId(R.id.vRegion);
        clickId(R.id.flFollow);
        clickId(R.id.ci_label);
        clickText("恋爱");
        clickText("搞笑");
        clickText("完成");
        host.run(500);
        assertEquals("恋爱,搞笑,", sent("accounts/device/save.json").get(0).params.get("interestTags"));
        assertEquals("恋爱 搞笑 ", ConfigService.getStringValue("intesting_label"));
        assertTrue(current() instanceof EditInfoActivity);
    }
}
