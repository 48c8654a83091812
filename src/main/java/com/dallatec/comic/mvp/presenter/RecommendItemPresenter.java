/*
 * Drives a paged list of recommended comics for one id. getData asks the model for a page and
 * hands the list, a has-next flag and the refresh state to the view. collectionComic and
 * delCollectionComic add a comic to or remove it from the user's collection and report the row
 * position back. Both collection calls show a wait dialog, hide it in both callbacks, and on
 * success post REFRESH_COLLECTION so other screens can reload. The page counter is the only state
 * kept between calls, and it advances only after a page arrives with a non-null list.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IRecommendItemContract;
import com.dallatec.comic.mvp.model.RecommendItemModel;
import com.dallatec.comic.ui.home.city.bean.RecommendItemBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

public class RecommendItemPresenter extends IRecommendItemContract.IRecommendItemPresenter {

    /**
     * Next page to request, starting at 1; it is set to the loaded page plus one after each
     * successful load. After pages 1 and 2 load it holds 3, and a refresh that reloads page 1 sets
     * it back to 2.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    /**
     * Subclasses can override this to supply another IRecommendItemModel; createModel just returns
     * it.
     */
    protected IRecommendItemContract.IRecommendItemModel newModel() {
        return new RecommendItemModel();
    }

    @Override
    public void collectionComic(final int position, int comicId) {
        view.showWaitLoading();
        // A network failure only hides the wait dialog, with no message and no view callback. A
        // non-success response is likewise only closed.
        model.collectionComic(comicId, new NetCallback<String>() {
            @Override
            public void onFail(String errorMsg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.collection_success));
                    // position comes back unchanged so the view can update that row; comicId goes
                    // only to the model.
                    view.collectionComicSuccess(position);
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                }
            }
        });
    }

    @Override
    public void delCollectionComic(final int position, int comicId) {
        view.showWaitLoading();
        model.delCollectionComic(comicId, new NetCallback<String>() {
            @Override
            public void onFail(String errorMsg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.un_collection_success));
                    view.delCollectionComicSuccess(position);
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                }
            }
        });
    }

    @Override
    public void getData(boolean isShowLoading, int id) {
        // This form never refreshes, so it requests the current page. The retry listeners use it,
        // which reloads the page that failed rather than page 1.
        getData(isShowLoading, false, id);
    }

    @Override
    public void getData(boolean isShowLoading, final boolean isRefresh, final int id) {
        if (isShowLoading) {
            view.showLoading();
        }
        // A refresh requests page 1 even after later pages were loaded; page is updated only on success.
        final int requestPage = isRefresh ? 1 : page;
        model.getData(requestPage, id, new NetCallback<RecommendItemBean>() {
            @Override
            public void onFail(String errorMsg) {
                view.finishRefresh();
                view.hideLoading();
                // isShowLoading separates a blocking load, which gets a full fail screen with
                // retry, from a load-more, which only tells the list that its extra page failed.
                if (isShowLoading) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData(true, id);
                        }
                    });
                } else {
                    view.getMoreDataFail();
                }
            }

            @Override
            public void onSuccess(BaseBean<RecommendItemBean> baseBean) {
                view.hideLoading();
                view.finishRefresh();
                if (baseBean.isSuccess()) {
                    // A success with no data or no list shows the empty view and leaves page
                    // unchanged, so the next call asks for the same page again.
                    if (baseBean.getData() != null && baseBean.getData().getList() != null) {
                        view.getDataSuccess(baseBean.getData().getList(), isRefresh);
                        view.haveNext(baseBean.getData().isHaveNext());
                        page = requestPage + 1;
                    } else {
                        view.showEmptyView();
                    }
                } else {
                    ToastUtil.showError(baseBean.getMsg());
                    if (isShowLoading) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(true, id);
                            }
                        });
                    } else {
                        view.getMoreDataFail();
                    }
                }
            }
        });
    }

}
