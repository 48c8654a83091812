/*
 * Application subclass that tracks the activity currently in front and shows global notices over
 * it. It posts APP_BACK or APP_FRONT on EventBus when the screen turns off or is unlocked. Medal
 * notices work as a queue: showMedals appends medal types to a JSON list saved under
 * SP.LOCAL_MEDAL_LABEL and opens a NoticeMedalDialog. A MEDAL_NOTICE_DIALOG_FINISH event then
 * opens the next one. medalNoticeShowing is the state shared by these calls.
 */
package com.dallatec.comic.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.SP;
import com.dallatec.comic.dialog.comment.AccountMedalsBean;
import com.dallatec.comic.dialog.comment.NoticeMedalDialog;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.store.bean.TaskFinishBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.TaskFinishedUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: keeps the foreground activity in curActivity, shows the medal and task
 * notices that replies carry over it, and starts the SDKs once privacy consent is given.
 */
public class EzmApp extends Application {

    /**
     * Set in onCreate; getContext returns null until then.
     */
    public static EzmApp application;

    public Activity curActivity;

    private boolean medalNoticeShowing;

    public static Context getContext() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on creation as well as on resume, so a dialog shown from within onCreate
                // already has a host.
                curActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                curActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is still the current one; destroying
                // one in the background leaves the reference alone.
                if (curActivity == activity) {
                    curActivity = null;
                }
            }
        });
        // Screen unlocked: the app is in front again; screen off: it is not.
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every intent other than ACTION_SCREEN_OFF, and the filter only lets through one
                // other, is reported as APP_FRONT.
                EventBusUtil.sendEvent(Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) ? MsgEvent.APP_BACK : MsgEvent.APP_FRONT);
            }
        }, filter);
        // This registration is what delivers the medal-finish event to onEvent.
        EventBusUtil.register(this);
    }

    /**
     * Starts the push and statistics SDKs; called only after the user accepted the privacy terms.
     */
    public void initSDK() {
        JPushInterface.init(this);
        StatService.setAuthorizedState(this, true);
        StatService.start(this);
    }

    /**
     * Queues the medals' labels and shows the first notice; each notice's dismiss asks for the next.
     */
    public void showMedals(List<AccountMedalsBean> medals) {
        List<String> labels = new ArrayList<>();
        String saved = ConfigService.getStringValue(SP.LOCAL_MEDAL_LABEL);
        if (!TextUtils.isEmpty(saved)) {
            labels = new Gson().fromJson(saved, new TypeToken<List<String>>() {
            }.getType());
        }
        // Worked before the new labels are appended. With nothing saved and two medals, labels is
        // empty, so showing is false: both types are saved and the first notice opens. When a
        // notice is up and the saved list is not empty, the new types are only queued.
        boolean showing = medalNoticeShowing && !labels.isEmpty();
        for (AccountMedalsBean medal : medals) {
            labels.add(medal.getMedalType());
        }
        ConfigService.saveValue(SP.LOCAL_MEDAL_LABEL, JsonUtil.beanToJson(labels));
        if (!showing) {
            showNextMedal();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        if (eventBean.getCode() == MsgEvent.MEDAL_NOTICE_DIALOG_FINISH) {
            showNextMedal();
        }
    }

    private void showNextMedal() {
        // If no live activity can host the dialog, the flag goes false, so the next showMedals
        // call tries to show again.
        medalNoticeShowing = curActivity != null && !curActivity.isFinishing();
        if (medalNoticeShowing) {
            new NoticeMedalDialog(curActivity).show();
        }
    }

    public void showTasksFinish(List<TaskFinishBean> tasks) {
        for (TaskFinishBean task : tasks) {
            // Each task opens its own notice on curActivity, which may be null if no activity is
            // alive.
            TaskFinishedUtil.show(curActivity, task.getTitle(), task.getContent());
        }
    }
}
