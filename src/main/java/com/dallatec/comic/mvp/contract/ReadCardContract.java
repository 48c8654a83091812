/*
 * Declares a paged read-card list contract filtered by a usable string. The model has only one
 * request, and it returns a ReadCardAllBean. That bean's nested ComicItemBean type is also what
 * getRecommendSuccess takes, and the model declares no separate recommendation request.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.card.bean.ReadCardAllBean;
import com.dallatec.comic.ui.home.mine.card.bean.ReadCardBean;

import java.util.List;

public interface ReadCardContract {
    interface IReadCardView extends IBaseView {
        void getDataSuccess(List<ReadCardBean> beans, boolean plus);
        void haveNext(boolean have);
        void finishRefresh();
        void getMoreDataFail();
        void getRecommendSuccess(List<ReadCardAllBean.ComicItemBean> beans);
    }

    abstract class IReadCardModel extends BaseNetModel {
        /**
         * Unlike the ListBean responses of the other paged models, this response is a
         * ReadCardAllBean.
         */
        public abstract void getData(String usable, int page, NetCallback<ReadCardAllBean> netCallback);
    }

    abstract class IReadCardPresenter extends BasePresenter<IReadCardView, IReadCardModel> {
        /**
         * usable is a String and is given on every load.
         */
        public abstract void getData(String usable, boolean isShowLoading);
        /**
         * isClearData exists only in this three-argument overload. The page number is not a
         * presenter argument.
         */
        public abstract void getData(String usable, boolean isShowLoading ,boolean isClearData );
    }
}
