/*
 * Runs an Alipay payment on a worker thread and delivers the outcome through a handler on the
 * thread that built the manager. pay() makes the blocking PayTask.payV2 call, wraps the result map
 * in a message tagged SDK_PAY_FLAG and posts it to MyHandler. MyHandler reads the result status
 * and calls the success or failure method of the registered ZFBBack listener. The listener is
 * static, so every instance shares the last one set.
 */
package com.dallatec.comic.util.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dallatec.comic.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 阿里支付管理类
 */

public class AliPayManager {
    /**
     * Tag telling MyHandler that msg.obj is the pay result map from payV2.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private Context context;
    /**
     * Static, so setting it on any instance replaces it for all of them; a null listener means
     * results are dropped silently.
     */
    private static ZFBBack zfbBackLinstener;
    private AliPayManager.MyHandler myHandler;

    public AliPayManager(Context context) {
        this.context = context;
        // The no-argument Handler binds to the current thread's Looper, so construct the manager
        // on a thread that has one, such as the main thread.
        myHandler = new AliPayManager.MyHandler(context);
    }

    /**
     * 发送数据到阿里支付
     */
    public void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The context must be an Activity, or this cast throws on the worker thread.
                PayTask alipay = new PayTask((Activity) context);
                // payV2 blocks until the payment flow ends, which is why it runs on its own thread
                // instead of the caller's.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static class MyHandler extends Handler {
        WeakReference<Context> contextRef;

        MyHandler(Context contextRef) {
            this.contextRef = new WeakReference<>(contextRef);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only a weak reference is held, so if the context has been collected the result is
            // ignored and no callback fires.
            Context context = contextRef.get();
            if (context != null) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 9000 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            if (zfbBackLinstener != null) {
                                zfbBackLinstener.onZFBBackSuccess();
                            }
                        } else {
                            // 支付失败
                            if (zfbBackLinstener != null) {
                                zfbBackLinstener.onZFBFail();
                            }
                        }
                    }
                    break;
                    case SDK_AUTH_FLAG: {
                        // Auth results are only logged; the case then falls into default and ends.
                        LogUtil.loge("检查结果为：", "" + msg.obj);
                    }
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

    public interface ZFBBack {
        void onZFBBackSuccess();

        void onZFBFail();
    }

    public void setZfbBackLinstener(ZFBBack backLinstener) {
        zfbBackLinstener = backLinstener;
    }
}
