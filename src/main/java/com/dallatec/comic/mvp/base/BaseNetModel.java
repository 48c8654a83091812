/*
 * Network model where every request follows one path: an API service from HttpClient, subscription
 * on the IO scheduler, results delivered on the Android main thread, then MyObserver. MyObserver
 * registers each subscription with the inherited composite, so destroy cancels requests still in
 * flight and no callback fires after that. Results arrive as raw strings in onSuccess and errors
 * in onFail, and a null callback is tolerated. Requests can be GET or POST, with optional form
 * params, a JSON body or multipart file parts.
 */
package com.dallatec.comic.mvp.base;

import com.dallatec.comic.http.HttpClient;
import com.dallatec.comic.mvp.callback.INetCallBack;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseNetModel extends BaseModel {

    /**
     * Shared transformer: network work runs on the IO scheduler and emissions are observed on the
     * main thread, so callbacks can touch views.
     */
    private <T> ObservableTransformer<T, T> io2main() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    protected void doGet(final String url, final INetCallBack callBack) {
        HttpClient.getIns().createApiService().get(url).compose(io2main()).subscribe(new MyObserver(callBack));
    }

    protected void doGetWithParams(final String url, final Map<String, String> params, final INetCallBack callBack) {
        HttpClient.getIns().createApiService().get(url, params).compose(io2main()).subscribe(new MyObserver(callBack));
    }

    protected void doPost(final String url, final INetCallBack callBack) {
        HttpClient.getIns().createApiService().post(url, "empty").compose(io2main()).subscribe(new MyObserver(callBack));
    }

    protected void doPostWithParams(final String url, final Map<String, String> params, final INetCallBack callBack) {
        HttpClient.getIns().createApiService().post(url, params).compose(io2main()).subscribe(new MyObserver(callBack));
    }

    public void doJson(final String url, final String json, final INetCallBack callBack) {
        // Wraps the JSON text unchanged in a UTF-8 JSON body; it is not checked for validity here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpClient.getIns().createApiService().postJson(url, body).compose(io2main()).subscribe(new MyObserver(callBack));
    }

    public void doPostFile(final String url, final Map<String, RequestBody> params, final INetCallBack callBack) {
        HttpClient.getIns().createApiService().postFile(url, params).compose(io2main()).subscribe(new MyObserver(callBack));
    }

    /**
     * Inner class, so it reaches the enclosing model's addDisposable and ties each request's life
     * to that model.
     */
    final class MyObserver implements Observer<String> {

        private INetCallBack netCallBack;

        public MyObserver(final INetCallBack netCallBack) {
            this.netCallBack = netCallBack;
        }


        @Override
        public void onSubscribe(final Disposable d) {
            // Registering here is what lets destroy cancel the request.
            addDisposable(d);
        }

        @Override
        public void onNext(final String result) {
            // A null callback is allowed; the result is then dropped.
            if (netCallBack != null) {
                netCallBack.onSuccess(result);
            }
        }

        @Override
        public void onError(final Throwable e) {
            if (netCallBack != null) {
                netCallBack.onFail(e);
            }
        }

        @Override
        public void onComplete() {

        }
    }
}
