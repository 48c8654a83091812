package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;

public interface ReportCommentContract {
    interface IReportCommentView extends IBaseView {
        void reportSuccess();
    }

    abstract class IReportCommentModel extends BaseNetModel {
        /**
         * Both reasonId and the reason text are passed, together with a free description.
         */
        public abstract void report(int type,String id,int reasonId, String reason,String desc,NetCallback<String> netCallback);
    }

    abstract class IReportCommentPresenter extends BasePresenter<IReportCommentView, IReportCommentModel> {
        /**
         * The arguments mirror the model's report call one to one.
         */
        public abstract void report(int type,String id,int reasonId, String reason,String desc);
    }
}
