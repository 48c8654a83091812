package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IAllContract;
import com.dallatec.comic.ui.home.city.bean.AllBean;

public class AllModel extends IAllContract.IAllModel {
    /**
     * One page of all comics, paged like the other lists.
     */
    @Override
    public void getData(int page, NetCallback<AllBean> callBack) {
        doGetWithParams("v1/search/comics.json", pageParams(page), callBack);
    }
}
