/*
 * Opens the welfare centre from Mine and taps the shop entry. It checks that a web page showing
 * 能量兑换 opens and loads a URL ending in the mall's path.
 */
package com.dallatec.comic.ui.welfare;

import android.webkit.WebView;

import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.ui.home.mine.MineAppTest;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The energy mall opens as an H5 page from the welfare centre.
 */
public class EnergyMallTest extends MineAppTest {

    /**
     * Searches the view tree depth first for the first WebView, and returns null when the tree
     * holds none.
     */
    private static WebView web(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        WebView found = null;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; found == null && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found = web(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return found;
    }

    @Test
    public void opensTheMall() {
        reply("v6/welfare/center.json", "{\"integralStr\":\"30\",\"experienceInfo\":{\"currentLevel\":2}}");
        openMine(ME);
        clickText("福利活动");
        clickId(R.id.ll_shop);
        assertTrue(current() instanceof BaseWebActivity);
        assertTrue(host.texts().toString(), host.texts().contains("能量兑换"));
        // The loaded URL comes from Robolectric's shadow of the WebView found in the decor view.
        String url = shadowOf(web(current().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/app/mall/energy"));
    }
}
