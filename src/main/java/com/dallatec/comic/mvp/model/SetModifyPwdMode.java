/*
 * Builds the phone and password requests: sending and checking a verification code, resetting a
 * password by phone, changing it from the old one, and setting a password. Every phone and
 * password passes through RSAUtil.encrypt, while codes go as typed. The three password calls add
 * syncConsumeComicId only when comicId is positive. setPwd also sends reload from the stored
 * is_first_register flag and, when the clipboard holds a matching payload, an activeCode taken
 * from it by getClipboardBUActivityCode.
 */
package com.dallatec.comic.mvp.model;

import android.text.TextUtils;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ISetModifyPwdContract;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.util.ClipboardUtils;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.RSAUtil;
import com.dallatec.comic.util.ResUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SetModifyPwdMode extends ISetModifyPwdContract.ISettingModifyPwdMode {

    /**
     * Returns the code only when the clipboard text contains DOWNLOAD, parses to a JSON object,
     * has an ezmInfo object whose channel equals one fixed value, and has a non-empty code; every
     * other case, including a thrown exception, returns "".
     */
    private String getClipboardBUActivityCode() {

        CharSequence text = ClipboardUtils.getText(ResUtil.getContext());
        if (null == text) {
            return "";
        }
        try {
            String clipText = text.toString();
            // The substring test keeps ordinary clipboard text from being parsed as JSON.
            if (clipText.contains("DOWNLOAD")) {
                JSONObject jsonObject = JsonUtil.getJSONObject(clipText);
                if (null != jsonObject) {
                    JSONObject jo = jsonObject.optJSONObject("ezmInfo");
                    if (null != jo) {
                        String value = JsonUtil.getString(jo, "channel");
                        if ("kEvAjP".equals(value)) {
                            String code = JsonUtil.getString(jo, "code");
                            if (!TextUtils.isEmpty(code)) {
                                return code;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override public void sendCode(String phone, NetCallback<String> netCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", RSAUtil.encrypt(phone));
        doPostWithParams("v2/accounts/mobile/send.json", params, netCallback);
    }

    @Override public void modifyPwdCheck(String phone, String code, NetCallback<String> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", RSAUtil.encrypt(phone));
        params.put("code", code);
        doPostWithParams("v1/auth/phone-check/update.json", params, netCallback);
    }

    @Override public void modifyPwd(int comicId, String phone, String psw, NetCallback<UserBean> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", RSAUtil.encrypt(phone));
        params.put("password", RSAUtil.encrypt(psw));
        // Zero or negative comicId leaves the field out, e.g. 0 sends only phone and password.
        if (comicId > 0){
            params.put("syncConsumeComicId", comicId + "");
        }
        doPostWithParams("v1/auth/phone/update/pwd.json", params, netCallback);
    }

    @Override
    public void settingModifyPwd(int comicId,String newPwd, String oldPwd, NetCallback<UserBean> netCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("newPwd", RSAUtil.encrypt(newPwd));
        params.put("oldPwd", RSAUtil.encrypt(oldPwd));
        if (comicId > 0){
            params.put("syncConsumeComicId", comicId + "");
        }
        doPostWithParams("v1/auth/modify/pwd.json", params, netCallback);
    }

    @Override
    public void setPwd(int comicId, String phone, String pwd, NetCallback<UserBean> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", RSAUtil.encrypt(phone));
        params.put("password", RSAUtil.encrypt(pwd));
        if (comicId > 0){
            params.put("syncConsumeComicId",comicId+"");
        }
        // is_first_register defaults to true when not stored, so reload is "true" unless the flag
        // was saved as false.
        params.put("reload", ConfigService.getBooleanValue("is_first_register", true) + "");
        // The helper runs twice, so the clipboard is read once for the check and again for the
        // value sent.
        if (!TextUtils.isEmpty(getClipboardBUActivityCode())) {
            params.put("activeCode", getClipboardBUActivityCode());
        }
        doPostWithParams("v1/auth/phone/set/pwd.json", params, netCallback);
    }

}
