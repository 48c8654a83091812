/*
 * Pages through the available avatar frames and posts the chosen frame id to set it.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IPhoneFrameContract;
import com.dallatec.comic.ui.frame.bean.FrameListBean;
import com.dallatec.comic.ui.frame.bean.PhoneFrameBean;

import java.util.HashMap;

public class PhoneFrameModel extends IPhoneFrameContract.IPhoneFrameModel {

    @Override
    public void getData(int currentPage, NetCallback<FrameListBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        // A page size of 12 is fixed here and differs from the 10 used in the other list models.
        params.put("pageSize", "12");
        doGetWithParams("v2/accounts-icon-decorations/list.json", params, callback);
    }


    @Override
    public void setIcon(int iconId, NetCallback<PhoneFrameBean> callback) {
        // The id goes into the path, e.g. 7 gives "v1/accounts-icon-decorations/7/set-icon.json".
        doPost(String.format("v1/accounts-icon-decorations/%s/set-icon.json", iconId), callback);
    }
}
