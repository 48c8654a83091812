// Stand-in for the JPush client (push service, not rebuilt): receives the results JPushInterface reports.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The error code is always 0 here, while JPush itself reports nonzero codes on failure.
        JPushMessage message = new JPushMessage(intent.getIntExtra("sequence", 0), intent.getStringExtra("alias"), 0);
        if ("tags".equals(intent.getStringExtra("operation"))) {
            onTagOperatorResult(context, message);
        } else {
            onAliasOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
