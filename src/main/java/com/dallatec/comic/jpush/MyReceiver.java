/*
 * Handles JPush broadcast intents. The extras of every intent are logged, an arriving notification
 * may post an app event, and a tapped notification opens screens chosen from its JSON extra.
 * onReceive dispatches on the intent action and uses three helpers: printBundle formats the extras
 * for the log, processCustomMessage reads the extra's view field when a notification arrives, and
 * openNotification reads view_v3 when one is tapped. Exceptions from any of these are caught and
 * logged in onReceive, so a malformed push does not escape the receiver. Only the
 * notification-received and notification-opened actions lead to app behaviour; all other actions
 * are just logged.
 */
package com.dallatec.comic.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.details.JumpSourceEnum;
import com.dallatec.comic.ui.home.mine.feedback.OpinionFeedbackActivity;
import com.dallatec.comic.ui.home.mine.msg.MsgCommentActivity;
import com.dallatec.comic.ui.home.mine.msg.MsgDetailsActivity;
import com.dallatec.comic.ui.home.mine.msg.MsgNewActivity;
import com.dallatec.comic.ui.home.mine.msg.MsgPraiseActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.ui.welfare.WelfareActivity;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.LogUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 自定义接受消息的 BroadcastReceiver
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The try covers every branch. A null bundle (getExtras returns null when the intent has
        // no extras) or a number-parsing failure in openNotification therefore ends in the catch
        // below.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs before dispatch for every action, so the JSON extra is parsed for
            // logging even when the action ignores it.
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // The registration, custom message, rich push callback and connection actions only
            // write log lines.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");

                // Bundle.getInt returns 0 when the notification id key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                // Runs when the notification is shown, before any tap, and keys on the extra's
                // view field, unlike openNotification.
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

                openNotification(context, bundle);


            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing, so a missing flag is logged as
                // disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logger.e(TAG, "[MyReceiver] onReceive error: " + e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra key. The notification id and connection flag are read as int
        // and boolean. The JSON extra is expanded into one line per field: for example
        // {"view":"H5","title":"t"} gives two lines, both tagged with the extra's key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra adds no line; the loop logs this and moves on to the
                // next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed extra adds no lines for its own key, but the remaining keys are
                    // still printed.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // bundle.get returns an Object, so each value is printed through string
                // concatenation, and null prints as null.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    // 处理通知数据
    private void processCustomMessage(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String message = bundle.getString("cn.jpush.android.ALERT");
        LogUtil.loge(TAG, bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        LogUtil.loge(TAG, message);
        LogUtil.loge(TAG, extras);

        // Only the FEEDBACK view has an effect: it posts NOTICE_REFRESH_FEED_BACK on the event
        // bus. Any other view, or no extras at all, does nothing.
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                String view = JsonUtil.getString(extraJson, "view");

                if (TextUtils.isEmpty(view)) {
                    return;
                }
                if (view.equals("FEEDBACK")) {
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_REFRESH_FEED_BACK));
                }


            } catch (JSONException e) {
                // Unparseable extras are printed to standard output and are otherwise ignored.
                System.out.println("--->jsonyichang=" + e);
            }
        }
    }


    // 打开通知处理功能，根据不同 view 显示不同的界面
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String message = bundle.getString("cn.jpush.android.ALERT");
        LogUtil.loge(TAG, bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        LogUtil.loge(TAG, message);
        LogUtil.loge(TAG, extras);

        // HomeActivity is started on every tap with all the push extras, even when the extras are
        // empty or name no known view. A matching target activity is then started on top of it.
        // NEW_TASK is required because the Context of a receiver is not an Activity.
        Intent mainIntent = new Intent(context, HomeActivity.class);
        mainIntent.putExtras(bundle);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);

        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject extraJson = new JSONObject(extras);
                // Uses the view_v3 key, not the view key that processCustomMessage reads when a
                // notification arrives.
                String view = JsonUtil.getString(extraJson, "view_v3");

                if (TextUtils.isEmpty(view)) {
                    return;
                }

                // Each branch either starts its own activity and returns at once, or assigns
                // intent and falls through to the single startActivity at the end. An unknown view
                // returns, so only HomeActivity stays open.
                Intent intent = null;
                if (view.equals("MSG_COMMENT")) {
                    intent = new Intent(context, MsgCommentActivity.class);
                    // With CLEAR_TOP, if the target already runs in the task, the activities above
                    // it are removed instead of a second copy being stacked on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (view.equals("MSG_PRAISE")) {
                    intent = new Intent(context, MsgPraiseActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                else if (view.equals("COMIC_DETAILS_CATALOGS")) {
                    // 根据 ComicId 跳到对应的漫画详情页目录下，并播放对应集数
                    String comicId = JsonUtil.getString(extraJson, "comicId");
                    // order is passed on as the raw string, while comicId must parse as an
                    // integer.
                    String comicOrder = JsonUtil.getString(extraJson, "order");

                    intent = new Intent(context, ComicDetailsActivity.class);
                    // Integer.valueOf throws NumberFormatException when comicId is missing or not
                    // numeric, for example "12a". That is not a JSONException, so onReceive's
                    // catch logs it and no details screen opens.
                    intent.putExtra("comicId", Integer.valueOf(comicId));
                    intent.putExtra("comicOrder", comicOrder);
                    // Records the PUSH type value as the launch source.
                    intent.putExtra("jumpSource", JumpSourceEnum.PUSH.getType());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    return;
                } else if (view.equals("FEEDBACK")) {
                    intent = new Intent(context, OpinionFeedbackActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (view.equals("H5")) {
                    // 根据 title / URL 跳到对应的 H5 页面
                    intent = new Intent(context, BaseWebActivity.class);
                    // Title and url are passed on as received from the push, without checks.
                    String title = JsonUtil.getString(extraJson, "title");
                    String url = JsonUtil.getString(extraJson, "url");
                    intent.putExtra("web_title", title);
                    intent.putExtra("web_url", url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    return;
                } else if (view.equals("COMIC_DETAILS")) {
                    // 根据 ComicId 跳到对应的漫画详情页
                    String comicId = JsonUtil.getString(extraJson, "comicId");

                    intent = new Intent(context, ComicDetailsActivity.class);
                    intent.putExtra("comicId", Integer.valueOf(comicId));
                    // Opens the details tab; COMIC_DETAILS_CATALOGS passes an order string here
                    // instead of a tab index.
                    intent.putExtra("tabIndex", ComicDetailsActivity.TAB_DETAIL);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    return;
                } else if (view.equals("COMIC_READ_CHAPTER")) {
                    // 根据 漫画 ID / 章节 ID 直接播放对应漫画
                    String comicId = JsonUtil.getString(extraJson, "comicId");
                    String chapterId = JsonUtil.getString(extraJson, "chapterId");

                    intent = new Intent(context, ReaderActivity.class);
                    // Both ids must parse as integers. Otherwise onReceive's catch logs the
                    // failure and the reader does not open.
                    intent.putExtra("intent_reader", Integer.valueOf(comicId));
                    intent.putExtra("intent_reader_chapterId", Integer.valueOf(chapterId));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    return;
                } else if (view.equals("WELFARE_CENTER")) {
                    // 福利中心（需要登录）

                    if(!UserUtil.isLogin()){
                        // The three login-gated views (WELFARE_CENTER, INTEGRAL_MALL,
                        // MSG_NOTIFICATION) return here without opening anything. A logged-out
                        // user is left on the HomeActivity started above.
                        return;
                    }

                    intent = new Intent(context, WelfareActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (view.equals("JINGXUAN")) {
                    // 精选首页
                    intent = new Intent(context, HomeActivity.class);
                    // Reuses HomeActivity with a switch_type extra and cityIndex 0 instead of
                    // opening a separate screen.
                    intent.putExtra("switch_type", HomeActivity.SWITCH_CITY);
                    intent.putExtra("cityIndex", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (view.equals("TUIJIAN")) {
                    // 推荐
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("switch_type", HomeActivity.SWITCH_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (view.equals("INTEGRAL_MALL")) {
                    // 能量兑换h5界面（需要登录）
                    if(!UserUtil.isLogin()){
                        return;
                    }

                    intent = new Intent(context, BaseWebActivity.class);
                    intent.putExtra("web_title", "能量兑换");
                    // The title and address are fixed in code here, not taken from the push.
                    intent.putExtra("web_url", "https://apph5.mallsite.example/app/mall/energy");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }else if(view.equals("MSG_DETAILS")){
                    // The message id stays a string, unlike the comic and chapter ids, which are
                    // converted to Integer.
                    String messageId = JsonUtil.getString(extraJson, "messageNotificationId");
                    intent = new Intent(context, MsgDetailsActivity.class);
                    intent.putExtra("msg_id", messageId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    return;
                } else if(view.equals("ME_PAGE")){
                    // 跳转到“我的”页面
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("switch_type", HomeActivity.SWITCH_MINE);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if(view.equals("MSG_NOTIFICATION")){
                    // 跳转消息列表页（需要登录）

                    if(!UserUtil.isLogin()){
                        return;
                    }

                    intent = new Intent(context, MsgNewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    return;
                }


                // Reached only by branches that assigned intent and did not return, so intent is
                // non-null here.
                context.startActivity(intent);
            } catch (JSONException e) {
                // Malformed extras leave the user on the HomeActivity that was already started.
                System.out.println("--->jsonyichang=" + e);
            }
        }  //endif(!TextUtils.isEmpty(extras))

    } //end openNotification
}
