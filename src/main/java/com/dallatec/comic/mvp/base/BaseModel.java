/*
 * Base for models that own RxJava subscriptions: each one added is collected in one composite, and
 * destroy disposes them all at once. It also builds the query map for paged requests.
 */
package com.dallatec.comic.mvp.base;

import android.support.annotation.CallSuper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public abstract class BaseModel {

    private CompositeDisposable mCompositeDisposable;

    BaseModel() {
    }

    /**
     * The composite is created lazily, so adding after destroy starts a fresh one instead of
     * dropping the subscription.
     */
    public void addDisposable(Disposable d) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(d);
    }

    @CallSuper
    public void destroy() {
        // Clearing the field after dispose lets a later addDisposable create a new, usable
        // composite.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    /**
     * 设置分页每页加载数据量
     *
     * @param page 当前第几页
     */
    public HashMap<String, String> pageParams(final int page) {
        // Values are strings; page 2 yields page="2" and pageSize="15". The page number is not
        // checked, so 0 or negatives pass through unchanged.
        final HashMap<String, String> pageParamsMap = new HashMap<>();
        pageParamsMap.put("page", String.valueOf(page));
        pageParamsMap.put("pageSize", "15");
        return pageParamsMap;
    }
}
