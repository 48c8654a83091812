// Stand-in for the JPush client (push service, not rebuilt): alias and tag calls report back to the app's JPushMessageReceiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

/**
 * There is no push server: each call is answered at once, with error code 0, by a broadcast to
 * the receiver the app declares for "cn.jpush.android.intent.RECEIVE_MESSAGE".
 */
public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    /** Nothing to connect to: there is no push server. */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        report(context, "alias", sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        report(context, "alias", sequence, null);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        report(context, "tags", sequence, null);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        report(context, "tags", sequence, null);
    }

    private static void report(Context context, String operation, int sequence, String alias) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra("operation", operation)
                .putExtra("sequence", sequence)
                .putExtra("alias", alias));
    }
}
