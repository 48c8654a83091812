/*
 * Base presenter that holds one view and one model. attachView stores the view and builds a fresh
 * model through createModel. detachView clears the view and destroys the model, so its pending
 * requests stop. Each attach should be paired with a detach, because a second attach replaces the
 * model without destroying the old one.
 */
package com.dallatec.comic.mvp.base;

import android.support.annotation.CallSuper;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends IBaseView, M extends BaseModel> {

    private WeakReference<V> weakReference;

    protected V view;
    protected M model;

    @CallSuper
    public void attachView(V view) {
        this.view = view;
        // Unchecked cast: createModel has to return an instance of M, or a ClassCastException is
        // thrown later when the model is used as M.
        model = (M) createModel();
    }

    protected abstract BaseModel createModel();

    @CallSuper
    public void detachView() {
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
        view = null;
        // Destroying first disposes the model's subscriptions before the reference is dropped.
        if (model != null) {
            model.destroy();
        }
        model = null;
    }
}
