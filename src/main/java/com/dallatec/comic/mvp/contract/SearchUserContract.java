/*
 * Declares a user search result contract. Results are paged by LoadStatus, and a user can be
 * followed from a result row.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseListView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.search.bean.SearchUserBean;

import java.util.List;

public interface SearchUserContract {

    interface View extends IBaseListView {
        void getDataSuccess(LoadStatus loadStatus, List<SearchUserBean> beans);
        void followLoading(int position);
        void followSuccess(String content,int position);
        void followFail(int position);
        /**
         * The presenter's getData has no keyword parameter, while the model's getData needs one.
         * This getter is the view's source of the search text.
         */
        String searchContent();
    }

    abstract class Model extends BaseNetModel {
        public abstract void getData(String keyword, int page, NetCallback<ListBean<SearchUserBean>> netCallback);
        public abstract void follow(long userId,NetCallback<String> netCallback);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getData(LoadStatus loadStatus);
        /**
         * userId is a long here, unlike the int comic ids in the comic search contract. position
         * is not sent to the model, whose follow answer is a String, matching followSuccess.
         */
        public abstract void follow(long userId, int position);
    }
}
