/*
 * Receives a raw network response as a JSON string, or the Throwable of a failed request.
 */
package com.dallatec.comic.mvp.callback;

public interface INetCallBack {
    void onSuccess(String json);

    void onFail(Throwable e);
}
