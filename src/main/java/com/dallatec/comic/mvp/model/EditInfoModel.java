/*
 * Turns the edit-profile form into a single POST, sending each field only when it holds a value,
 * except signature and interestTags, which are always put.
 */
package com.dallatec.comic.mvp.model;

import android.text.TextUtils;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.EditInfoContract;
import com.dallatec.comic.ui.home.mine.edit.params.EditInfoBean;
import com.dallatec.comic.ui.home.mine.edit.params.EditInfoParams;
import com.dallatec.comic.util.FileUtil;

import java.util.HashMap;

public class EditInfoModel extends EditInfoContract.IEditInfoModel {

    @Override
    public void editInfo(EditInfoParams editInfoParams, NetCallback<EditInfoBean> netCallback) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(editInfoParams.getBirth())) {
            hashMap.put("birth", editInfoParams.getBirth());
        }
        if (!TextUtils.isEmpty(editInfoParams.getHeadImageBase64())) {
            // getHeadImageBase64 is passed to FileUtil.fileToBase64 as a file path, and the result
            // is prefixed to form a data URI.
            hashMap.put("headImageBase64", "data:image/jpg;base64," + FileUtil.fileToBase64(editInfoParams.getHeadImageBase64()));
        }
        if (!TextUtils.isEmpty(editInfoParams.getName())) {
            // All spaces are removed, so a b c becomes abc.
            hashMap.put("name", editInfoParams.getName().replace(" ", ""));
        }
        // A sex of -1 means unset, and nothing is sent for it.
        if (editInfoParams.getSex() != -1) {
            hashMap.put("sex", editInfoParams.getSex() + "");
        }
        hashMap.put("signature", editInfoParams.getSignature());

        String strInterestTag = editInfoParams.getLabelStr();
        if (!TextUtils.isEmpty(strInterestTag) && strInterestTag.endsWith(",")) {
            // One trailing comma is dropped, e.g. 1,4, becomes 1,4; a list with no trailing comma
            // is sent unchanged.
            strInterestTag = strInterestTag.substring(0, strInterestTag.length() - 1);
        }
        hashMap.put("interestTags", strInterestTag);
        doPostWithParams("v2/accounts/modify/info.json", hashMap, netCallback);
    }
}
