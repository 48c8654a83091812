/*
 * Signals a history insert outcome; success hands back a string key.
 */
package com.dallatec.comic.mvp.callback;

public interface HistoryInsertCallback {
    void insertHistorySuccess(String key);

    void insertHistoryFail();
}
