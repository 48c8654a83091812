/*
 * Declares an MVP contract: the View callbacks that receive user data, a list of ShelfBean
 * entries, balance, tip visibility and login state; an abstract Presenter bound to this View and
 * Model through BasePresenter; and an abstract Model based on BaseNetModel. The Presenter's three
 * methods mirror the Model's three, and each Model method hands back its result only through a
 * NetCallback typed with that result.
 */
package com.dallatec.comic.ui.home.mine.mine;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.bean.MineBean;
import com.dallatec.comic.ui.home.mine.bean.TopUpBannerBean;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;

import java.util.List;

public interface MineContract {
    interface View extends IBaseView {

        void getUserDataSuccess(MineBean data);
        void getLatelyLookDataSuccess(List<ShelfBean> data);

        void setTeenagersUi(boolean isTeenagersMode);

        void checkIn(boolean checkIn);

        void setBalance(int amount);

        /**
         * The seven tip methods each take a single visibility flag for one indicator.
         */
        void headTip(boolean visible);
        void msgTip(boolean visible);
        void taskRewardTip(boolean visible);
        void wearTip(boolean visible);
        void settingTip(boolean visible);
        void helpFeedbackTipTip(boolean visible);
        void dayWelfareTip(boolean visible);

        void unLogin();
        void setFirstChargeReward(String val);
        void setAccountTopBanner(TopUpBannerBean topUpBannerBean);
        void setCardBoxVisible(boolean lucky, boolean blindBox);
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getUserData();
        public abstract void getLatelyLookData();
        public abstract void finishScore();
    }

    abstract class Model extends BaseNetModel {
        public abstract void getUserData(NetCallback<MineBean> callback);
        /**
         * The Model delivers the list wrapped in ListBean, while the View's matching callback
         * takes a plain List.
         */
        public abstract void getLatelyLookData(NetCallback<ListBean<ShelfBean>> callback);
        public abstract void finishScore(NetCallback<String> callback);
    }
}
