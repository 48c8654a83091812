/*
 * Runs a paged list of PersonInfoComicBean items for a user id and type read from the view, and
 * lets each row be collected or uncollected. getData behaves according to its LoadStatus: LOADING
 * shows the full-screen loader and a retryable failure, REFRESH restarts at page 1, and any other
 * status fails into a load-more error. The collect and uncollect calls mark the row at a position
 * as loading, then report success or failure for that same position. On success, each also posts a
 * collection-refresh event.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.AssistanceCollectionHistoryContract;
import com.dallatec.comic.mvp.model.AssistanceCollectionHistoryModel;
import com.dallatec.comic.ui.home.mine.info.bean.PersonInfoComicBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

public class AssistanceCollectionHistoryPresenter extends AssistanceCollectionHistoryContract.Presenter {

    /**
     * Next page to fetch; REFRESH sets it to 1, and each successful reply that carries data adds
     * one.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return createCollectionHistoryModel();
    }

    protected AssistanceCollectionHistoryContract.Model createCollectionHistoryModel() {
        return new AssistanceCollectionHistoryModel();
    }

    @Override
    public void collection(int comicId, final int position) {
        // The row is marked before the request, and the captured position lets the callback report
        // back to the row that started it.
        view.collectionLoading(position);
        model.collection(comicId, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (bean.isSuccess()) {
                    view.collectionSuccess(position);
                    // let other screens know the collection changed
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                } else {
                    ToastUtil.show(bean.getMsg());
                    view.collectionFail(position);
                }
            }

            @Override
            public void onFail(String msg) {
                view.collectionFail(position);
            }
        });
    }

    @Override
    public void getData(LoadStatus status) {
        if (status == LoadStatus.LOADING) {
            view.showLoading();
        }
        // The page is reset before the request, so a REFRESH that fails still leaves page at 1 for
        // the next load.
        if (status == LoadStatus.REFRESH) {
            page = 1;
        }
        // userId and type are read from the view on each call, so every page uses whatever the
        // view reports at that moment.
        model.getData(view.userId(), view.type(), page, new NetCallback<ListBean<PersonInfoComicBean>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<PersonInfoComicBean>> bean) {
                view.finishRefresh();
                view.hideLoading();
                if (bean.isSuccess()) {
                    ListBean<PersonInfoComicBean> data = bean.getData();
                    if (data != null) {
                        // The counter advances whenever data is present, even if its list is null:
                        // a REFRESH with page at 4 requests 1 and leaves page at 2.
                        page++;
                        List<PersonInfoComicBean> list = data.getList();
                        if (list != null) {
                            view.getDataSuccess(status, list);
                        }
                        // The has-next flag is passed on even when the list was null and no items
                        // were delivered.
                        view.hasNext(data.isHaveNext());
                    }
                } else {
                    if (status == LoadStatus.LOADING) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry reuses the same status, so it shows the loader again
                                // and requests the current page, which the failure left unchanged.
                                getData(status);
                            }
                        });
                    } else {
                        // REFRESH and load-more failures both end here, because only LOADING gets
                        // the full-screen retry.
                        view.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                view.finishRefresh();
                if (status == LoadStatus.LOADING) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData(status);
                        }
                    });
                } else {
                    view.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void unCollection(int comicId, final int position) {
        // Follows the same pattern as collection: mark the row, post the refresh event on success,
        // and show a toast only for a rejected reply before reporting the failure for that
        // position.
        view.collectionLoading(position);
        model.unCollection(comicId, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if (bean.isSuccess()) {
                    view.unCollectionSuccess(position);
                    // let other screens know the collection changed
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_COLLECTION));
                } else {
                    ToastUtil.show(bean.getMsg());
                    view.unCollectionFail(position);
                }
            }

            @Override
            public void onFail(String msg) {
                view.unCollectionFail(position);
            }
        });
    }
}
