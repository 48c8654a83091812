package com.baidu.mobstat;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for Baidu Mobile Stat (an analytics service, not rebuilt): the served jar carries no
 * stack map frames and fails verification on a JVM. Events are accepted and go nowhere.
 */
public class StatService {

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void start(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, int count, Map<String, String> attributes) {
    }
}
