/*
 * Defines the reading history list: paged loading, refresh, and deleting a chosen set of entries
 * by id. The Presenter's getData has isFirst and isRefresh overloads while the Model takes only an
 * int page, so page tracking lies with the Presenter.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;

import java.util.List;

public interface HistoryContract {
    interface IHistoryView extends IBaseView {
        /**
         * isRefresh tells the View whether to replace its list or append this page.
         */
        void getDataSuccess(List<ShelfBean> data, boolean isRefresh);

        void delSuccess(List<Integer> data);

        void finishRefresh();

        /**
         * Reports whether another page can still be loaded.
         */
        void haveNext(boolean isHave);

        /**
         * Called when a load-more request fails, separate from refresh failure.
         */
        void getMoreDataFail();
    }

    abstract class IHistoryModel extends BaseNetModel {
        /**
         * Takes the int page, while the presenter has isFirst and isRefresh overloads.
         */
        public abstract void getData(int page, final NetCallback<ListBean<ShelfBean>> callBack);

        public abstract void del(List<Integer> choice, final NetCallback<String> callBack);
    }

    abstract class IHistoryPresenter extends BasePresenter<IHistoryView, IHistoryModel> {
        public abstract void getData(boolean isFirst);

        public abstract void getData(boolean isFirst, boolean isRefresh);

        public abstract void del(List<Integer> choice);
    }
}
