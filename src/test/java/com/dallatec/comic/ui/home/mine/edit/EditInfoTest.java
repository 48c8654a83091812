/*
 * Reaches the profile editor through the own profile page (vRegion, then flFollow) and checks what
 * the editor sends and what it saves in ConfigService. The first test picks a photo from the
 * stubbed gallery as the avatar and then renames through a dialog. Both steps call the same modify
 * endpoint, so its two requests are read by index in that order. The second test picks interest
 * labels and checks the device save request.
 */
package com.dallatec.comic.ui.home.mine.edit;

import android.app.Activity;
import android.widget.EditText;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.MineAppTest;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Edit the own profile: a new avatar from the picture picker, a new nickname, interest labels.
 */
public class EditInfoTest extends MineAppTest {

    @Test
    public void uploadsAPickedAvatarAndRenames() throws Exception {
        gallery();
        reply("v1/accounts/query-user/1024/info.json", "{\"me\":{\"id\":1024,\"name\":\"小明\"}}");
        // The modify reply's iconUrl is what the editor stores as the user's icon.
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
        pickFirstPhoto();
        // The picker's done button counts the picks, and there is one of one here.
        clickText("完成(1/1)");
        host.run(500);
        String head = sent("v2/accounts/modify/info.json").get(0).params.get("headImageBase64");
        // The picked image goes up as a base64 JPEG data URI in headImageBase64.
        assertTrue(head, head.startsWith("data:image/jpg;base64,/9j/"));
        assertEquals("head.jpg", ConfigService.getStringValue("user_icon"));
        clickId(R.id.ci_name);
        // The nickname is typed into the first open dialog, not into the activity.
        EditText input = host.dialogs().get(0).findViewById(R.id.et_input);
        input.setText("小明明");
        clickId(R.id.tv_finish);
        host.run(500);
        // Index 1 is the rename, since the avatar upload was request 0.
        assertEquals("小明明", sent("v2/accounts/modify/info.json").get(1).params.get("name"));
    }

    @Test
    public void changesTheInterestLabels() {
        reply("v1/accounts/query-user/1024/info.json", "{\"me\":{\"id\":1024,\"name\":\"小明\"}}");
        // The interest labels are saved through the device endpoint.
        reply("accounts/device/save.json", "\"\"");
        openMine(ME);
        clickId(R.id.vRegion);
        clickId(R.id.flFollow);
        clickId(R.id.ci_label);
        clickText("恋爱");
        clickText("搞笑");
        clickText("完成");
        host.run(500);
        // Two picked labels are sent comma-joined with a trailing comma and saved space-joined
        // with a trailing space.
        assertEquals("恋爱,搞笑,", sent("accounts/device/save.json").get(0).params.get("interestTags"));
        assertEquals("恋爱 搞笑 ", ConfigService.getStringValue("intesting_label"));
        // Finishing the label picker returns to the editor.
        assertTrue(current() instanceof EditInfoActivity);
    }
}
