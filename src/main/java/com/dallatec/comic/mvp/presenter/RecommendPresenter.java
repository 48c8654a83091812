/*
 * Loads the recommendation home feed and handles its actions: swapping a recommended comic,
 * collecting a list of comics, claiming an award and fetching a new-user dialog payload. getData
 * goes to the network when it can, and on a successful response it caches the raw JSON through
 * RecommendHelper. When a first load starts offline, it rebuilds the feed from that cache instead.
 * Successful loads post the server's config version on the event bus, and a claimed award posts
 * REFRESH_COLLECTION. Each action other than getData shows a wait indicator and hides it in both
 * callbacks. Non-success server messages are shown as error toasts.
 */
package com.dallatec.comic.mvp.presenter;

import android.text.TextUtils;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.dialog.bean.RecommendDialogBean;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IRecommendContract;
import com.dallatec.comic.mvp.model.RecommendModel;
import com.dallatec.comic.ui.home.city.bean.ExclusiveBean;
import com.dallatec.comic.ui.home.city.bean.RecommendBean;
import com.dallatec.comic.ui.home.city.fragment.RecommendHelper;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.JsonUtil;
import com.dallatec.comic.util.NetUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RecommendPresenter extends IRecommendContract.IRecommendPresenter {

    /**
     * Reads and writes the cached JSON of the last successful feed response; one instance lives as
     * long as the presenter.
     */
    private RecommendHelper recommendHelper = new RecommendHelper();

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected IRecommendContract.IRecommendModel newModel() {
        return new RecommendModel();
    }

    @Override
    public void changeComic(String comicIds, String recommendId, final int position, final int index) {
        view.showWaitLoading();
        model.changeComic(comicIds, recommendId, new NetCallback<RecommendBean>() {

            @Override
            public void onFail(String errorMsg) {
                view.hideLoading();

            }

            @Override
            public void onSuccess(BaseBean<RecommendBean> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    // position and index are not sent to the server; they come back unchanged with
                    // the new RecommendBean so the view knows which slot to replace.
                    view.changeSuccess(baseBean.getData(), position, index);
                } else {
                    ToastUtil.showError(baseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void collectionComic(List<Integer> list) {
        view.showWaitLoading();
        // The whole id list goes in one request, and collectionSuccess takes no arguments, so the
        // view gets no per-comic result.
        model.collectionComic(list, new NetCallback<String>() {
            @Override
            public void onFail(String errorMsg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.collection_success));
                    view.collectionSuccess();
                } else {
                    ToastUtil.showError(baseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void getAward() {
        view.showWaitLoading();
        model.getAward(new NetCallback<ExclusiveBean>() {
            @Override
            public void onFail(String errorMsg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<ExclusiveBean> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.getAwardSuccess(baseBean.getData());
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                } else {
                    ToastUtil.showError(baseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void getData(final String query, final boolean isLoading) {
        // An offline first load is served from the cache and never reaches the network. An
        // offline call without isLoading still goes to the model.
        if (isLoading && !NetUtil.isNetworkConnected()) {
            view.hideLoading();
            view.finishRefresh();
            // An empty or missing cache skips parsing and falls through to showMyFail below.
            String json = recommendHelper.queryCache();
            if (!TextUtils.isEmpty(json)) {
                // Parses the same envelope shape that the network returns, including searchComic.
                // A parse that yields null also ends at showMyFail.
                BaseBean<List<RecommendBean>> homeBean = (BaseBean<List<RecommendBean>>) JsonUtil.JsonToBean(json, new TypeToken<BaseBean<List<RecommendBean>>>() {
                }.getType());
                if (homeBean != null) {
                    view.getDataSuccess(homeBean.getData());
                    if (homeBean.getSearchComic() != null) {
                        view.setSearchComicText(homeBean.getSearchComic().getName());
                    }
                    // Clears any earlier fail screen now that cached data is shown.
                    view.hideMyFail();
                    return;
                }
            }
            view.showMyFail();
            return;
        }
        if (isLoading) {
            view.showLoading();
        }
        model.getData(query, new NetCallback<List<RecommendBean>>() {
            // Raw response text is kept per request so that onSuccess can cache exactly what the
            // server sent. It stays null if originalJson has not run before onSuccess.
            private String json;

            @Override
            public void onFail(String errorMsg) {
                view.hideLoading();
                view.finishRefresh();
                // Without isLoading, a failure only stops the refresh and keeps whatever the view
                // already shows.
                if (isLoading) {
                    view.showMyFail();
                }
            }

            @Override
            public void originalJson(String json) {
                super.originalJson(json);
                this.json = json;
            }

            @Override
            public void onSuccess(BaseBean<List<RecommendBean>> baseBean) {
                view.hideLoading();
                view.finishRefresh();
                if (baseBean.isSuccess()) {
                    view.hideMyFail();
                    // The config version from the response is broadcast before the view is
                    // updated, whatever the feed contains.
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_HOME_CHECK_CONFIG_VERSION, baseBean.getConfigVersion()));
                    view.getDataSuccess(baseBean.getData());
                    if (baseBean.getSearchComic() != null) {
                        view.setSearchComicText(baseBean.getSearchComic().getName());
                    }
                    // The cache is written only after a success response, so an error response
                    // never replaces the last good feed used by the offline path.
                    recommendHelper.saveCache(json);
                } else {
                    ToastUtil.showError(baseBean.getMsg());
                    if (isLoading) {
                        view.showMyFail();
                    }
                }
            }
        });
    }

    @Override
    public void getNewReceive() {
        view.showWaitLoading();
        model.getNewReceive(new NetCallback<RecommendDialogBean>() {
            @Override
            public void onFail(String errorMsg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<RecommendDialogBean> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    // Only the payload is passed on; showing it is left to the view.
                    view.getNewReceiveSuccess(baseBean.getData());
                } else {
                    ToastUtil.showError(baseBean.getMsg());
                }
            }
        });
    }

}
