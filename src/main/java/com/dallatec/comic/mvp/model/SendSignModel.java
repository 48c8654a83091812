/*
 * Posts a check-in to v1/check-in/action.json with no parameters; the callback is typed for a
 * SendRewardBean.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.welfare.bean.SendRewardBean;

public class SendSignModel extends BaseNetModel{

    public void sign(NetCallback<SendRewardBean> baseCallback){
         doPost("v1/check-in/action.json", baseCallback);
    }
}
