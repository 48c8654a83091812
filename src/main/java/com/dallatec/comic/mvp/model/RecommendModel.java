/*
 * Request builders for the recommend index: the recommend list, two welfare gift claims, a refresh
 * of one recommend block and a batch add of comics to the shelf. The class has no fields; each
 * method passes a path, an optional string map and the caller's callback to an inherited request
 * helper.
 */
package com.dallatec.comic.mvp.model;

import android.text.TextUtils;

import com.dallatec.comic.dialog.bean.RecommendDialogBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IRecommendContract;
import com.dallatec.comic.ui.home.city.bean.ExclusiveBean;
import com.dallatec.comic.ui.home.city.bean.RecommendBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendModel extends IRecommendContract.IRecommendModel{

    /**
     * query is appended right after ".json", so it must carry its own "?" and encoding, e.g. "?a=1"
     * gives "v3/index/recommends.json?a=1". A null or empty query uses the bare path.
     */
    @Override
    public void getData(String query,NetCallback<List<RecommendBean>> netCallback) {
        String url = "v3/index/recommends.json";
        if (!TextUtils.isEmpty(query)){
            url = String.format("v3/index/recommends.json%s", query);
        }
        doGet(url,netCallback);
    }

    @Override
    public void getAward(NetCallback<ExclusiveBean> baseCallback) {
        // Both gift claims use doGet with no parameters; only the path and the response type
        // differ.
        doGet("v1/welfare/mission/channel-exclusive-gift/receive.json",baseCallback);
    }

    @Override
    public void getNewReceive(NetCallback<RecommendDialogBean> callback) {
        doGet("v1/welfare/adorable-new-gift/receive.json",callback);
    }

    @Override
    public void changeComic(String comicIds, String recommendId, NetCallback<RecommendBean> netCallback) {
        Map<String,String> params = new HashMap<>();
        // comicIds is passed unchanged as comicIdStr.
        params.put("comicIdStr",comicIds);
        params.put("recommendId",recommendId);
        doGetWithParams("v1/index/refresh/recommend.json",params,netCallback);
    }

    @Override
    public void collectionComic(List<Integer> comicIds, NetCallback<String> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        StringBuilder builder = new StringBuilder();
        for (Integer comicId : comicIds){
            builder.append(comicId);
            builder.append(",");
        }
        // Ids are joined as "id," and the trailing comma dropped, e.g. [5, 8] builds "5,8," and
        // sends "5,8"; comicIds must be non-empty, since an empty builder makes the end index -1
        // and substring throws.
        String comic = builder.substring(0,builder.length() - 1);
        params.put("comicIds",comic);
        // collection is fixed to "true".
        params.put("collection","true");
        doPostWithParams("v2/accounts/record/shelf/collect.json", params, netCallback);
    }

}
