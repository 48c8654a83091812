/*
 * Defines a paged follow or fans list with a follow toggle on each row. The Model's getData needs
 * a page and isFans, which the View exposes through isFans(), and follow results carry the row
 * position so the View can update that row.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseListView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.info.bean.FollowFansBean;

import java.util.List;

public interface FollowFansContract {
    interface View extends IBaseListView {
        long userId();

        boolean isFans();

        /**
         * The LoadStatus comes back with the data so the View knows how to merge this page.
         */
        void getDataSuccess(LoadStatus status, List<FollowFansBean> data);

        void followSuccess(String status, int position);

        void followFail(int position);

        void followLoading(int position);
    }

    abstract class Model extends BaseNetModel {
        /**
         * Takes no user id, though the View exposes userId().
         */
        public abstract void getData(int page, boolean isFans, final NetCallback<ListBean<FollowFansBean>> callBack);

        public abstract void follow(long userId, final NetCallback<String> callBack);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getData(LoadStatus status);

        public abstract void follow(long userId, int position);
    }
}
