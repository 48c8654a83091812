/*
 * Loads pages of welfare rows for the fragment and claims gifts on its behalf. getData reads the
 * mode from the view, asks the model for the current page and wraps each returned item in a row of
 * the matching kind. It then hands the rows to the view together with the has-next flag. The page
 * counter is the only state kept between calls: REFRESH resets it, initPage overrides it, and each
 * successful response advances it.
 */
package com.dallatec.comic.ui.home.mine.daywelfare;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayGiftsItemBean;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayWelfareBean;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayWelfareItemBean;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.WelfareItemBean;
import com.dallatec.comic.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DayWelfareFragmentPresenter extends DayWelfareContract.FragmentPresenter {
    /**
     * Number of the next page to request, starting at 1.
     */
    private int page = 1;

    @Override
    public void initPage(int page) {
        this.page = page;
    }

    @Override
    protected BaseModel createModel() {
        return createDayWelfareModel();
    }

    /**
     * Subclasses can override this to supply a different model implementation.
     */
    protected DayWelfareContract.Model createDayWelfareModel() {
        return new DayWelfareModel();
    }


    @Override
    public void getData(LoadStatus loadStatus) {
        if (loadStatus == LoadStatus.REFRESH) {
            page = 1;
        }
        // Read once per request and held as final, so the callback wraps the response by the mode
        // that was asked for.
        final String type = view.getType();
        model.getData(page, type, new NetCallback<DayWelfareBean>() {
            @Override
            public void onFail(String message) {
                view.finishRefresh();
                getDataFail(loadStatus);
            }

            @Override
            public void onSuccess(BaseBean<DayWelfareBean> response) {
                view.finishRefresh();
                if (response.isSuccess()) {
                    // Advances on every successful response, even when the list is empty or the
                    // matching part of the response is null.
                    page++;
                    List<DayWelfareItemBean> data = new ArrayList<>();
                    DayWelfareBean dayWelfareBean = response.getData();
                    // Only the part of the response that matches the requested type is used. If
                    // that part is null, the view gets no data and no has-next callback.
                    if (type.equals(EnumDayWelfare.TODAT.getType())) {
                        DayWelfareBean.DayGiftsBean dayGifts = dayWelfareBean.getDayGifts();
                        if (dayGifts != null) {
                            ArrayList<DayGiftsItemBean> dayGiftsItemBeans = dayGifts.getList();
                            if (dayGiftsItemBeans != null) {
                                for (DayGiftsItemBean dayGiftsItemBean : dayGiftsItemBeans) {
                                    DayWelfareItemBean dayGiftsItemBeanWrapper = new DayWelfareItemBean(DayWelfareItemBean.TODAY);
                                    dayGiftsItemBeanWrapper.setDayGiftsItemBean(dayGiftsItemBean);
                                    data.add(dayGiftsItemBeanWrapper);
                                }
                            }
                            // Called even for an empty list, so a REFRESH with no items clears the
                            // adapter.
                            view.getDataSuccess(loadStatus, data);
                            view.hasNext(dayGifts.isHaveNext());
                        }
                    }
                    if (type.equals(EnumDayWelfare.ACTIVITY.getType())) {
                        DayWelfareBean.WelfareBean welfare = dayWelfareBean.getWelfare();
                        if (welfare != null) {
                            List<WelfareItemBean> welfareItemBeans = welfare.getList();
                            if (welfareItemBeans != null) {
                                for (WelfareItemBean welfareItemBean : welfareItemBeans) {
                                    DayWelfareItemBean dayWelfareItemBean = new DayWelfareItemBean(DayWelfareItemBean.ACTIVITY);
                                    dayWelfareItemBean.setWelfareItemBean(welfareItemBean);
                                    data.add(dayWelfareItemBean);
                                }
                            }
                            view.getDataSuccess(loadStatus, data);
                            view.hasNext(welfare.isHaveNext());
                        }
                    }
                } else {
                    getDataFail(loadStatus);
                }
            }
        });
    }

    /**
     * Only load-more failures reach the view. A failed REFRESH leaves the current list unchanged.
     */
    public void getDataFail(LoadStatus loadStatus) {
        if (loadStatus == LoadStatus.LOAD_MORE) {
            view.loadMoreFail();
        }
    }

    @Override
    public void receivedWelfare(int id, final int position) {
        model.receivedWelfare(id, new NetCallback<JSONObject>() {
            @Override
            public void onFail(String message) {
                ToastUtil.show(message);
                view.receivedWelfareFail(position);
            }

            @Override
            public void onSuccess(BaseBean<JSONObject> response) {
                if (response.isSuccess()) {
                    view.receivedWelfareSuccess(position);
                    ToastUtil.show("领取成功");
                } else {
                    ToastUtil.show(response.getMsg());
                    view.receivedWelfareFail(position);
                }
            }
        });
    }
}
