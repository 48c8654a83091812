/*
 * Sends a verification code to a phone number and checks a code for registration. The phone passes
 * through RSAUtil.encrypt before it goes into either map, while the code is sent as typed.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IRegisterContract;
import com.dallatec.comic.util.RSAUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel extends IRegisterContract.IRegisterModel {

    @Override
    public void sendCode(String phone, NetCallback<String> netCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("phone", RSAUtil.encrypt(phone));
        // Same send path as ReplacePhoneModel and SetModifyPwdMode use.
        doPostWithParams("v2/accounts/mobile/send.json",params,netCallback);
    }

    @Override
    public void registerCheck(String code, String phone, NetCallback<String> netCallback) {
        Map<String,String> params = new HashMap<>();
        params.put("phone", RSAUtil.encrypt(phone));
        params.put("code",code);
        doPostWithParams("v1/auth/phone-check/register.json",params,netCallback);
    }
}
