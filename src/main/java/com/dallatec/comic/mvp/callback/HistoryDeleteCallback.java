/*
 * Signals only whether a history delete succeeded or failed, with no data either way.
 */
package com.dallatec.comic.mvp.callback;

public interface HistoryDeleteCallback {
    void deleteHistoryFail();
    void deleteHistorySuccess();
}
