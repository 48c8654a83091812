/*
 * Loads the comment-message list page by page for pull-to-refresh and load-more, and posts
 * replies. A single page counter, shared by every load, tracks the next page to request. The
 * showLoading flag picks the failure UI: a full retry screen for loads that showed a loader, or a
 * load-more failure otherwise.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.MsgCommentContract;
import com.dallatec.comic.mvp.model.MsgCommentModel;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgCommentBean;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class MsgCommentPresenter  extends MsgCommentContract.IMsgCommentPresenter{

    /**
     * The next page to request. A refresh resets it to 1, and each successful response that
     * carries data moves it up by one. For example, a refresh asks for page 1 and leaves 2; a
     * load-more then asks for 2 and leaves 3. Failures leave it unchanged, so a retry asks for the
     * same page.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return createMsgCommentModel();
    }

    protected MsgCommentContract.IMsgCommentModel createMsgCommentModel() {
        return new MsgCommentModel();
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
        model.getData(page, new NetCallback<ListBean<MsgCommentBean>>() {
            @Override
            public void onFail(String err_msg) {
                view.finishRefresh();
                view.hideLoading();
                // Only loads that showed a loader get the full failure view. Its retry runs a
                // fresh refresh with the loader shown.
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
            public void onSuccess(BaseBean<ListBean<MsgCommentBean>> listBeanBaseBean) {
                view.finishRefresh();
                view.hideLoading();
                if (listBeanBaseBean.isSuccess()) {
                    ListBean<MsgCommentBean> bean = listBeanBaseBean.getData();
                    // If the data is null, the view gets no list and the page is not advanced.
                    if (bean != null) {
                        List<MsgCommentBean> list = bean.getList();
                        view.getDataSuccess(list, isRefresh);
                        view.haveNext(bean.isHaveNext());
                        page++;
                    }
                    // The unread count comes from the response envelope and is sent only on
                    // refresh. A load-more leaves the count the view already has.
                    if (isRefresh) {
                        view.unReadCount(listBeanBaseBean.getUnreadCommentMessageCount());
                    }
                } else {
                    // A server rejection gets the same failure handling as a network error.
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

    @Override
    public void reply(String content, String textColor, int commentId, int replyId) {
        // A network failure only hides the waiting state, with no message. On success the waiting
        // state is hidden and a toast appears, showing the server's message if the reply was
        // rejected.
        view.showWaitLoading();
        model.reply(content, textColor, commentId, replyId, new NetCallback<JSONObject>() {
            @Override
            public void onFail(String err_msg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<JSONObject> stringBaseBean) {
                if (stringBaseBean.isSuccess()){
                    ToastUtil.show("回复成功");
                    view.hideLoading();
                }else{
                    view.hideLoading();
                    ToastUtil.show(stringBaseBean.getMsg());
                }
            }
        });
    }
}
