package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.init.bean.WelcomeAdBean;

/**
 * 启动页契约类
 */

public interface WelcomeContract {
    /**
     * 接口View
     */
    interface IWelcomeView extends IBaseView {
        /**
         * 开始倒计时
         */
        void startCountDown();
        /**
         * 封面数据获取成功
         */
        void getAdDataSuccess(WelcomeAdBean welcomeAdBean);
    }

    /**
     * 接口Model
     */
    abstract class IWelcomeModel extends BaseNetModel {
        /**
         * 设备激活
         */
        public abstract void sendActive(String channel, NetCallback<String> netCallback);

        /**
         * 获取封面数据
         */
        public abstract void getAdData(NetCallback<WelcomeAdBean> netCallback);
    }

    /**
     * 接口Presenter
     */
    abstract class IWelcomePresenter extends BasePresenter<IWelcomeView, IWelcomeModel> {
        /**
         * 设备激活
         */
        public abstract void sendActive(String channel);

        /**
         * 获取封面数据
         */
        public abstract void getAdData();
    }
}
