/*
 * Drives the collection shelf screen: it loads pages of collected comics through the model and
 * deletes selected entries. getData requests page 1 for a first load or refresh and the stored
 * page counter for load-more, then passes the results to the view. getDataFile turns any failure
 * into either a retry screen or a failed load-more. del waits on the model, then updates the view
 * and broadcasts the removed ids on the event bus so other screens can react.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.CollectionContract;
import com.dallatec.comic.mvp.model.CollectionModel;
import com.dallatec.comic.ui.home.shelf.collection.CollectionBean;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

public class CollectionPresenter extends CollectionContract.ICollectionPresenter {

    /**
     * Next page to request on load-more, starting at 1. It is set to requestPage + 1 after each
     * usable page, so after page 1 loads it becomes 2.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return createCollectionModel();
    }

    /**
     * Factory hook used by createModel, so a subclass can return a different model implementation.
     */
    protected CollectionContract.ICollectionModel createCollectionModel() {
        return new CollectionModel();
    }

    /**
     * Shows a blocking wait indicator, and a network failure only hides it. On a successful
     * response the view removes the ids and the same id list is broadcast with
     * UN_COLLECTION_REFRESH_COMIC_STORE; otherwise the server message is shown as an error toast.
     */
    @Override
    public void del(List<Integer> ids) {
        view.showWaitLoading();
        model.del(ids, new NetCallback<String>() {
            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<String> data) {
                view.hideLoading();
                if (data.isSuccess()) {
                    view.delSuccess(ids);
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.UN_COLLECTION_REFRESH_COMIC_STORE, ids));
                } else {
                    ToastUtil.showError(data.getMsg());
                }
            }
        });
    }

    @Override
    public void getData(final LoadStatus status) {
        // Only LOADING shows the full loading screen; refresh and load-more rely on their own
        // indicators, which both callbacks end with finishRefresh.
        if (status == LoadStatus.LOADING) {
            view.showLoading();
        }
        // page is updated only on success.
        final int requestPage = status == LoadStatus.LOAD_MORE ? page : 1;
        model.getData(requestPage, new NetCallback<CollectionBean>() {
            @Override
            public void onFail(String msg) {
                view.finishRefresh();
                getDataFile(status);
            }

            @Override
            public void onSuccess(BaseBean<CollectionBean> data) {
                view.hideLoading();
                view.finishRefresh();

                if (data.isSuccess()) {
                    // If the body, the shelf item or its list is null, the view gets no data and
                    // page does not advance.
                    ListBean<ShelfBean> listBean = data.getData() == null ? null : data.getData().getShelfItem();
                    if (listBean != null && listBean.getList() != null) {
                        List<ShelfBean> list = listBean.getList();
                        // True replaces the shown list on a first load or refresh; false appends a
                        // load-more page.
                        view.getDataSuccess(list, status != LoadStatus.LOAD_MORE);
                        view.haveNext(listBean.isHaveNext());
                        page = requestPage + 1;
                    }
                } else {
                    // A server-reported failure takes the same path as a network failure.
                    getDataFile(status);
                }
            }
        });
    }

    // A failed first load shows a retry screen; any other failure only ends the load-more.
    private void getDataFile(final LoadStatus status) {
        if (status == LoadStatus.LOADING) {
            view.showFail(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry reuses the original status, so only a failed LOADING call can
                    // reach here and it shows the loading screen again.
                    getData(status);
                }
            });
        } else {
            view.getMoreDataFail();
        }
    }
}
