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
         * objectId and objectType name what is reported, types holds the chosen reason codes and
         * content the free description.
         */
        public abstract void report(int commentId,String content,int objectId, String objectType,String types,NetCallback<String> netCallback);
    }

    abstract class IReportCommentPresenter extends BasePresenter<IReportCommentView, IReportCommentModel> {
        /**
         * The arguments mirror the model's report call one to one.
         */
        public abstract void report(int commentId,String content,int objectId, String objectType,String types);
    }
}
