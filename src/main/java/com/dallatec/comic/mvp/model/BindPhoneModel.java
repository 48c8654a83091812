/*
 * Binds a phone number to the account in two steps: sendCode requests a verification code, then
 * bind submits that code together with the number. Both requests RSA-encrypt the number through
 * RSAUtil before it is put in the map.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.BindPhoneContract;
import com.dallatec.comic.util.RSAUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BindPhoneModel extends BindPhoneContract.IBindPhoneModel {

    @Override
    public void sendCode(String phone, NetCallback<String> netCallback) {
        Map<String, String> map = new HashMap<>();
        //发送手机号码：RSA 加密后发送
        // Only the encrypted form of the number leaves the device.
        map.put("phone", RSAUtil.encrypt(phone));
        doPostWithParams("v2/accounts/mobile/send.json", map, netCallback);
    }

    @Override
    public void bind(String phone, String code, NetCallback<JSONObject> netCallback) {
        Map<String, String> map = new HashMap<>();
        //发送手机号码：RSA 加密后发送
        String s = RSAUtil.encrypt(phone);

        // The code is sent as typed; only the phone is encrypted.
        map.put("code", code);
        map.put("phone", s);
        doPostWithParams("v2/accounts/mobile/save.json", map, netCallback);
    }
}
