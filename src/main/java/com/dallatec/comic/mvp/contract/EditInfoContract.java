/*
 * Defines editing the user's profile: the Presenter passes EditInfoParams to the Model, which
 * answers with an EditInfoBean. The View's editSuccess takes a list of TaskFinishBean instead, so
 * the Presenter pulls that list out of the response.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.edit.params.EditInfoBean;
import com.dallatec.comic.ui.home.mine.edit.params.EditInfoParams;
import com.dallatec.comic.ui.store.bean.TaskFinishBean;

import java.util.List;

public interface EditInfoContract {
    interface IEditInfoView extends IBaseView {
        void editSuccess(List<TaskFinishBean> dataBean);

    }

    abstract class IEditInfoModel extends BaseNetModel {
        public abstract void editInfo(EditInfoParams params, NetCallback<EditInfoBean> callBack);
    }

    abstract class IEditInfoPresenter extends BasePresenter<IEditInfoView, IEditInfoModel> {
        public abstract void editInfo(EditInfoParams params);
    }
}
