/*
 * Fetches a ranking list for a type string from RankModel and shows it, or shows a retry view on
 * any failure. There is no paging state: each call fetches the whole list for that type.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IRankContract;
import com.dallatec.comic.mvp.model.RankModel;
import com.dallatec.comic.ui.rank.bean.RankItemBean;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

public class RankPresenter extends IRankContract.IRankPresenter {

    @Override
    protected IRankContract.IRankModel createModel() {
        return new RankModel();
    }

    @Override
    public void getData(String type) {
        view.showWaitLoading();
        model.getData(type, new NetCallback<List<RankItemBean>>() {
            @Override
            public void onSuccess(BaseBean<List<RankItemBean>> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()) {
                    view.getDataSuccess(baseBean.getData());
                } else {
                    // A server-side failure toasts its message and then shows the same retry view
                    // as a network failure.
                    ToastUtil.show(baseBean.getMsg());
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry keeps the captured type, so it requests the same ranking
                            // again after telling the view through clickRefresh.
                            view.clickRefresh();
                            getData(type);
                        }
                    });
                }
            }

            @Override
            public void onFail(String error) {
                view.hideLoading();
                view.showFail(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.clickRefresh();
                        getData(type);
                    }
                });
            }
        });
    }

}
