/*
 * Activity base that ties a presenter's life to the activity. The subclass supplies it through
 * getPresenter; it is attached in onCreate and detached through the unregisterEventBus hook, and a
 * null presenter is allowed on both paths. The four view-state overrides only delegate to
 * BaseActivity.
 */
package com.dallatec.comic.mvp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatec.comic.base.BaseActivity;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, so code run by the parent's
        // onCreate already finds it set.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public abstract P getPresenter();

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public void showFail(View.OnClickListener listener) {
        super.showFail(listener);
    }
}
