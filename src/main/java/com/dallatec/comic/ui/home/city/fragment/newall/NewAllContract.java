/*
 * Defines the three roles of the browse-all screen. The view supplies the four selected filter
 * keys and receives classify data and result pages. The presenter loads a page for a given
 * LoadStatus. The model turns a page number and the four keys into a network request whose result
 * is a ListBean of NewAllBean.
 */
package com.dallatec.comic.ui.home.city.fragment.newall;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseListView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;

import java.util.List;

public interface NewAllContract {
    interface View extends IBaseListView {

        /**
         * Each of these four getters returns the key selected in one filter row, or an empty
         * string when that row has nothing at the selected position.
         */
        String isFinish();

        String isFree();

        String order();

        String sort();

        /**
         * The shown view uses the first four lists, in the order sort, free, finished, order, and
         * ignores a response with fewer than four lists.
         */
        void loadClassifyDataSuccess(List<List<NeWallSortsBean>> data);

        /**
         * LOAD_MORE appends the page; any other status replaces the list.
         */
        void loadDataSuccess(List<NewAllBean> data, LoadStatus loadStatus);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadData(LoadStatus loadStatus);
    }

    public static abstract class Model extends BaseNetModel {
        /**
         * The string filters arrive as the view supplies them; empty values mean that filter is
         * not applied.
         */
        public abstract void loadData(int page, String isFinish, String isFree, String order, String sort,
                                      NetCallback<ListBean<NewAllBean>> netCallback);
    }
}
