/*
 * Declares the ranking contract. The presenter's getData takes a type String, and the model's
 * getData takes the same type and returns a whole List of RankItemBean with no page number. The
 * view gets that list, plus showEmptyView, finishRefresh and clickRefresh.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.rank.bean.RankItemBean;

import java.util.List;

public interface IRankContract {
    interface IRankView extends IBaseView {
        void getDataSuccess(List<RankItemBean> items);

        void showEmptyView();

        void finishRefresh();

        void clickRefresh();
    }

    abstract class IRankPresenter extends BasePresenter<IRankContract.IRankView, IRankContract.IRankModel> {

        public abstract void getData(String type);
    }

    abstract class IRankModel extends BaseNetModel {
        public abstract void getData(String type, NetCallback<List<RankItemBean>> netCallback);

    }
}
