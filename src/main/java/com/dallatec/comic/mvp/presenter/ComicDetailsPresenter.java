/*
 * Backs the comic details screen: it loads one comic's details and adds it to or removes it from
 * the user's collection. Each action calls the model with a NetCallback whose handlers hide the
 * loading indicator, then report success to the view or show the server's message. Both collection
 * changes broadcast REFRESH_COLLECTION on the event bus so collection lists can reload. loadData's
 * showLoading flag separates a full-screen first load from a quiet reload, and only the
 * full-screen kind gets a retry screen on failure.
 */
package com.dallatec.comic.mvp.presenter;

import android.text.TextUtils;
import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IComicDetailsContract;
import com.dallatec.comic.mvp.model.ComicDetailsModel;
import com.dallatec.comic.ui.details.bean.ComicDetailsBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

public class ComicDetailsPresenter extends IComicDetailsContract.IComicDetailsPresenter {

    @Override
    protected BaseModel createModel() {
        return createComicDetailsModel();
    }

    /**
     * Factory hook used by createModel, so a subclass can supply a different model.
     */
    protected IComicDetailsContract.IComicDetailsModel createComicDetailsModel() {
        return new ComicDetailsModel();
    }

    /**
     * Shows a blocking wait indicator; a network failure only hides it. On success the view is
     * updated, a localized toast is shown and REFRESH_COLLECTION is sent; a rejected request shows
     * the server message as a plain toast.
     */
    @Override
    public void collectionComic(final int comicId) {
        view.showWaitLoading();
        model.collectionComic(comicId, new NetCallback<String>() {
            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<String> data) {
                view.hideLoading();
                if (data.isSuccess()) {
                    view.collectionComicSuccess();
                    ToastUtil.show(ResUtil.getString(R.string.collection_success));
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }
        });
    }

    /**
     * Mirrors collectionComic, but with the un-collection toast, which is shown before the view is
     * told of the change.
     */
    @Override
    public void delCollectionComic(final int comicId) {
        view.showWaitLoading();
        model.delCollectionComic(comicId, new NetCallback<String>() {
            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<String> data) {
                view.hideLoading();
                if (data.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.un_collection_success));
                    view.delCollectionComicSuccess();
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }
        });
    }


    /**
     * The showLoading flag controls both the loading screen and whether a failure replaces the
     * content with a retry screen.
     */
    @Override
    public void loadData(final int comicId, final boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        model.loadData(comicId, new NetCallback<ComicDetailsBean>() {
            @Override
            public void onFail(String msg) {
                view.hideLoading();
                // A failed quiet reload leaves the screen as it is, so content already shown stays
                // visible.
                if (showLoading) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The retry always passes true, so it shows the full loading screen
                            // again.
                            loadData(comicId, true);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(BaseBean<ComicDetailsBean> data) {
                view.hideLoading();
                if (data.isSuccess()) {
                    ComicDetailsBean comicStore = data.getData();
                    // The details may be null and are passed to the view unchanged, along with
                    // showLoading and a fixed false third argument.
                    view.loadSuccess(comicStore, showLoading, false);
                    if (comicStore != null) {
                        ComicDetailsBean.ActivityFissionBean activityFission = comicStore.getActivityFission();
                        if (activityFission != null) {
                            String msg = activityFission.getMsg();
                            // The optional activity message is toasted only when the bean, its
                            // activity part and the message text are all present and non-empty.
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.show(msg);
                            }
                        }
                    }
                } else {
                    // A rejected response always shows the error toast, but the retry screen
                    // appears only for a full-screen load.
                    ToastUtil.showError(data.getMsg());
                    if (showLoading) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadData(comicId, true);
                            }
                        });
                    }

                }
            }
        });
    }
}
