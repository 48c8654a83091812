package com.dallatec.comic.stub;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatec.comic.http.HttpClient;
import com.dallatec.comic.util.oss.OssService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way a device would, with Robolectric as the host: starts the backend stand-in,
 * points the app's HTTP client and OSS endpoint at it (bucket comic-comments), launches the
 * manifest's launcher activity and follows every activity that the app starts, handing each result
 * back to the activity that asked for it and an intent for a running singleTask activity to it.
 * Used by the start command and the tests.
 */
public class AppHost {

    public final StubServer server = new StubServer();
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    // Each activity started for a result, with the activity that asked for it.
    private final Map<Activity, Activity> requesters = new HashMap<>();

    public AppHost(File data) throws IOException {
        String base = server.start(data);
        System.setProperty(HttpClient.BASE_URL_PROPERTY, base);
        // By name, as a bucket's own domain: the SDK sends the objects here by their keys.
        System.setProperty(OssService.ENDPOINT_PROPERTY, "http://localhost:" + URI.create(base).getPort());
        System.setProperty(OssService.BUCKET_PROPERTY, "comic-comments");
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Launches the activity that the manifest names as MAIN/LAUNCHER.
     */
    public Activity launch() {
        Application app = app();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (app().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                Activity running = newIntent(cls, intent);
                if (running != null) {
                    return running;
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            activities.add(controller);
            return controller.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * As on a device, a singleTask activity that is running takes the intent in onNewIntent, and
     * the activities above it finish; null when none of its class is running.
     */
    private Activity newIntent(Class<? extends Activity> cls, Intent intent) {
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i).get();
            if (activity.getClass() == cls && !activity.isFinishing() && !activity.isDestroyed()) {
                for (int above = i + 1; above < activities.size(); above++) {
                    activities.get(above).get().finish();
                }
                activities.get(i).newIntent(intent);
                return activity;
            }
        }
        return null;
    }

    /**
     * Lets the app run for the given time: the main looper's clock moves on, replies from the
     * stand-in are delivered, and each activity the app starts is created and shown.
     */
    public void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Activity top = current();
            List<ShadowActivity.IntentForResult> forResult = new ArrayList<>();
            ShadowActivity.IntentForResult request;
            while (top != null && (request = shadowOf(top).getNextStartedActivityForResult()) != null) {
                if (request.requestCode >= 0) {
                    forResult.add(request);
                }
            }
            // The shadow hands the started intents back newest first: start them in their order.
            List<Intent> started = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                started.add(0, next);
            }
            for (Intent intent : started) {
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app().getPackageName())) {
                    Activity activity = start(intent);
                    for (ShadowActivity.IntentForResult asked : forResult) {
                        if (asked.intent == intent) {
                            requesters.put(activity, top);
                        }
                    }
                }
            }
            deliverResults();
        }
    }

    private void deliverResults() {
        for (Iterator<Map.Entry<Activity, Activity>> it = requesters.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Activity, Activity> entry = it.next();
            Activity finished = entry.getKey();
            if (finished.isFinishing()) {
                shadowOf(entry.getValue()).receiveResult(finished.getIntent(),
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                it.remove();
            }
        }
    }

    /**
     * The activity on top: the last one started that is not finishing.
     */
    public Activity current() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /**
     * The texts that the top activity and its open dialogs show.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        Activity activity = current();
        if (activity != null) {
            collect(activity.getWindow().getDecorView(), texts);
        }
        for (Dialog dialog : dialogs()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Draws the top activity, with its open dialogs over it, into a PNG file.
     */
    public void png(File file) throws IOException {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : dialogs()) {
            View view = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Ends the run: destroys the activities still alive, so that none of them keeps listening for
     * events in the next test, and stops the server.
     */
    public void stop() {
        for (ActivityController<? extends Activity> controller : activities) {
            try {
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException ignored) {
                // an activity that is already on its way out
            }
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(app())) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(app());
        }
        server.stop();
    }
}
