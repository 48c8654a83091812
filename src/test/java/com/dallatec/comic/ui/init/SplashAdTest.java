/*
 * Checks the splash ad step of start-up, which is driven by the reply from
 * v2/index/open-screen.json. With a null reply, home opens directly. Otherwise showAd launches as
 * a returning user, waits for WelcomeAdActivity, and drives the ad countdown through an RxJava
 * TestScheduler. The started helper looks activities up by class in host.activities, so the tests
 * can check the intents of home and the details page even after other screens have opened on top.
 */
package com.dallatec.comic.ui.init;

import android.app.Activity;

import com.dallatec.comic.AppTest;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.init.welcome.WelcomeAdActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The splash ad after the permissions; a tap opens home and then the ad's target.
 */
public class SplashAdTest extends AppTest {

    /**
     * Returns the first started activity of the given class, or null if none was started.
     */
    private Activity started(Class<?> cls) {
        for (ActivityController<? extends Activity> controller : host.activities) {
            if (cls.isInstance(controller.get())) {
                return controller.get();
            }
        }
        return null;
    }

    @Test
    public void withoutAnAdHomeOpens() {
        reply("v2/index/open-screen.json", "null");
        assertNotNull(startHome());
        assertEquals(1, sent("v2/index/open-screen.json").size());
    }

    @Test
    public void tappingTheAdOpensHomeAndItsComic() {
        showAd(true);
        assertEquals(7, started(ComicDetailsActivity.class).getIntent().getIntExtra("comicId", 0));
    }

    @Test
    public void whenTheAdEndsHomeOpensTheGivenComic() {
        showAd(false);
        assertEquals(9, started(HomeActivity.class).getIntent().getIntExtra("comic_id", 0));
        assertEquals(9, started(ComicDetailsActivity.class).getIntent().getIntExtra("comicId", 0));
    }

    private void showAd(boolean tap) {
        // The splash countdowns wait on this clock, so the ad is shown however slow the reply is.
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler now resolves to the test clock; RxJavaPlugins.reset in
        // finally restores the default for later tests.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            reply("v2/index/open-screen.json", "{\"openComicId\":9,\"type\":2,\"content\":\"{\\\"iconUrl\\\":\\\"${base}ad.png\\\",\\\"id\\\":7}\"}");
            returningUser();
            host.launch();
            // Waits up to 40 × 250 = 10000 ms of host time for the ad screen to appear.
            for (int i = 0; i < 40 && !(current() instanceof WelcomeAdActivity); i++) {
                host.run(250);
            }
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            host.run(100);
            // After one second the skip text reads 2s, which fits a three-second countdown.
            assertTrue(host.texts().contains("跳过 2s"));
            if (tap) {
                clickId(R.id.iv_cover);
            } else {
                clock.advanceTimeBy(3, TimeUnit.SECONDS);
                host.run(300);
            }
        } finally {
            RxJavaPlugins.reset();
        }
        assertTrue(started(WelcomeAdActivity.class).isFinishing());
        assertNotNull(started(HomeActivity.class));
    }
}
