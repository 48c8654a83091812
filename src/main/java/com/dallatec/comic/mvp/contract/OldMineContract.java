/*
 * Declares the contract for a screen that loads account data as a MineBean and a viewing history
 * list of ShelfBean items, and sends a finishScore request. Beside getDataSuccess, the view has a
 * separate unLogin signal. A failed history load has its own getLookHistoryFail.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.bean.MineBean;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;

import java.util.List;

public interface OldMineContract {

    interface IMineView extends IBaseView {
        void getDataSuccess(MineBean bean);
        void unLogin();
        void getLookHistorySuccess(List<ShelfBean> beans);
        void getLookHistoryFail();
    }

    abstract class IMineModel extends BaseNetModel {
        public abstract void getData(NetCallback<MineBean> netCallback);
        public abstract void getLookHistory(NetCallback<ListBean<ShelfBean>> netCallback);
        public abstract void finishScore(NetCallback<String> netCallback);
    }

    abstract class IMinePresenter extends BasePresenter<IMineView, IMineModel>  {
        public abstract void getData();
        public abstract void getLookHistory();
        /**
         * No view method is declared for the finishScore result, and the model's answer is a plain
         * String.
         */
        public abstract void finishScore();
    }
}
