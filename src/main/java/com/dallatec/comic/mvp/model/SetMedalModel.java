package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;

import java.util.HashMap;

public class SetMedalModel extends BaseNetModel{

    /**
     * name is passed unchanged as medalType.
     */
    public void setMedal(String name, NetCallback<String> callback) {
        HashMap<String,String> params = new HashMap<>();
        params.put("medalType",name);
        doPostWithParams("v1/accounts/medal/set/medal.json", params, callback);
    }
}
