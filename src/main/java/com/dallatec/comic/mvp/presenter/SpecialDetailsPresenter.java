/*
 * Serves a topic detail screen: it loads the detail data, adds or removes a comic from the
 * collection, and sends barrage messages. Each method calls the model with a NetCallback, and both
 * callbacks hide the loader. Successful collection changes also post REFRESH_COLLECTION through
 * EventBusUtil, so other subscribers can reload their lists.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ISpecialDetailsContract;
import com.dallatec.comic.mvp.model.SpecialDetailsModel;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.special.bean.BarrageBackBean;
import com.dallatec.comic.ui.special.bean.SpecialDetailsBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

/**
 * 专题详情
 */
public class SpecialDetailsPresenter extends ISpecialDetailsContract.ISpecialDetailsPresenter {

    @Override
    protected ISpecialDetailsContract.ISpecialDetailsModel createModel() {
        return new SpecialDetailsModel();
    }

    /**
     * Only id goes to the model. position is final and goes back to the view, so it can update
     * that list entry.
     */
    @Override
    public void collectionComic(final int position, int id) {
        view.showWaitLoading();
        model.collectionComic(id, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> responseData) {
                view.hideLoading();
                // A failed response shows nothing; it only hides the loader.
                if (responseData.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.collection_success));
                    view.collectionComicSuccess(position);
                    // The event is posted after the view has been updated, and only on success.
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });
    }

    /**
     * This mirrors collectionComic, but calls the removal request and its own success message and
     * view method.
     */
    @Override
    public void delCollectionComic(final int position, int id) {
        view.showWaitLoading();
        model.delCollectionComic(id, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> responseData) {
                view.hideLoading();
                if (responseData.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.un_collection_success));
                    view.delCollectionComicSuccess(position);
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });
    }

    /**
     * With isRefresh true no wait loader is shown, but finishRefresh is still called in both
     * callbacks.
     */
    @Override
    public void getData(int id, boolean isRefresh) {
        if (!isRefresh) {
            view.showWaitLoading();
        }
        model.getData(id, new NetCallback<SpecialDetailsBean>() {
            @Override
            public void onSuccess(BaseBean<SpecialDetailsBean> responseData) {
                // hideLoading is called even when isRefresh skipped showing the loader.
                view.hideLoading();
                view.finishRefresh();
                if (responseData.isSuccess()) {
                    view.getDataSuccess(responseData.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
                view.finishRefresh();
            }
        });
    }

    /**
     * color goes to the server. hexColor is not passed to the model, only back to the view with
     * content on success.
     */
    @Override
    public void sendBarrage(int specialId, final String content, String color, final String hexColor) {
        view.showWaitLoading();
        model.sendBarrage(specialId, content, color, new NetCallback<BarrageBackBean>() {
            @Override
            public void onSuccess(BaseBean<BarrageBackBean> responseData) {
                view.hideLoading();
                if (responseData.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.send_success));
                    view.sendBarrageSuccess(content, hexColor);
                } else {
                    // Unlike the collection methods, a failed send shows the server message.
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
