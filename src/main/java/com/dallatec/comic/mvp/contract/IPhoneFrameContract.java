/*
 * Declares the contract for a paged list of frames and for the setIcon call. The model's getData
 * takes a page number and returns a FrameListBean, which reaches the view as PhoneFrameBean items
 * with isRefresh and a title. The presenter's setIcon takes an id and a list position, but the
 * model's setIcon takes only the id, so the presenter must keep the position and hand it back
 * through setIconSuccess.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.frame.bean.FrameListBean;
import com.dallatec.comic.ui.frame.bean.PhoneFrameBean;

import java.util.List;

public interface IPhoneFrameContract {
    interface IPhoneFrameView extends IBaseView {
        void getDataSuccess(List<PhoneFrameBean> items, boolean isRefresh, String titleName);

        void getMoreDataFail();

        void showEmptyView();

        void finishRefresh();

        void haveNext(boolean flag);

        void setIconSuccess(PhoneFrameBean phoneFrameBean, int position);
    }

    abstract class IPhoneFramePresenter extends BasePresenter<IPhoneFrameContract.IPhoneFrameView, IPhoneFrameContract.IPhoneFrameModel> {

        public abstract void getData(boolean isShowLoading);

        public abstract void getData(boolean isShowLoading, boolean isRefresh);

        public abstract void setIcon(int id, int position);
    }

    abstract class IPhoneFrameModel extends BaseNetModel {
        public abstract void getData(int page, NetCallback<FrameListBean> netCallback);

        public abstract void setIcon(int id, NetCallback<PhoneFrameBean> netCallback);

    }
}
