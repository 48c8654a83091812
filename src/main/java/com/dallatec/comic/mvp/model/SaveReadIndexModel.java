/*
 * Posts the reading position, chapter id and location as decimal strings, with a null callback, so
 * the caller receives no result.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.base.BaseNetModel;

import java.util.HashMap;

public class SaveReadIndexModel extends BaseNetModel{

    public void save(int id, int location){
        HashMap<String, String> params = new HashMap<>();
        params.put("chapterId",String.valueOf(id));
        params.put("location",String.valueOf(location));
        doPostWithParams("v1/accounts/read/location/save.json", params, null);
    }
}
