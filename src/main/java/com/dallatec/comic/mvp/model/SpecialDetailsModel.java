/*
 * Builds requests for a special subject: fetching its details by id, adding or removing a comic on
 * the shelf, and posting a barrage message attached to the subject. The shelf calls use the same
 * collect and delete paths as the search and recommend models.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.ISpecialDetailsContract;
import com.dallatec.comic.ui.special.bean.BarrageBackBean;
import com.dallatec.comic.ui.special.bean.SpecialDetailsBean;

import java.util.HashMap;

public class SpecialDetailsModel extends ISpecialDetailsContract.ISpecialDetailsModel {

    @Override
    public void getData(int id, NetCallback<SpecialDetailsBean> netCallback) {
        doGet(String.format("v1/special-subject/%s/details.json",id),netCallback);
    }

    @Override
    public void collectionComic(int id, NetCallback<String> callback) {
        doPost("v1/accounts/record/shelf/collect/comicId/action.json".replace("comicId",id+""),callback);
    }

    @Override
    public void delCollectionComic(int id, NetCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("comicIds", id + "");
        doPostWithParams("v1/accounts/record/shelf/comics/del.json", params, callback);
    }

    @Override
    public void sendBarrage(int id, String text, String style, NetCallback<BarrageBackBean> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        // comicId, location, x and y are fixed at "0", so only the subject id, the text and its
        // color come from the caller.
        params.put("comicId","0");//漫画id
        params.put("location","0");
        params.put("x","0");//屏幕x值
        params.put("y","0");//屏幕y值
        params.put("objectId",id + "");//所属对象id
        params.put("objectType","SPECIAL_SUBJECT");//所属对象类型
        params.put("text",text);
        // style is put even when null or empty, unlike the reply builders, which leave an empty
        // textColor out.
        params.put("textColor",style);
        doPostWithParams("v2/barrage/publish.json",params,netCallback);
    }
}
