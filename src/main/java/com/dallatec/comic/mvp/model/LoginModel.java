/*
 * Builds login and verification-code requests for three login styles: SMS code, third-party token
 * and password. Phone numbers and passwords pass through RSAUtil.encrypt before sending. Every
 * login carries a reload flag read from the is_first_register setting (default true) and, when the
 * comic id is positive, a comic id to sync. SMS-code and third-party logins also attach an active
 * code that getClipboardBUActivityCode takes from clipboard JSON.
 */
package com.dallatec.comic.mvp.model;

import android.text.TextUtils;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ILoginContract;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.util.ClipboardUtils;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.RSAUtil;
import com.dallatec.comic.util.ResUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginModel extends ILoginContract.ILoginModel {

    /**
     * Returns the code only when the clipboard text contains "DOWNLOAD", parses as JSON, holds an
     * "ezmInfo" object whose channel equals a fixed value, and has a non-empty code. Every other
     * case returns "", including an empty clipboard and any exception thrown during parsing.
     */
    private String getClipboardBUActivityCode() {
        String activeCode = "";
        CharSequence plainData = ClipboardUtils.getText(ResUtil.getContext());
        if (null == plainData) {
            return activeCode;
        }
        try {
            String data = plainData.toString();
            if (!data.contains("DOWNLOAD")) {
                return activeCode;
            }
            JSONObject jsonObject = JsonUtil.getJSONObject(data);
            if (null == jsonObject) {
                return activeCode;
            }
            jsonObject = jsonObject.optJSONObject("ezmInfo");
            if (null == jsonObject) {
                return activeCode;
            }
            String channel = JsonUtil.getString(jsonObject, "channel");
            if (!"kEvAjP".equals(channel)) {
                return activeCode;
            }
            String code = JsonUtil.getString(jsonObject, "code");
            if (!TextUtils.isEmpty(code)) {
                activeCode = code;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activeCode;
    }


    // /v1/auth/phone-code/login.json
    @Override
    public void codeLogin(int comicId, String code, String phone, NetCallback<UserBean> callback) {
        // The SMS code is sent unencrypted, unlike the phone number.
        Map<String, String> params = new HashMap<>();
        params.put("phone", RSAUtil.encrypt(phone));
        params.put("code", code);
        params.put("reload", String.valueOf(ConfigService.getBooleanValue("is_first_register", true)));
        if (comicId > 0) {
            params.put("syncConsumeComicId", String.valueOf(comicId));
        }
        // The clipboard is read twice, once for the emptiness test and once for the value, so the
        // code sent comes from the second read.
        if (!TextUtils.isEmpty(getClipboardBUActivityCode())) {
            params.put("activeCode", getClipboardBUActivityCode());
        }
        doPostWithParams("v1/auth/phone-code/login.json", params, callback);
    }


    @Override
    public void login(int comicId, ILoginContract.LOGIN_TYPE type, String accessToken, NetCallback<UserBean> callback) {
        // The type's string form and the access token are sent as given; a comicId of 0 or less
        // leaves out syncConsumeComicId.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type.getType());
        params.put("accessToken", accessToken);
        params.put("reload", String.valueOf(ConfigService.getBooleanValue("is_first_register", true)));
        if (comicId > 0) {
            params.put("syncConsumeComicId", String.valueOf(comicId));
        }
        if (!TextUtils.isEmpty(getClipboardBUActivityCode())) {
            params.put("activeCode", getClipboardBUActivityCode());
        }
        doPostWithParams("v1/auth/third-part/login.json", params, callback);
    }


    @Override
    public void pwdLogin(int comicId, String phone, String pwd, NetCallback<UserBean> callback) {
        // No active code is attached here, unlike codeLogin and login.
        Map<String, String> params = new HashMap<>();
        params.put("phone", RSAUtil.encrypt(phone));
        params.put("password", RSAUtil.encrypt(pwd));
        params.put("reload", String.valueOf(ConfigService.getBooleanValue("is_first_register", true)));
        if (comicId > 0) {
            params.put("syncConsumeComicId", String.valueOf(comicId));
        }
        doPostWithParams("v1/auth/phone/login.json", params, callback);
    }


    @Override
    public void sendCode(String phone, NetCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        // Only the encrypted phone number is sent.
        params.put("phone", RSAUtil.encrypt(phone));
        doPostWithParams("v2/accounts/mobile/send.json", params, callback);
    }
}
