/*
 * Backs a comment's reply thread. getData pages through the replies for one comment id, and the
 * other methods delete the comment, delete one reply or post a reply, each followed by a toast and
 * a view callback on success. The page field is shared across getData calls and is reset to 1 by
 * any call that shows loading, so that flag also marks a fresh load and is passed to the view as
 * the refresh flag. Network failures toast the error message. A non-success delete or reply
 * response only hides the indicator.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IReplyContract;
import com.dallatec.comic.mvp.model.ReplyModel;
import com.dallatec.comic.ui.comment.bean.ReplyBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public class ReplyPresenter  extends IReplyContract.IReplyPresenter {

    /**
     * Next page to fetch. It goes up only after a page with data arrives, so a failed load-more
     * retries the same page next time.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected IReplyContract.IReplyModel newModel() {
        return new ReplyModel();
    }



    @Override
    public void deleteComment(int id) {
        view.showWaitLoading();
        model.deleteComment(id, new NetCallback<String>() {
            @Override
            public void onFail(String errorMsg) {
                ToastUtil.showError(errorMsg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if(baseBean.isSuccess()){
                    view.hideLoading();
                    ToastUtil.show(ResUtil.getString(R.string.delete_success));
                    view.deleteCommentSuccess();
                }else {
                    view.hideLoading();
                }

            }
        });
    }

    @Override
    public void deleteReply(final int replyId , final int position) {
        view.showWaitLoading();
        model.deleteReply(replyId, position, new NetCallback<String>() {
            @Override
            public void onFail(String errorMsg) {
                ToastUtil.showError(errorMsg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if(baseBean.isSuccess()){
                    view.hideLoading();
                    ToastUtil.show(ResUtil.getString(R.string.delete_success));
                    // position is echoed back so the view removes that reply. replyId is only
                    // sent to the server.
                    view.deleteReplySuccess(position);
                }else {
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void getData(boolean isShowLoading, final int id) {
        if(isShowLoading){
            // A loading call restarts at page 1. For example, after page 3 was loaded it requests
            // page 1, and page becomes 2 on success.
            page =1;
            view.showWaitLoading();
        }
        model.getData(id, page, new NetCallback<ReplyBean>() {
            @Override
            public void onFail(String errorMsg) {
                // The retry on the fail screen calls getData(true, id), which resets page to 1 and
                // reloads from the start.
                if (isShowLoading) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData(true,id);
                        }
                    });
                } else {
                    view.getMoreDataFail();
                }
            }

            @Override
            public void onSuccess(BaseBean<ReplyBean> baseBean) {
                view.hideLoading();
                if(baseBean.isSuccess()){
                    // A success with null data still reports the comment, with a count of 0 and a
                    // null list, and page is not advanced.
                    if (baseBean.getData() != null) {
                        List<ReplyBean.ListBean> list = baseBean.getData().getList();
                        // getComment is read from the envelope, not from data, so it is available
                        // even when data is null.
                        view.getDataSuccess(baseBean.getData().getTotalCount(), list,baseBean.getComment(), isShowLoading);
                        view.haveNext(baseBean.getData().isHaveNext());
                        page++;
                    }else {
                        view.getDataSuccess(0, null,baseBean.getComment(), isShowLoading);
                    }
                }else {
                    ToastUtil.showError(baseBean.getMsg());
                    if (isShowLoading) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(true,id);
                            }
                        });
                    } else {
                        view.getMoreDataFail();
                    }
                }

            }
        });
    }

    @Override
    public void sendReply(String content, String textColor, int commentId,int replyId) {
        view.showWaitLoading();
        // commentId and replyId are both forwarded with the text colour. The view is only told of
        // success and is not given the new reply.
        model.sendReply(content, textColor, commentId, replyId,new NetCallback<JSONObject>() {
            @Override
            public void onFail(String errorMsg) {
                ToastUtil.showError(errorMsg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<JSONObject> baseBean) {
                view.hideLoading();
                if(baseBean.isSuccess()){
                    ToastUtil.show(ResUtil.getString(R.string.reply_succuss));
                   view.sendReplySuccess();
                }
            }
        });
    }

}
