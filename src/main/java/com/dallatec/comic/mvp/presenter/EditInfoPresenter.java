/*
 * Sends edited profile fields through the model and, when the server accepts them, copies the
 * returned profile into ConfigService so later reads see the new values. editInfo shows a blocking
 * wait indicator and hides it in both callbacks. On an accepted response it broadcasts a
 * person-info refresh event, stores the returned data through saveEditInfo, then passes the
 * mission-finish array to the view. A rejected response or a transport failure only shows the
 * message as a toast.
 */
package com.dallatec.comic.mvp.presenter;

import android.text.TextUtils;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.EditInfoContract;
import com.dallatec.comic.mvp.model.EditInfoModel;
import com.dallatec.comic.ui.home.mine.edit.params.EditInfoBean;
import com.dallatec.comic.ui.home.mine.edit.params.EditInfoParams;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ToastUtil;

public class EditInfoPresenter extends EditInfoContract.IEditInfoPresenter {

    /**
     * Does nothing when the response had no data. Icon and birth are written only when they differ
     * from what UserUtil reports, while signature, sex, name and the interest label are always
     * written, so an empty signature or no tags overwrite earlier values with "".
     */
    private void saveEditInfo(EditInfoBean data) {
        if (data == null) {
            return;
        }
        // An empty icon URL is skipped, so the stored icon is kept rather than cleared.
        if (TextUtils.isEmpty(data.getIconUrl()) == false && data.getIconUrl().equals(UserUtil.getUserImg()) == false) {
            ConfigService.saveValue("user_icon", data.getIconUrl());
        }
        String signature = "";
        if (TextUtils.isEmpty(data.getSignature()) == false) {
            signature = data.getSignature();
        }
        ConfigService.saveValue("user_signature", signature);
        if (data.getBirth() != UserUtil.getUserBirthday()) {
            ConfigService.saveValue("user_birth", data.getBirth());
        }
        ConfigService.saveValue("user_sex", data.getSex());
        ConfigService.saveValue("user_name", data.getName());
        String likeLabel = "";
        // Each tag is followed by one space, e.g. ["a","b"] is stored as "a b ", and a null or
        // empty list stores "".
        if (data.getLike_tags() != null && data.getLike_tags().size() > 0) {
            StringBuilder likeTag = new StringBuilder();
            for (String s : data.getLike_tags()) {
                likeTag.append(s).append(" ");
            }
            likeLabel = likeTag.toString();
        }
        ConfigService.saveValue("intesting_label", likeLabel);
    }

    @Override
    protected BaseModel createModel() {
        return createEditInfoModel();
    }

    protected EditInfoContract.IEditInfoModel createEditInfoModel() {
        return new EditInfoModel();
    }

    @Override
    public void editInfo(EditInfoParams params) {
        view.showWaitLoading();
        // Inside this callback the parameter named model shadows the presenter's model field, so
        // model there means the server response.
        model.editInfo(params, new NetCallback<EditInfoBean>() {
            @Override
            public void onSuccess(BaseBean<EditInfoBean> model) {
                view.hideLoading();
                if (model.isSuccess()) {
                    // The refresh event is sent before saveEditInfo stores the new values.
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_PERSON_INFO));
                    saveEditInfo(model.getData());
                    view.editSuccess(model.getMissionFinishArray());
                } else {
                    ToastUtil.show(model.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
                ToastUtil.show(msg);
            }
        });
    }
}
