/*
 * View-state callbacks a presenter can drive: loading, waiting, empty and failure with a click
 * listener.
 */
package com.dallatec.comic.mvp.base;

import android.view.View;

public interface IBaseView {

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showFail(View.OnClickListener onClickListener);

    void showWaitLoading();
}
