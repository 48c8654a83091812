/*
 * Builds the query for one page of the comic search and issues a GET through the base network
 * model, which passes the result to the callback. Paging parameters are always sent; the four
 * filters are sent only when they are non-empty.
 */
package com.dallatec.comic.ui.home.city.fragment.newall;

import android.text.TextUtils;

import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;

import java.util.HashMap;

public class NewAllModel extends NewAllContract.Model {

    @Override
    public void loadData(int page, String isFinish, String isFree, String order, String sort, NetCallback<ListBean<NewAllBean>> netCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Page size is fixed at 12 items.
        params.put("pageSize", "12");
        if (!TextUtils.isEmpty(isFinish)) {
            // The key "1" sends "true"; any other non-empty key sends "false".
            params.put("finished", "" + "1".equals(isFinish));
        }
        if (!TextUtils.isEmpty(isFree)) {
            params.put("free", "" + "1".equals(isFree));
        }
        if (!TextUtils.isEmpty(order)) {
            params.put("order", order);
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put("sort", sort);
        }
        // All parameters go as query parameters to a path relative to the base model's host.
        doGetWithParams("v1/search/comics.json", params, netCallback);
    }
}
