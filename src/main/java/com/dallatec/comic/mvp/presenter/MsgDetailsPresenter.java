/*
 * Fetches one message's details and hands the data to the view, showing a toast with the server's
 * message when the request is rejected.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IMsgDetailsContract;
import com.dallatec.comic.mvp.model.MsgDetailsModel;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgDetailsBean;
import com.dallatec.comic.util.ToastUtil;

public class MsgDetailsPresenter  extends IMsgDetailsContract.IMsgDetailsPresenter{


    @Override
    protected BaseModel createModel() {
        return createMsgDetailsModel();
    }

    /**
     * Subclasses can override this to supply a different model.
     */
    protected IMsgDetailsContract.IMsgDetailsModel createMsgDetailsModel() {
        return new MsgDetailsModel();
    }

    @Override
    public void getInfo(String id) {
        view.showWaitLoading();
        // Reads the view's isDayWelfareJump flag at call time and passes it to the model with the
        // id. A network failure only hides the waiting state.
        model.getInfo(id, view.isDayWelfareJump(), new NetCallback<MsgDetailsBean>() {
            @Override
            public void onFail(String err_msg) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<MsgDetailsBean> msgDetailsBeanBaseBean) {
                view.hideLoading();
                if (msgDetailsBeanBaseBean.isSuccess()){
                    view.getInfoSuccess(msgDetailsBeanBaseBean.getData());
                }else{
                    ToastUtil.showError(msgDetailsBeanBaseBean.getMsg());
                }
            }
        });
    }
}
