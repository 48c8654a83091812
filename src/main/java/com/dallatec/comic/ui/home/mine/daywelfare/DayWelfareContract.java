/*
 * Declares the parts of the daily welfare feature: an activity view fed with the banner and gift
 * data, a paged fragment view that also reports claim results by list position, one Model shared
 * by both presenters, and the two abstract presenters. Model.getData takes a page number and a
 * type string, while receivedWelfare takes a welfare id and answers with raw JSON.
 */
package com.dallatec.comic.ui.home.mine.daywelfare;

import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseListView;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.bean.TopUpBannerBean;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayWelfareBean;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayWelfareItemBean;

import java.util.List;

import org.json.JSONObject;

public interface DayWelfareContract {
    interface ActivityView extends IBaseView {
        void getDataSuccess(TopUpBannerBean topUpBannerBean, DayWelfareBean.DayGiftsBean dayGiftsBean);
    }

    interface FragmentView extends IBaseListView {
        String getType();

        void getDataSuccess(LoadStatus loadStatus, List<DayWelfareItemBean> list);

        void receivedWelfareSuccess(int pos);

        void receivedWelfareFail(int pos);
    }

    abstract class Model extends BaseNetModel {
        public abstract void getData(int page, String type, NetCallback<DayWelfareBean> netCallback);

        public abstract void receivedWelfare(int id, NetCallback<JSONObject> netCallback);
    }

    abstract class ActivityPresenter extends BasePresenter<ActivityView, Model> {
        public abstract void activityGetData();
    }

    abstract class FragmentPresenter extends BasePresenter<FragmentView, Model> {
        public abstract void initPage(int page);

        public abstract void getData(LoadStatus loadStatus);

        /**
         * Takes the welfare id for the request and the list position, so the view can be told
         * which row succeeded or failed.
         */
        public abstract void receivedWelfare(int id, int pos);
    }
}
