package com.dallatec.comic.ui.init;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.choice.ChoiceGenderLabelActivity;
import com.dallatec.comic.ui.init.welcome.WelcomeActivity;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J1: privacy consent on the first launch, channel activation, then the first-run choice.
 */
public class FirstLaunchTest extends AppTest {

    @Test
    public void consentActivatesTheChannelAndOpensTheFirstRunChoice() {
        reply("v1/popularize/channel/5vmFrL/activate.json", "\"\"");
        host.launch();
        host.run(300);
        assertTrue(host.texts().contains("用户协议与隐私政策"));
        clickText("同意");
        assertTrue(current() instanceof WelcomeActivity);
        clickId(R.id.cb_consent);
        clickText("同意");
        host.run(1000);
        assertFalse(ConfigService.getBooleanValue("privacy_statement_dialog_show", true));
        assertEquals(1, sent("v1/popularize/channel/5vmFrL/activate.json").size());
        assertEquals("5vmFrL", ConfigService.getStringValue("app_activation_code"));
        assertTrue(current() instanceof ChoiceGenderLabelActivity);
    }

    @Test
    public void refusingTwiceLeavesTheApp() {
        WelcomeActivity welcome = (WelcomeActivity) host.launch();
        host.run(300);
        clickText("不同意");
        assertNotNull(findText("温馨提示"));
        clickText("退出应用");
        assertTrue(welcome.isFinishing());
        assertTrue(sent("v1/popularize/channel/5vmFrL/activate.json").isEmpty());
    }
}
