package com.dallatec.comic.listener;

/**
 * Receives network, time and battery changes. Battery values arrive raw for the implementer to
 * interpret, with the percentage worked out from level and scale.
 */
public interface BroadcastInterface {

    //网络改变
    void onNetBack();

    //时间变了
    void onTimeBack();

    //电池电量变化
    void onBatteryBack(int status, int level, int scale, int percent);
}
