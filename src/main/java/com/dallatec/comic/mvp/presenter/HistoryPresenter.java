/*
 * Loads the reading-history shelf page by page and deletes entries by id. page holds the next page
 * to fetch: refresh resets it to 1, and only an accepted response with a body advances it, so
 * non-refresh calls fetch the following page. showLoading selects full-screen mode, where failures
 * offer a retry. Without it, rejections only toast and transport failures go to getMoreDataFail.
 * del reports the deleted ids to the view and broadcasts an event that refreshes the look-history
 * section.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.HistoryContract;
import com.dallatec.comic.mvp.model.HistoryModel;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

public class HistoryPresenter extends HistoryContract.IHistoryPresenter {

    /**
     * Next page to request, 1-based.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return createHistoryModel();
    }

    protected HistoryContract.IHistoryModel createHistoryModel() {
        return new HistoryModel();
    }

    @Override
    public void del(final List<Integer> ids) {
        view.showWaitLoading();
        model.del(ids, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> model) {
                view.hideLoading();
                if (model.isSuccess()) {
                    // The ids list the view receives is the same one sent to the model, and the
                    // history refresh event is sent only after the view has been told.
                    view.delSuccess(ids);
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_MINE_LOOK_HISTORY));
                } else {
                    ToastUtil.showError(model.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                // A transport failure hides the loader and shows no message.
                view.hideLoading();
            }
        });
    }

    @Override
    public void getData(boolean showLoading) {
        // The one-argument form always refreshes. For example, getData(false) reloads page 1
        // without the full-screen loader.
        getData(showLoading, true);
    }

    @Override
    public void getData(final boolean showLoading, final boolean refresh) {
        if (showLoading) {
            view.showLoading();
        }
        if (refresh) {
            page = 1;
        }
        model.getData(page, new NetCallback<ListBean<ShelfBean>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<ShelfBean>> model) {
                view.finishRefresh();
                view.hideLoading();
                if (model.isSuccess()) {
                    ListBean<ShelfBean> list = model.getData();
                    if (list != null) {
                        List<ShelfBean> data = list.getList();
                        // The list can be null here and is passed on as is, together with the
                        // refresh flag of this call.
                        view.getDataSuccess(data, refresh);
                        view.haveNext(list.isHaveNext());
                        // page is advanced only after the view has the data and the has-next flag,
                        // and not at all when the body is null.
                        page++;
                    }
                } else {
                    ToastUtil.showError(model.getMsg());
                    // Without showLoading a rejected response gets only the toast, and
                    // getMoreDataFail is reached only from onFail.
                    if (showLoading) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry calls getData(true), which also refreshes, so a retry
                                // always restarts from page 1 even if the failed call was not a
                                // refresh.
                                getData(true);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                view.finishRefresh();
                view.hideLoading();
                if (showLoading) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData(true);
                        }
                    });
                } else {
                    view.getMoreDataFail();
                }
            }
        });
    }
}
