/*
 * Drives the older "mine" screen: it fetches the user's profile data, reports score completion and
 * loads the viewing history, each through the old mine model. Profile data goes to the view on
 * success. A not-logged-in code makes the view show the logged-out state and then clears the local
 * login through UserUtil. Every history load ends in exactly one of the view's success or failure
 * callbacks.
 */
package com.dallatec.comic.mvp.presenter;

import com.dallatec.comic.constant.NetCode;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.OldMineContract;
import com.dallatec.comic.mvp.model.OldMineModel;
import com.dallatec.comic.ui.home.mine.bean.MineBean;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;

import java.util.List;

public class OldMinePresenter extends OldMineContract.IMinePresenter {

    @Override
    protected BaseModel createModel() {
        return createMineModel();
    }

    /**
     * createModel delegates here so a subclass can supply another model.
     */
    protected OldMineContract.IMineModel createMineModel() {
        return new OldMineModel();
    }

    @Override
    public void getData() {
        model.getData(new NetCallback<MineBean>() {
            @Override
            public void onFail(String info) {
            }

            @Override
            public void onSuccess(BaseBean<MineBean> response) {
                if (response.isSuccess()) {
                    view.getDataSuccess(response.getData());
                } else {
                    // Only the not-logged-in code takes this path, and other error codes change
                    // nothing; the view is updated before the local login is cleared.
                    if (response.getCode() == NetCode.ACCOUNTS_USER_NOT_LOGIN) {
                        view.unLogin();
                        UserUtil.loginOut();
                    }
                }
            }
        });
    }

    @Override
    public void finishScore() {
        // Both callbacks are empty, so the view gets no result from this call.
        model.finishScore(new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> response) {

            }

            @Override
            public void onFail(String info) {

            }
        });
    }

    @Override
    public void getLookHistory() {
        model.getLookHistory(new NetCallback<ListBean<ShelfBean>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<ShelfBean>> response) {
                if (response.isSuccess()) {
                    ListBean<ShelfBean> data = response.getData();
                    // A successful response with no data counts as a failure, so the view always
                    // gets exactly one of the two outcomes.
                    if (data != null) {
                        List<ShelfBean> list = data.getList();
                        view.getLookHistorySuccess(list);
                    } else {
                        view.getLookHistoryFail();
                    }
                } else {
                    view.getLookHistoryFail();
                }
            }

            @Override
            public void onFail(String info) {
                view.getLookHistoryFail();
            }
        });
    }
}
