/*
 * Rebinds an account to a new phone number. sendCode posts an encrypted phone to the shared send
 * path, and bind posts the code together with both numbers, each passed through RSAUtil.encrypt.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ReplacePhoneContract;
import com.dallatec.comic.util.RSAUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReplacePhoneModel extends ReplacePhoneContract.IReplacePhoneModel{

    @Override
    public void sendCode(String phone, NetCallback<String> netCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("phone", RSAUtil.encrypt(phone));
        doPostWithParams("v2/accounts/mobile/send.json",params,netCallback);
    }

    @Override
    public void bind(String oldPhone, String newPhone, String code, NetCallback<JSONObject> netCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("code",code);
        params.put("oldPhone",RSAUtil.encrypt(oldPhone));
        // The new number goes under phone, not a separate new-phone key, and the old one under
        // oldPhone.
        params.put("phone",RSAUtil.encrypt(newPhone));
        doPostWithParams("v2/accounts/mobile/save.json",params,netCallback);
    }
}
