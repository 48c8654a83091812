/*
 * Feeds the comic store home screen: it fetches the store listing, hot search terms and app
 * config, and adds or removes collected comics. getData merges two lists from the response into
 * one tagged list before giving it to the view, together with the mission reward flag and the
 * config version. obtainConfig and shareSuccess run without any indicator: failures are ignored,
 * and success either hands the config to the view or broadcasts REFRESH_TASK_NOTICE. Collection
 * changes broadcast REFRESH_COLLECTION so collection lists can reload.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ComicStoreContract;
import com.dallatec.comic.mvp.model.ComicStoreModel;
import com.dallatec.comic.ui.config.bean.ConfigBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.search.bean.HotSearchBean;
import com.dallatec.comic.ui.store.bean.ComicStore;
import com.dallatec.comic.ui.store.bean.ComicStoreParentBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ComicStorePresenter extends ComicStoreContract.IComicStorePresenter {

    @Override
    protected BaseModel createModel() {
        return createComicStoreModel();
    }


    /**
     * Runs silently; both a network failure and a rejected response leave the view unchanged.
     */
    @Override
    public void obtainConfig() {
        model.obtainConfig(new NetCallback<ConfigBean>() {
            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onSuccess(BaseBean<ConfigBean> data) {
                if (data.isSuccess()) {
                    view.obtainConfigSuccess(data.getData());
                }
            }
        });
    }

    /**
     * Reports a completed share to the server; only a successful response sends
     * REFRESH_TASK_NOTICE, and failures are ignored.
     */
    @Override
    public void shareSuccess() {
        model.shareSuccess(new NetCallback<String>() {
            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onSuccess(BaseBean<String> data) {
                if (data.isSuccess()) {
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_TASK_NOTICE));
                }
            }
        });
    }

    /**
     * Factory hook used by createModel, so a subclass can supply a different model.
     */
    protected ComicStoreContract.IComicStoreModel createComicStoreModel() {
        return new ComicStoreModel();
    }

    /**
     * Blocking wait indicator around the request; a rejected request shows the server message as
     * an error toast, and a network failure only hides the indicator.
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
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                } else {
                    ToastUtil.showError(data.getMsg());
                }
            }
        });
    }

    /**
     * Same flow as collectionComic, with the view told of the removal before REFRESH_COLLECTION is
     * sent.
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
                    view.delCollectionComicSuccess();
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                } else {
                    ToastUtil.showError(data.getMsg());
                }
            }
        });
    }

    /**
     * True for a first full-screen load and false for a quiet refresh; finishRefresh is called on
     * every outcome so a pull-to-refresh indicator always stops.
     */
    @Override
    public void getData(final boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        model.getData(new NetCallback<ComicStoreParentBean>() {
            @Override
            public void onFail(String msg) {
                view.finishRefresh();
                view.hideLoading();
                // A failed quiet refresh keeps the list already on screen.
                if (showLoading) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData(true);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(BaseBean<ComicStoreParentBean> data) {
                view.hideLoading();
                view.finishRefresh();
                if (data.isSuccess()) {
                    ComicStoreParentBean bean = data.getData();
                    // The list starts empty, so a null body still sends an empty list to the view.
                    List<ComicStore> comicStores = new ArrayList<>();
                    if (bean != null) {
                        List<ComicStore> resultTop = bean.getIndexComics();
                        List<ComicStore> resultCenter = bean.getRecommendItems();
                        // Recommended items come first, then the index comics
                        if (resultCenter != null && resultCenter.size() > 0) {
                            for (ComicStore store : resultCenter) {
                                store.setSourceArray(2);
                                // Recommended entries of type COMIC take objectId as their id;
                                // other types keep the id they came with.
                                if ("COMIC".equals(store.getType())) {
                                    store.setId(store.getObjectId());
                                }
                                comicStores.add(store);
                            }
                        }

                        if (resultTop != null && resultTop.size() > 0) {
                            for (ComicStore store : resultTop) {
                                store.setSourceArray(1);
                                // Every index comic is forced to type COMIC regardless of what the
                                // server sent.
                                store.setType("COMIC");
                                comicStores.add(store);
                            }
                        }
                    }
                    // The mission reward flag and config version come from the response wrapper,
                    // not the store bean, so they are passed even when the bean is null.
                    view.getDataSuccess(comicStores, data.isMissionReward());
                    view.checkConfigVersion(data.getConfigVersion());
                } else {
                    // A rejected response during a quiet refresh shows nothing.
                    if (showLoading) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData(true);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Has no loading indicator; a network failure and a rejected response both end in
     * getHotSearchFail.
     */
    @Override
    public void getHotSearch() {
        model.getHotSearch(new NetCallback<List<HotSearchBean>>() {
            @Override
            public void onFail(String msg) {
                view.getHotSearchFail();
            }

            @Override
            public void onSuccess(BaseBean<List<HotSearchBean>> data) {
                if (data.isSuccess()) {
                    view.getHotSearchSuccess(data.getData());
                } else {
                    view.getHotSearchFail();
                }
            }
        });
    }
}
