/*
 * Static helpers for the launch screen. showPrivacyDialog gates the rest on consent. handleChannel
 * stores a device id, then picks an activation code and reports it. saveDeviceInfo stores device
 * identifiers after permissions are granted, and showRefusePermissionsDialog names the missing
 * permissions. Persistent state lives in ConfigService keys, written only when a key is empty or
 * to record a choice, so later launches reuse the stored values.
 */
package com.dallatec.comic.ui.init.welcome;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.dialog.PrivacyStatementDialog;
import com.dallatec.comic.dialog.PrivacyStatementDialog2;
import com.dallatec.comic.util.ClipboardUtils;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.DeviceInfoUtil;
import com.dallatec.comic.util.IntentUtil;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.ManifestUtil;
import com.dallatec.comic.util.UniqueIDUtils;

import java.util.Objects;

import org.json.JSONObject;

public class WelcomeActivityHelper {

    public interface OnHandleChannelListener {
         void sendActive(String code);
    }
    /**
     * next runs once the privacy terms are accepted, in either dialog or through the stored flag;
     * finishActivity runs only when both dialogs are refused.
     */
    public interface OnPrivacyDialogListener{

        void next();

        void finishActivity();
    }

    /**
     * 保存渠道和唯一设备号
     * @param activity
     * @param listener
     */
    public static void handleChannel(AppCompatActivity activity ,OnHandleChannelListener listener) {
        // The device id is stored under "device_imea" both here and in saveDeviceInfo; whichever
        // runs first fills it, and the other leaves it alone.
        String imea = ConfigService.getStringValue("device_imea");
        if (TextUtils.isEmpty(imea)) {
            ConfigService.saveValue("device_imea", UniqueIDUtils.getDeviceImei());
        }

        //已推送过
        if (ConfigService.getBooleanValue("is_app_activation",false)) {
            // Once "is_app_activation" is true, no code is chosen or sent; this method never sets
            // that flag itself.
            return;
        }

        String code = null;
        // First source: clipboard text containing "DOWNLOAD" that parses as JSON with an "ezmInfo"
        // object whose "channel" value is non-empty.
        if (ClipboardUtils.getText(activity)!= null) {
            String clipboardLink = Objects.requireNonNull(ClipboardUtils.getText(activity)).toString();
            if (!TextUtils.isEmpty(clipboardLink) && clipboardLink.contains("DOWNLOAD")) {
                JSONObject json = null;
                json = JsonUtil.getJSONObject(clipboardLink);
                if (json!=null && json.optJSONObject("ezmInfo") != null) {
                    code = JsonUtil.getString(json.optJSONObject("ezmInfo"), "channel");
                }
            }
        }
        // Whichever source wins, including the fixed default in the last branch, the code is both
        // sent through the listener and saved as "app_activation_code".
        if (!TextUtils.isEmpty(code)) {
            listener.sendActive(code);
            ConfigService.saveValue("app_activation_code", code);

        }else {
            // Second source: a manifest channel containing "ezm_", with everything up to and
            // including its first underscore removed.
            String channel = ManifestUtil.getChannel(activity);
            if (!TextUtils.isEmpty(channel) && channel.contains("ezm_")){
                // Example: "ezm_abc" gives usIndex 3, substring "ezm", and channel.substring(4) =
                // "abc"; for "a_ezm_b" the first underscore is at 1, giving "ezm_b".
                int usIndex = channel.indexOf("_");
                String substring = channel.substring(0,usIndex);
                channel = channel.substring(substring.length()+1);
                ConfigService.saveValue("app_activation_code",channel);
                listener.sendActive(channel);
            }else {
                //默认5vmFrL
                listener.sendActive("5vmFrL");
                ConfigService.saveValue("app_activation_code","5vmFrL");
            }
        }
    }

    /**
     * Stores four device identifiers, each only while its key is empty, so the first values
     * captured are kept across launches; WelcomeActivity calls it once all requested permissions
     * are granted.
     */
    public static void saveDeviceInfo() {
        String imei = ConfigService.getStringValue("device_imea");
        if (TextUtils.isEmpty(imei)) {
            ConfigService.saveValue("device_imea", UniqueIDUtils.getDeviceImei());
        }
        String imei_code = ConfigService.getStringValue("device_imei");
        if (TextUtils.isEmpty(imei_code)) {
            ConfigService.saveValue("device_imei", DeviceInfoUtil.getIMEICode());
        }
        String andID = ConfigService.getStringValue("device_android_id");
        if (TextUtils.isEmpty(andID)) {
            ConfigService.saveValue("device_android_id", DeviceInfoUtil.getAndroidIdCode());
        }
        String mac = ConfigService.getStringValue("device_mac");
        if (TextUtils.isEmpty(mac)) {
            ConfigService.saveValue("device_mac", DeviceInfoUtil.getMacCode());
        }
    }

    public static void showPrivacyDialog(AppCompatActivity activity,OnPrivacyDialogListener listener) {

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        //获取隐私声明弹出标记
        if (ConfigService.getBooleanValue("privacy_statement_dialog_show",true)) {
            // Shown while "privacy_statement_dialog_show" is true, which is its default;
            // confirming either dialog saves false, so later launches go straight to next().
            PrivacyStatementDialog privacyStatementDialog = new PrivacyStatementDialog();
            privacyStatementDialog.show(fragmentManager);
            privacyStatementDialog.setOnClickConfirmListener(new PrivacyStatementDialog.OnClickConfirmListener() {
                @Override
                public void onClickConfirm(View view) {
                    ConfigService.saveValue("privacy_statement_dialog_show", false);
                    listener.next();
                }

                @Override
                public void onClickRefuse() {
                    //加载二次弹窗
                    PrivacyStatementDialog2 dialog2 = new PrivacyStatementDialog2();
                    // Refusing the first dialog does not close the screen; it opens a second
                    // dialog on the same FragmentManager, and only refusing that one calls
                    // finishActivity.
                    dialog2.show(fragmentManager);
                    dialog2.setOnClickConfirmListener(new PrivacyStatementDialog.OnClickConfirmListener() {
                        @Override
                        public void onClickConfirm(View view) {
                            ConfigService.saveValue("privacy_statement_dialog_show", false);
                            listener.next();
                        }

                        @Override
                        public void onClickRefuse() {
                            listener.finishActivity();
                        }
                    });
                }
            });
        } else {
            listener.next();
        }
    }

    /**
     * 权限如果拒绝，显示提示
     *
     * @param activity
     */
    public static void showRefusePermissionsDialog(AppCompatActivity activity) {
        // checkSelfPermission returns PERMISSION_GRANTED, which is 0, when a permission is held,
        // so any nonzero value marks a missing permission.
        int s_write = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int s_read = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int s_phone = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);

        // The message adds the storage label if either storage permission is missing, and the
        // phone-info label if READ_PHONE_STATE is missing; for example, with only the phone
        // permission denied, just the second label appears. The dialog can't be cancelled, so the
        // user must choose between quitting and the settings screen.
        new AlertDialog.Builder(activity, R.style.NormalAlertStyle)
                .setTitle("申请权限")
                .setMessage(new StringBuilder("请在设置-应用-示例阅读-权限中开启以下权限").append(
                        s_write != 0 || s_read != 0 ? "【读取手机存储】" : "").append(
                        s_phone != 0 ? "【获取手机信息】" : ""))
                .setCancelable(false)
                .setNegativeButton("取消", (di, i) -> activity.finish())
                .setPositiveButton("去设置", (di, i) -> IntentUtil.startAppSettings(activity))
                .create().show();
    }


}
