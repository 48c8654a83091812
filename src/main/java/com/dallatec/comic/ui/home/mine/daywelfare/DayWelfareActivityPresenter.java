/*
 * Loads the daily welfare screen in one request and reports either the data or a retryable failure
 * to the activity view. Loading is shown before the call. A network failure and a response flagged
 * unsuccessful both end in showFail, whose click handler simply calls activityGetData again and
 * restarts the same cycle.
 */
package com.dallatec.comic.ui.home.mine.daywelfare;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayWelfareBean;

public class DayWelfareActivityPresenter extends DayWelfareContract.ActivityPresenter {

    private void activityGetDataFail() {
        view.showFail(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityGetData();
            }
        });
    }

    /**
     * Delegates to createDayWelfareModel, which a subclass can override to supply a different
     * Model.
     */
    @Override
    protected BaseModel createModel() {
        return createDayWelfareModel();
    }

    @Override
    public void activityGetData() {
        view.showLoading();
        // The activity always asks for page 1 with an empty type.
        model.getData(1, "", new NetCallback<DayWelfareBean>() {
            @Override
            public void onFail(String msg) {
                activityGetDataFail();
            }

            @Override
            public void onSuccess(BaseBean<DayWelfareBean> t) {
                view.hideLoading();
                if (t.isSuccess()) {
                    // Only dayGifts and topUpBanner are passed on; the banner may be null, and the
                    // activity then hides it.
                    DayWelfareBean dayWelfareBean = t.getData();
                    DayWelfareBean.DayGiftsBean dayGifts = dayWelfareBean.getDayGifts();
                    view.getDataSuccess(dayWelfareBean.getTopUpBanner(), dayGifts);
                } else {
                    activityGetDataFail();
                }
            }
        });
    }

    protected DayWelfareContract.Model createDayWelfareModel() {
        return new DayWelfareModel();
    }
}
