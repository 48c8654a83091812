/*
 * Pages through notices through the notice model, replacing or appending to the view's list, and
 * on refresh also reports unread praise and comment counts. The page field is reset to 1 on
 * refresh and moves on after each response that carries data, so load-more calls continue from the
 * last page fetched. The failure UI depends on whether the load showed the loading indicator.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.INoticeContract;
import com.dallatec.comic.mvp.model.NoticeModel;
import com.dallatec.comic.ui.home.mine.msg.bean.NoticeBean;

import java.util.List;

public class NoticePresenter extends INoticeContract.INoticePresenter {
    /**
     * Holds 0 until a refresh sets it to 1, so a non-refresh load made before any refresh would
     * request page 0.
     */
    private int page;

    @Override
    protected BaseModel createModel() {
        return createNoticeModel();
    }

    protected INoticeContract.INoticeModel createNoticeModel() {
        return new NoticeModel();
    }

    @Override
    public void getData(boolean isShowLoading) {
        // The one-argument form always refreshes from page 1; the retry handlers call it.
        getData(isShowLoading, true);
    }

    @Override
    public void getData(final boolean isShowLoading, final boolean isRefresh) {
        if (isShowLoading) {
            view.showLoading();
        }
        if (isRefresh) {
            page = 1;
        }
        model.getData(page, new NetCallback<NoticeBean>() {
            @Override
            public void onSuccess(BaseBean<NoticeBean> response) {
                view.hideLoading();
                view.finishRefresh();
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        List<NoticeBean.ListBean> list = response.getData().getList();
                        view.getDataSuccess(list, isRefresh);
                        view.haveNext(response.getData().isHaveNext());
                        // For example, a refresh fetches page 1 and leaves the counter at 2 for
                        // the next load-more.
                        ++page;
                    }
                    if (isRefresh) {
                        // The unread counts come from the response wrapper rather than from data,
                        // so they are sent even when data is null.
                        view.unReadCount(response.getUnreadPraiseMessageCount(), response.getUnreadCommentMessageCount());
                    }
                } else {
                    if (isShowLoading) {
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
            }

            @Override
            public void onFail(String info) {
                // A network failure gets the same choice as an unsuccessful response: a retry
                // screen for a load that showed loading, a load-more failure otherwise.
                if (isShowLoading) {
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
