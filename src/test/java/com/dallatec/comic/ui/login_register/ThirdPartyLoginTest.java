/*
 * Checks that the third-party buttons on the code login screen only toast: first for missing
 * consent, then a failure from one provider, then the other not being installed. No third-party
 * login request goes out and the user stays a tourist.
 */
package com.dallatec.comic.ui.login_register;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.ui.login_register.full.login.CodeLoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * QQ and WeChat login; here no QQ client answers and WeChat is not installed.
 */
public class ThirdPartyLoginTest extends AccountAppTest {

    @Test
    public void qqFailsAndWeChatIsNotInstalled() {
        openMine();
        clickId(R.id.vRegion);
        assertTrue(current() instanceof CodeLoginActivity);
        clickId(R.id.ll_qq_login);
        assertEquals("请先阅读并同意用户协议", toast());
        clickId(R.id.cb_consent);
        clickId(R.id.ll_qq_login);
        // Only the prefix is fixed; passing toast() as the message shows the full text if the
        // check fails.
        assertTrue(toast(), toast().startsWith("登录失败"));
        clickId(R.id.ll_wx_login);
        assertEquals("微信未安装", toast());
        // Neither provider reached the backend, so the user is still not logged in and the screen
        // is unchanged.
        assertTrue(sent("v1/auth/third-part/login.json").isEmpty());
        assertFalse(UserUtil.isLogin());
        assertTrue(current() instanceof CodeLoginActivity);
    }
}
