/*
 * Declares the message-details contract. The presenter's getInfo takes only an id, while the
 * model's getInfo also takes the isDayWelfareJump flag that the view exposes. The model returns a
 * MsgDetailsBean through NetCallback, and that bean reaches the view in getInfoSuccess.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgDetailsBean;

public interface IMsgDetailsContract {
    interface IMsgDetailsView extends IBaseView {
        void getInfoSuccess(MsgDetailsBean backBean);

        boolean isDayWelfareJump();
    }

    abstract class IMsgDetailsPresenter extends BasePresenter<IMsgDetailsContract.IMsgDetailsView, IMsgDetailsContract.IMsgDetailsModel> {

        public abstract void getInfo(String id);


    }

    abstract class IMsgDetailsModel extends BaseNetModel {

        public abstract void getInfo(String id, boolean isDayWelfareJump, NetCallback<MsgDetailsBean> netCallback);


    }
}
