package com.dallatec.comic.listener;

/**
 * Receives network, time and battery changes. Battery values arrive raw for the implementer to
 * interpret.
 */
public interface BroadcastInterface {

    //网络改变
    void onNetBack();

    //时间变了
    void onTimeBack();

    //电池电量变化
    void onBatteryBack(int level, int scale, int plugged, int action);
}
