/*
 * Receives the results of JPush alias and tag operations. Alias results are logged after the
 * superclass handling: error code, sequence and alias. Tag results are only passed on to the
 * superclass.
 */
package com.dallatec.comic.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dallatec.comic.util.LogUtil;

public class MsgJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);


        LogUtil.loge("AliasResult_错误码", jPushMessage.getErrorCode() + "");

        LogUtil.loge("AliasResult_Sequence", jPushMessage.getSequence() + "");

        // Concatenating with "" logs a null alias as the text null instead of failing.
        LogUtil.loge("AliasResult_Alias", jPushMessage.getAlias() + "");
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }
}
