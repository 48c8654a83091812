/*
 * Loads the praise-message list page by page for refresh and load-more. It uses the same page
 * counter, failure handling and refresh-only unread count as the comment-message presenter, but
 * reads the unread praise count from the response.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.MsgPraiseContract;
import com.dallatec.comic.mvp.model.MsgPraiseModel;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgPraiseBean;

import java.util.List;

public class MsgPraisePresenter extends MsgPraiseContract.IMsgPraisePresenter {

    /**
     * The next page to request. It is reset to 1 on refresh and increased after each successful
     * response that carries data. For example, after a refresh it holds 2, and after one load-more
     * it holds 3.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return createMsgPraiseModel();
    }

    protected MsgPraiseContract.IMsgPraiseModel createMsgPraiseModel() {
        return new MsgPraiseModel();
    }

    @Override
    public void getData(boolean showLoading) {
        // Delegates with isRefresh set to true, so this form always restarts from page 1.
        getData(showLoading, true);
    }

    @Override
    public void getData(final boolean showLoading, final boolean isRefresh) {
        if (showLoading) view.showLoading();
        if (isRefresh) {
            page = 1;
        }
        model.getData(page, new NetCallback<ListBean<MsgPraiseBean>>() {
            @Override
            public void onFail(String err_msg) {
                view.finishRefresh();
                view.hideLoading();
                // The showLoading flag picks the failure UI: a full failure screen whose retry
                // refreshes with the loader shown, or a load-more failure otherwise.
                if (showLoading){
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData(true);
                        }
                    });
                }else{
                    view.getMoreDataFail();
                }
            }

            @Override
            public void onSuccess(BaseBean<ListBean<MsgPraiseBean>> listBeanBaseBean) {
                view.finishRefresh();
                view.hideLoading();
                if (listBeanBaseBean.isSuccess()) {
                    ListBean<MsgPraiseBean> bean = listBeanBaseBean.getData();
                    // A null data object leaves the page unchanged and sends nothing to the list.
                    if (bean != null) {
                        List<MsgPraiseBean> list = bean.getList();
                        view.getDataSuccess(list, isRefresh);
                        view.haveNext(bean.isHaveNext());
                        page++;
                    }
                    // Only refreshes update the unread badge.
                    if (isRefresh) {
                        view.unReadCount(listBeanBaseBean.getUnreadPraiseMessageCount());
                    }
                } else {
                    if (showLoading){
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData(true);
                            }
                        });
                    }else{
                        view.getMoreDataFail();
                    }
                }
            }
        });
    }
}
