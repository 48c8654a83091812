/*
 * Opens gift exchange from the Mine page and checks the code input. An empty code is refused
 * locally with a toast, keeps the exchange button disabled and sends nothing. A typed code is
 * posted and its reward is shown, and a server refusal shows the server's message with no dialog.
 */
package com.dallatec.comic.ui.home.mine.gift;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.MineAppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Exchange a gift code from the Mine page.
 */
public class GiftExchangeTest extends MineAppTest {

    @Test
    public void anEmptyCodeIsRefusedAndAValidOneShowsTheReward() {
        // The reply's amount of 3 and its remarks are expected in the reward shown after the
        // exchange.
        reply("v1/cd-key/exchange.json", "{\"objectType\":7,\"amount\":3,\"remarks\":\"兑换成功\"}");
        openMine(ME);
        clickText("礼品兑换");
        assertTrue(current() instanceof GiftExchangeActivity);
        EditText input = current().findViewById(R.id.et_input);
        // The keyboard's done action with an empty field checks the code without a button click.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.run(300);
        assertEquals("兑换码不正确~", toast());
        // The exchange button stays disabled while the field is empty.
        assertFalse(current().findViewById(R.id.tv_exchange).isEnabled());
        assertTrue(sent("v1/cd-key/exchange.json").isEmpty());
        input.setText("ABCD1234");
        clickId(R.id.tv_exchange);
        host.run(500);
        // The typed code is sent as the code parameter.
        assertEquals("ABCD1234", sent("v1/cd-key/exchange.json").get(0).params.get("code"));
        assertTrue(host.texts().toString(), host.texts().contains("阅读卡*3"));
        assertTrue(host.texts().contains("兑换成功"));
    }

    @Test
    public void aRefusedCodeShowsTheServersMessage() {
        // The whole body is put so the error code and message reach the app.
        host.server.put("v1/cd-key/exchange.json", "{\"code\":10001,\"msg\":\"兑换码已使用\"}");
        openMine(ME);
        clickText("礼品兑换");
        ((EditText) current().findViewById(R.id.et_input)).setText("ABCD1234");
        clickId(R.id.tv_exchange);
        host.run(500);
        assertEquals("兑换码已使用", toast());
        // A refused code opens no reward dialog; only the toast appears.
        assertTrue(host.dialogs().isEmpty());
    }
}
