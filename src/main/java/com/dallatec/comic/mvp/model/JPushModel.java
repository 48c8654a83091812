/*
 * Sends one parameterless POST to the alias-deletion endpoint and reports the result through the
 * given callback.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;

public class JPushModel extends BaseNetModel {

    public void deleteAllJPushAlias(NetCallback<String> callback) {
        doPost("/v1/auth/del-alias.json", callback);
    }
}
