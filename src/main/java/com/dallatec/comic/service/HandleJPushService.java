/*
 * Started service that clears push aliases on the server and then sets a new alias. start() packs
 * an action code and an alias into the intent. For DELETE_ALL_JPUSH_ALIAS, onStartCommand asks
 * JPushModel to delete all aliases, then calls JPushInterface.setAlias whether the deletion fails
 * or succeeds. onBind returns null, so the service can only be started, not bound.
 */
package com.dallatec.comic.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dallatec.comic.base.EzmApp;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.model.JPushModel;

public class HandleJPushService extends Service {
    public static final int DELETE_ALL_JPUSH_ALIAS = 1;
    public static final String EXTRA_HANDLE_ACTION = "extra_handle_action";
    public static final String EXTRA_ALIAS = "extra_alias";

    private JPushModel jPushModel;

    public static void start(Context context, int action, String alias) {
        Intent intent = new Intent(context, HandleJPushService.class);
        intent.putExtra(HandleJPushService.EXTRA_HANDLE_ACTION, action);
        intent.putExtra(EXTRA_ALIAS, alias);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        jPushModel = new JPushModel();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed delivers no intent, and so no action.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // An intent without the action extra defaults to DELETE_ALL_JPUSH_ALIAS, so it still runs
        // the alias path.
        int handleAction = intent.getIntExtra(EXTRA_HANDLE_ACTION, DELETE_ALL_JPUSH_ALIAS);
        if (handleAction == DELETE_ALL_JPUSH_ALIAS) {
            String alias = intent.getStringExtra(EXTRA_ALIAS);
            // With an empty or null alias, or no model, the server deletion is skipped and
            // setAlias is called directly.
            if (jPushModel == null || TextUtils.isEmpty(alias)) {
                jPushSetAlias(alias);
            } else {
                jPushModel.destroy();
                jPushModel.deleteAllJPushAlias(new NetCallback<String>(false) {

                    // Both callbacks set the alias, so the local alias update does not depend on
                    // the server result.
                    @Override
                    public void onFail(String msg) {
                        jPushSetAlias(alias);
                    }

                    @Override
                    public void onSuccess(BaseBean<String> response) {
                        jPushSetAlias(alias);
                    }
                });
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // This assumes onCreate has already set jPushModel.
        jPushModel.destroy();
        super.onDestroy();
    }

    public void jPushSetAlias(String alias) {
        // Every call passes the same sequence number 1 to setAlias.
        JPushInterface.setAlias(EzmApp.getContext(), 1, alias);
    }
}
