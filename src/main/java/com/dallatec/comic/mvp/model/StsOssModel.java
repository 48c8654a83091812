/*
 * Requests STS OSS credentials with a parameterless POST to the credentials endpoint and hands the
 * callback's JSONObject result to the caller.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;

import org.json.JSONObject;

public class StsOssModel extends BaseNetModel {

    public void authentication(NetCallback<JSONObject> callback) {
        doPost("v1/auth/sts-oss/gen-credentials.json", callback);
    }

}
