/*
 * Receives the loaded history strings on success, or a bare failure signal.
 */
package com.dallatec.comic.mvp.callback;

import java.util.List;

public interface HistoryCallback {
    void getHistoryDataSuccess(List<String> data);
    void getHistoryDataFail();
}
