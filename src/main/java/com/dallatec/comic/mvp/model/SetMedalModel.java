/*
 * Posts the chosen medal type to v1/accounts/medal/set/medal.json with the caller's callback,
 * which is typed for a String result.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;

import java.util.HashMap;

public class SetMedalModel extends BaseNetModel{

    /**
     * medalType is passed unchanged.
     */
    public void setMedal(String medalType, NetCallback<String> callback) {
        HashMap<String,String> params = new HashMap<>();
        params.put("medalType",medalType);
        doPostWithParams("v1/accounts/medal/set/medal.json", params, callback);
    }
}
