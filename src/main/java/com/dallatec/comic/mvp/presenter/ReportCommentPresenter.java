/*
 * Submits a comment report through the model and drives the view around it. A waiting indicator is
 * shown first and hidden when the request ends, whichever way it ends. On a server success it
 * shows a success toast and calls view.reportSuccess; otherwise it shows the server's message.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ReportCommentContract;
import com.dallatec.comic.mvp.model.ReportCommentModel;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

public class ReportCommentPresenter extends ReportCommentContract.IReportCommentPresenter {

    @Override
    protected BaseModel createModel() {
        return createReportCommentModel();
    }

    protected ReportCommentContract.IReportCommentModel createReportCommentModel() {
        return new ReportCommentModel();
    }

    @Override
    public void report(int commentId, String content, int objectId, String objectType, String types) {
        view.showWaitLoading();
        model.report(commentId, content, objectId, objectType, types, new NetCallback<String>() {
            @Override
            public void onFail(String message) {
                // A network failure only hides the indicator. No toast is shown and the view is
                // not told of the failure.
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<String> bean) {
                view.hideLoading();
                if (bean.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.report_success));
                    view.reportSuccess();
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        });
    }

}
