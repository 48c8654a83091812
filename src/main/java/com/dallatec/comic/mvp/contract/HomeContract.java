/*
 * Defines the home screen's calls: version check, new-user recommendation, check-in data,
 * configuration, user info, a reward claim, batch collecting and a share report. Each Presenter
 * method has a same-named Model method taking a NetCallback, and the View's methods receive the
 * results. getInfo, obtainConfig and shareSuccess have no matching View method here.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.dialog.UpdateDialog;
import com.dallatec.comic.dialog.bean.RecommendDialogBean;
import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.config.bean.ConfigBean;
import com.dallatec.comic.ui.home.mine.bean.CheckInBean;
import com.dallatec.comic.ui.home.mine.bean.MineBean;

import java.util.List;

public interface HomeContract {
    interface IHomeView extends IBaseView {
        void getVersion(UpdateDialog.VersionBean dataBean);

        void getNewReceiveSuccess(RecommendDialogBean recommendBean);

        void getCheckInSuccess(CheckInBean dataBean);

        void douTuiRewardReceiveSuccess();

        void douTuiRewardReceiveFail();

        void collectionSuccess();

    }

    abstract class IHomeModel extends BaseNetModel {
        /**
         * Yields an UpdateDialog.VersionBean, which the View's getVersion receives.
         */
        public abstract void checkVersion(NetCallback<UpdateDialog.VersionBean> callBack);

        public abstract void getNewReceive(NetCallback<RecommendDialogBean> callBack);

        public abstract void getInfo(NetCallback<MineBean> callBack);

        public abstract void getCheckInData(NetCallback<CheckInBean> callBack);

        public abstract void obtainConfig(NetCallback<ConfigBean> callback);

        /**
         * The reward claim yields an Integer, but the View's success method takes no value.
         */
        public abstract void douTuiRewardReceive(NetCallback<Integer> callBack);

        /**
         * Collects a whole list of comic ids in one call; the View's collectionSuccess gets no ids
         * back.
         */
        public abstract void collectionComic(List<Integer> comicIds, NetCallback<String> callBack);

        /**
         * The share report takes only the callback, with no id.
         */
        public abstract void shareSuccess(final NetCallback<String> callBack);

    }

    abstract class IHomePresenter extends BasePresenter<IHomeView, IHomeModel> {
        public abstract void checkVersion();

        public abstract void getNewReceive();

        public abstract void getCheckInData();

        public abstract void douTuiRewardReceive();

        public abstract void collectionComic(List<Integer> comicIds);

        public abstract void shareSuccess();

        public abstract void obtainConfig();

        public abstract void getInfo();
    }
}
