/*
 * Adds a comic to the user's collection or removes it, through PreReadModel, with a wait loading
 * shown while the request runs. On success each method toasts a confirmation and tells the view.
 * It then posts a REFRESH_COLLECTION event through EventBusUtil so other subscribers can reload
 * their collection data.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IPreReadContract;
import com.dallatec.comic.mvp.model.PreReadModel;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

public class PreReadPresenter extends IPreReadContract.IPreReadPresenter {
    @Override
    protected IPreReadContract.IPreReadModel createModel() {
        return new PreReadModel();
    }

    @Override
    public void collectionComic(int id) {
        view.showWaitLoading();
        model.collectionComic(id, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                view.hideLoading();
                // A server-side failure only hides the wait loading: no message is shown and the
                // view is not told of any change.
                if (baseBean.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.collection_success));
                    view.collectionComicSuccess();
                    EventBusUtil.sendEvent(new EventBean<>(MsgEvent.REFRESH_COLLECTION));
                }
            }

            @Override
            public void onFail(String error) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void delCollectionComic(int id) {
        view.showWaitLoading();
        model.delCollectionComic(id, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.un_collection_success));
                    view.delCollectionComicSuccess();
                    // Removal posts the same event as adding, so subscribers refresh after either
                    // change.
                    EventBusUtil.sendEvent(new EventBean<>(MsgEvent.REFRESH_COLLECTION));
                }
            }

            @Override
            public void onFail(String error) {
                view.hideLoading();
            }
        });
    }
}
