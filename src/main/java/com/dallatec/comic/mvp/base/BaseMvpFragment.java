/*
 * Fragment base that ties a presenter to the fragment's view. getPresenter is called and attached
 * in onCreateView and detached in onDestroyView, so a fragment whose view is rebuilt gets a new
 * attach each time. A null presenter is allowed.
 */
package com.dallatec.comic.mvp.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatec.comic.base.BaseFragment;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IBaseView {

    protected P presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attached before the parent inflates the view, so the presenter is ready for any setup
        // the parent triggers.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract P getPresenter();

    @Override
    public void onDestroyView() {
        // Detach follows super.onDestroyView and drops the presenter's view and model, which
        // cancels that model's pending requests.
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

}
