/*
 * Background service that counts teen-mode usage time for the logged-in user, one second at a
 * time. Intents carry a start or stop command and an optional progress reset. A Timer task reads
 * and writes the user's (last timestamp, used milliseconds) row through DbHelper. When the daily
 * total reaches 40 minutes, or the hour falls in the 22:00–06:00 window with the
 * "teenagers_mode_limit_time_count" flag at 0, the task stops itself. It then opens
 * TeenagersModeVerificationActivity on the current activity. That activity sets the flag to 1
 * after a successful night check.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.dallatec.comic.base.EzmApp;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.db.DbHelper;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.DateUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.TeenagersModeHelper;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class TeenagersModeService extends Service {

    /**
     * 40 × 60 × 1000 = 2,400,000 ms, the daily usage cap.
     */
    public static final long MINUTE40 = 40 * 60 * 1000;

    /**
     * Intent extra key whose value is START_TIMER or STOP_TIMER. Any other value leaves the timer
     * unchanged.
     */
    public static final String EXTRA_TIMER_STATUS = "control_timer";

    public static final String EXTRA_RESET_CUR_POSITION = "reset_cur_position";

    public static final String STOP_TIMER = "stop_timer";
    public static final String START_TIMER = "start_timer";

    private Timer timer;
    private DbHelper dbHelper;
    public static final String TAG = "TeenagersModeService";

    public TeenagersModeService() {
        dbHelper = DbHelper.getInstance();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service is driven only by start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initFloatWindow();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent is passed straight to the default handling, with no command processing.
        if (intent == null)
            return super.onStartCommand(intent, flags, startId);
        String status = intent.getStringExtra(EXTRA_TIMER_STATUS);
        boolean resetCurPosition = intent.getBooleanExtra(EXTRA_RESET_CUR_POSITION, false);
        if (START_TIMER.equals(status))//开启定时器
            start();
        else if (STOP_TIMER.equals(status))//停止计时器
            stop();

        // The reset writes the current time with 0 used ms. It runs after any start or stop,
        // whatever the command was.
        if (resetCurPosition) //清空当前的进度
            dbHelper.updateTeenagersMode(UserUtil.getUserId(), System.currentTimeMillis(), 0L);


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Cancelling here ends the Timer's thread. Otherwise it would keep ticking after the
        // service is gone.
        stop();
        super.onDestroy();

    }

    private void initFloatWindow() {


    }

    private void updateTextView(String str) {
    }

    /**
     * Any existing timer is cancelled first, so only one task ticks at a time. Delay 0 with period
     * 1000 gives an immediate first tick, then one per second.
     */
    private void start() {
        if (timer != null) {
            stop();
        }
        timer = new Timer();
        timer.schedule(new MyTimerTask(), 0, 1000);

    }

    /**
     * Safe to call repeatedly, because the null check skips cancelling once the timer is cleared.
     */
    private void stop() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        updateTextView("停止");
    }

    /**
     * Runs on the Timer thread. Each tick adds a fixed 1000 ms rather than measuring elapsed wall
     * time.
     */
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            //当前已登录并且进行了青少年模式
            boolean isLogin = UserUtil.isLogin();
            boolean curIsTeenagersMode = TeenagersModeHelper.getCurIsTeenagersMode();
            if (isLogin && curIsTeenagersMode) {

                //更新数据
                long userId = UserUtil.getUserId();
                // result[0] is the last update time and result[1] the used milliseconds for that
                // day. null means the user has no row yet.
                Long[] result = dbHelper.queryTeenagersMode(userId);

                if (result == null) {//第一次计时，创建并初始化
                    dbHelper.insertTeenagersMode(userId, System.currentTimeMillis(), 0L);
                    updateTextView(String.format("当前使用时间 %s", 0));
                } else {
                    Long lastDate = result[0];
                    Long usedTime = result[1];

                    long currentTimeMillis = System.currentTimeMillis();
                    // On the same day, time accumulates: 2,399,000 becomes 2,400,000 on one tick,
                    // and the next tick hits the cap. On a different day, usage restarts at 0.
                    if (DateUtils.isSameData(currentTimeMillis, lastDate)) {
                        if (usedTime >= MINUTE40) {//一天超过40分钟开启限制

                            stop();
                            startTeenagersModeVerification(true);
                            // Returning here skips the night-time check on the tick that triggers
                            // the daily limit.
                            return;
                        } else {//一天内累计所用时间 单位：毫秒

                            usedTime = usedTime + 1000;
                            dbHelper.updateTeenagersMode(userId, currentTimeMillis, usedTime);
                            updateTextView(String.format("当前使用时间 %ss", usedTime / 1000));
                        }
                    } else {
                        dbHelper.updateTeenagersMode(userId, currentTimeMillis, 0L);
                        updateTextView(String.format("当前使用时间 %ss", 0));
                    }
                }

                //换算为24小时制的当前小时
                Calendar calendar = Calendar.getInstance();
                // HOUR is 0–11, so adding 12 for PM gives a 0–23 hour. For example, 10 PM gives 10
                // + 12 = 22, and noon gives 0 + 12 = 12.
                int i = calendar.get(Calendar.HOUR);

                switch (calendar.get(Calendar.AM_PM)) {
                    case Calendar.PM:
                        i += 12;
                        break;
                    case Calendar.AM:
                        break;
                }

                //夜间（22点至次日6点）需要重新验证密码
                int limitCount = ConfigService.getIntValue("teenagers_mode_limit_time_count", 0);
                // Every daytime tick clears the flag, so each night needs a fresh verification. At
                // night the flag is still 0 until a verification succeeds, so the first night tick
                // stops the timer and asks for the password.
                if (i >= 6 && i < 22) { //白天时段重置验证标记
                    ConfigService.saveValue("teenagers_mode_limit_time_count", 0);
                } else if (limitCount == 0) {
                    stop();
                    startTeenagersModeVerification(false);
                }
            } else
                stop();
        }
    }


    private Activity getCurStartActivity() {
        // Reads the activity that the application object tracks. The cast requires the app context
        // to be an EzmApp.
        return ((EzmApp) ResUtil.getContext()).curActivity;
    }


    /**
     * true means the daily limit, false the night window. With no current activity nothing is
     * launched, and the timer stays stopped until another START_TIMER.
     */
    private void startTeenagersModeVerification(boolean type) {
        if (getCurStartActivity() != null) {
            TeenagersModeVerificationActivity.start(getCurStartActivity(), type);
        }
    }
}
