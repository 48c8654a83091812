/*
 * Counts reading time in one-second ticks on a java.util.Timer, wrapping at one minute. The count
 * is saved under "reader_timer_start_num" by destroyTimer and read back by createTimer. Counting
 * pauses five seconds after stopTimer, when a Handler post sets isStop, and startTimer cancels
 * that pending pause and resumes.
 */
package com.dallatec.comic.util;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtils {

    private TimerTask timerTask;
    private Timer timer;
    private volatile long progressTime = 0;
    private volatile boolean isStop = false;
    private OnTimerOneMinuteListener onTimerOneMinuteListener;
    private long totalTime = 60000;

    /**
     * Bound to the Looper of the thread that builds this object, so the delayed pause runs on that
     * thread while ticks and listener calls run on the Timer's thread.
     */
    private Handler handler= new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isStop = true;
        }
    };

    public void createTimer(){
        progressTime = ConfigService.getLongValue("reader_timer_start_num");

        if (timer != null){
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!isStop) {
                    progressTime += 1000;
                    // Example: a saved count of 58000 ticks to 59000, then 60000 reaches
                    // totalTime, resets to 0, fires onTimerOneMinute, then reports progress 0.
                    if (progressTime >= totalTime) {
                        progressTime = 0;
                        if (onTimerOneMinuteListener != null) {
                            onTimerOneMinuteListener.onTimerOneMinute();
                        }
                    }
                    if (onTimerOneMinuteListener != null) {
                        onTimerOneMinuteListener.onTimerProgress(progressTime);
                    }
                }
            }
        };
        timer.schedule(timerTask,0,1000);
        // Arms the five-second pause at once, so counting stops unless startTimer is called within
        // that time.
        stopTimer();
    }

    public void destroyTimer(){
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        ConfigService.saveValue("reader_timer_start_num",progressTime);
        handler.removeCallbacks(runnable);
    }

    public void setOnTimerOneMinuteListener(OnTimerOneMinuteListener onTimerOneMinuteListener) {
        this.onTimerOneMinuteListener = onTimerOneMinuteListener;
    }

    public void startTimer() {
        handler.removeCallbacks(runnable);
        isStop = false;
    }

    public void stopTimer() {
        if (isStop) {
            return;
        }
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
    }

    public interface OnTimerOneMinuteListener {
        void onTimerProgress(long progressTime);

        void onTimerOneMinute();
    }
}
