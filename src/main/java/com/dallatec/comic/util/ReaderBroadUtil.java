/*
 * Forwards three system broadcasts to a single BroadcastInterface: battery changes, the
 * once-a-minute clock tick, and connectivity changes. bind registers all three receivers on an
 * activity and unBind removes them, so the calls must be paired on the same activity. The callback
 * can be set before or after binding, and events arriving while it is null are dropped.
 */
package com.dallatec.comic.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.BatteryManager;

import com.dallatec.comic.listener.BroadcastInterface;

public class ReaderBroadUtil {

    /**
     * Read on the main thread by each receiver; null means broadcasts are ignored.
     */
    BroadcastInterface callback;

    public void bind(Activity activity) {
        // Battery-changed is a sticky broadcast, so the battery receiver fires right away with the
        // current state.
        activity.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        activity.registerReceiver(timeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        activity.registerReceiver(netWorkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void setAnInterface(BroadcastInterface anInterface) {
        callback = anInterface;
    }

    public void unBind(Activity activity) {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // call this only after bind.
        activity.unregisterReceiver(batteryReceiver);
        activity.unregisterReceiver(timeReceiver);
        activity.unregisterReceiver(netWorkChangeReceiver);
    }


    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Percent with integer division: level 45 and scale 100 give 45, and level 1 and scale
            // 3 give 33. A missing level gives 0.
            int fen = 100 * level / scale;
            if (callback != null) {
                callback.onBatteryBack(status, level, scale, fen);
            }
        }
    };

    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (callback != null) {
                callback.onTimeBack();
            }
        }
    };


    private BroadcastReceiver netWorkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (callback != null) {
                callback.onNetBack();
            }
        }
    };
}
