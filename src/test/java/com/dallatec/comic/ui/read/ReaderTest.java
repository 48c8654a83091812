package com.dallatec.comic.ui.read;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dallatec.comic.AppTest;

import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * What the reader's job tests share: a chapter's data, opening the reader from home, taps.
 */
public abstract class ReaderTest extends AppTest {

    /**
     * A chapter of comic 7 (shelved) with two pages (p.png) and what extra adds to or changes in
     * its data.
     */
    static String chapter(int id, String extra) {
        return "{\"id\":" + id + ",\"name\":\"第" + id + "话\",\"serialNumber\":1,\"location\":0,"
                + "\"comic\":{\"id\":7,\"name\":\"海边\",\"type\":1,\"collected\":true},\"barrageCounts\":[3,0],"
                + "\"images\":[{\"sd\":\"${base}p.png\",\"hd\":\"${base}h.png\",\"width\":4,\"height\":6},"
                + "{\"sd\":\"${base}p.png\",\"hd\":\"${base}h.png\",\"width\":4,\"height\":6}]" + extra + "}";
    }

    /**
     * From home into the reader at chapter 70 of comic 7.
     */
    ReaderActivity openReader() throws Exception {
        for (String name : new String[]{"p.png", "h.png"}) {
            ImageIO.write(new BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB), "png", new File(data.getRoot(), name));
        }
        startHome();
        ReaderActivity.start(current(), 7, 70);
        host.run(2000);
        return (ReaderActivity) current();
    }

    /**
     * A returning reader: the gesture notices and the menu's guide were seen before.
     */
    void guidesSeen() {
        pref("vertical_reader_notice", true);
        host.app().getSharedPreferences("NewbieGuide", 0).edit().putBoolean("reader_barrage", true).commit();
    }

    /**
     * Taps the shown text.
     */
    void tapText(String text) throws InterruptedException {
        tap(findText(text));
    }

    /**
     * A finger tap at the middle of the view, as the screen gets it.
     */
    void tap(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(root, 500);
        // The menu takes no second toggle within 300 ms of the clock on the wall.
        Thread.sleep(300);
    }

    /**
     * Lets the app run while the screen draws a frame every 50 ms (slides such as the drawer's
     * move on in drawing).
     */
    void frames(View root, long millis) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 50) {
            host.run(50);
            root.draw(canvas);
        }
    }

    /**
     * The back key; a screen that finishes goes through pause to destroy, as on a device.
     */
    void back(Activity activity) {
        activity.onBackPressed();
        for (ActivityController<? extends Activity> controller : host.activities) {
            if (controller.get() == activity && activity.isFinishing()) {
                controller.pause().stop().destroy();
            }
        }
        host.run(500);
    }

    /**
     * Clicks the list row that shows the text.
     */
    void clickRow(String text) {
        View view = findText(text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.run(1000);
    }
}
