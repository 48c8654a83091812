/*
 * Declares a feedback conversation contract with three requests: publishing a message with a type
 * and content, loading pages of earlier messages keyed by page and last message id, and fetching
 * new messages. The view exposes publish progress, success and failure, and control of the
 * load-more spinner. It also has a header text setter, plus startLoop and stopLoop beside
 * findNewMsg, which takes the same List type the model's newMsg yields.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.feedback.OpinionFeedbackBean;

import java.util.List;

public interface OpinionFeedbackContract {
    interface IOpinionFeedbackView extends IBaseView {
        void publishProgress();
        void publishSuccess();
        void publishFail();
        void getDataSuccess(List<OpinionFeedbackBean> beans, boolean plus);
        void showLoadMoreLoading();
        void hiLoadMoreLoading();
        void setHeadTxt(String message);
        void startLoop();
        void stopLoop();
        void findNewMsg(List<OpinionFeedbackBean> beans);
    }

    abstract class IOpinionFeedbackModel extends BaseNetModel {
        public abstract void publish(boolean hasFinishMission, int type, String content,  NetCallback<String> netCallback);
        /**
         * Unlike the other list models here, this one takes an explicit page together with the id
         * of the last message loaded.
         */
        public abstract void getData(int page,int lastId, NetCallback<ListBean<OpinionFeedbackBean>> netCallback);
        /**
         * newMsg yields a plain List, not the ListBean that getData yields. It takes only the
         * callback, so no page or last id is sent.
         */
        public abstract void newMsg(NetCallback<List<OpinionFeedbackBean>> netCallback);
    }

    abstract class IOpinionFeedbackPresenter extends BasePresenter<IOpinionFeedbackView, IOpinionFeedbackModel> {
        public abstract void publish(boolean hasFinishMission,int type,String content);
        /**
         * The last message id is supplied by the caller on each load.
         */
        public abstract void getData(boolean showLoadingLoad,int lastId);
        /**
         * The presenter's newMsg takes no arguments, and the view receives its result through
         * findNewMsg.
         */
        public abstract void newMsg();
    }
}
