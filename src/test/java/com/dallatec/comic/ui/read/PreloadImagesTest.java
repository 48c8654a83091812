/*
 * Sets HD quality and an active Wi-Fi network, opens the reader, then drains the services it
 * started. Each LoadImageService intent is run by reflection on its own thread while the test
 * thread keeps the main looper running. The test checks that there are two preloads carrying HD
 * and standard URLs, and that h.png reached the server once in all while p.png never did.
 */
package com.dallatec.comic.ui.read;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallatec.comic.service.LoadImageService;
import com.dallatec.comic.util.ConfigService;

import org.junit.Test;

import java.lang.reflect.Method;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reader preloads each page of a chapter it loaded, in HD on Wi-Fi when HD is chosen
 * (the pages it shows are HD too, so the preload finds them in Glide's cache).
 */
public class PreloadImagesTest extends ReaderTest {

    @Test
    public void preloadsEachPageInHdOnWifi() throws Exception {
        reply("v4/comic/chapter/7/70/browse.json", chapter(70, ""));
        // quality_config 1 together with the Wi-Fi network below is the case where preload intents
        // carry the HD URL.
        ConfigService.saveValue("quality_config", 1);
        ConnectivityManager manager = (ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        openReader();
        host.run(1000);
        // onHandleIntent is protected in IntentService, so it is reached by reflection.
        Method handle = LoadImageService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        int started = 0;
        Intent intent;
        // getNextStartedService pops each started intent in order until it returns null; intents
        // for other services are skipped.
        while ((intent = shadowOf(host.app()).getNextStartedService()) != null) {
            if (!intent.getComponent().getClassName().equals(LoadImageService.class.getName())) {
                continue;
            }
            assertTrue(intent.getStringExtra("imgUrl").endsWith("/h.png"));
            assertTrue(intent.getStringExtra("comicStandardUrl").endsWith("/p.png"));
            // On the service's worker thread, as IntentService runs it
            final Intent work = intent;
            final LoadImageService service = Robolectric.buildIntentService(LoadImageService.class, intent).create().get();
            // The work runs on a separate thread while this thread pumps the looper in 100 ms
            // steps, so anything the service posts to the main thread can run and the worker can
            // finish.
            Thread worker = new Thread(() -> {
                try {
                    handle.invoke(service, work);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            worker.start();
            while (worker.isAlive()) {
                host.run(100);
            }
            started++;
        }
        // Two preload intents ran, yet h.png was requested once over the whole test and p.png
        // never.
        assertEquals(2, started);
        assertEquals(1, sent("h.png").size());
        assertEquals(0, sent("p.png").size());
    }
}
