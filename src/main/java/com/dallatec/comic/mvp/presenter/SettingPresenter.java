/*
 * Drives a settings screen by sending its requests through the model and reporting the results to
 * the view. The sign notice toggle, version check, logout and push setting each call a model
 * method with a NetCallback, and both callbacks hide the loader. Clearing and measuring the cache
 * runs in an RxJava chain that works on the io scheduler and delivers on the Android main thread.
 * Each of those subscriptions is registered with model.addDisposable. The view and model fields
 * come from the contract base class, which gets its model from createModel.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.dialog.UpdateDialog;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.SettingContract;
import com.dallatec.comic.mvp.model.SettingModel;
import com.dallatec.comic.util.FileUtil;
import com.dallatec.comic.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置
 */
public class SettingPresenter extends SettingContract.ISettingPresenter {
    @Override
    protected SettingContract.ISettingModel createModel() {
        return new SettingModel();
    }

    @Override
    public void changeSignNotice() {
        // The loader is hidden in both callbacks, so it never stays up after the request ends.
        view.showWaitLoading();
        model.changeSignNotice(new NetCallback<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> baseBean) {
                view.hideLoading();
                // A failed response is dropped without a message: only a successful one reaches
                // the view, with the server's value.
                if (baseBean.isSuccess()) {
                    view.changeSignNoticeSuccess(baseBean.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void checkVersion() {
        view.showWaitLoading();
        model.checkVersion(new NetCallback<UpdateDialog.VersionBean>() {
            @Override
            public void onSuccess(BaseBean<UpdateDialog.VersionBean> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.getVersion(baseBean.getData());
                } else {
                    // A response with code 43001 is reported to the view as null, the same as a
                    // network failure, and no toast is shown. Any other error code shows the
                    // server message and does not call getVersion at all.
                    if (baseBean.getCode() == 43001) {
                        view.getVersion(null);
                    } else {
                        ToastUtil.show(baseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
                // A network failure hands the view null, so it always gets an answer after the
                // loader hides.
                view.getVersion(null);
            }
        });
    }

    @Override
    public void clearCache() {
        view.showWaitLoading();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The four cache directories are emptied in this order. If one delete throws,
                    // the later ones are skipped and no size is emitted.
                    FileUtil.deleteFileUnderDir(FileUtil.getPicassoCacheDir());
                    FileUtil.deleteFileUnderDir(FileUtil.getGlideCacheDir());
                    FileUtil.deleteFileUnderDir(FileUtil.getImageLoaderCacheDir());
                    FileUtil.deleteFileUnderDir(FileUtil.getImageCacheDir());
                    // The size is read after the deletes, so the view shows what remains rather
                    // than what was freed.
                    String cacheSize = FileUtil.getCacheSize();
                    emitter.onNext(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
                // After onError the emitter is already terminated, so this onComplete only reaches
                // the observer on the success path.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept with the model's other disposables instead of being
                // dropped.
                model.addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                // On success the loader is hidden here and again in onComplete. On error it is
                // hidden in onError, because onComplete does not follow there.
                view.hideLoading();
                view.setCacheSize(s);
                ToastUtil.show("清除缓存成功");
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ToastUtil.show("清除缓存异常");
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void getCache() {
        // No loader is shown, because this only reads the size for display.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String cacheSize = FileUtil.getCacheSize();
                    emitter.onNext(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                model.addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                // Unlike the other callbacks here, this one checks the view for null, so a result
                // that arrives with no view attached is dropped.
                if (view != null) {
                    view.setCacheSize(s);
                }
            }

            // Errors are ignored, and the view keeps whatever size it showed before.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loginOut() {
        view.showWaitLoading();
        model.loginOut(new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    // Only a successful logout reaches the view; otherwise the server message is
                    // toasted.
                    view.loginOutSuccess();
                } else {
                    ToastUtil.show(baseBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void setPush(final String pushType) {
        view.showWaitLoading();
        model.setPush(pushType, new NetCallback<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> responseData) {
                view.hideLoading();
                if (responseData.isSuccess()) {
                    // Null data skips the view update. The value 0 maps to true and any other
                    // value to false, so a response of 1 gives setPushSuccess(pushType, false).
                    if (responseData.getData() != null) {
                        view.setPushSuccess(pushType, responseData.getData() == 0);
                    }
                } else {
                    ToastUtil.show(responseData.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });
    }

}
