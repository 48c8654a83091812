/*
 * Lists the user's monthly-ticket records page by page and buys tickets by product.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IMyTicketContract;
import com.dallatec.comic.ui.home.mine.ticket.bean.MineTicketBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;

import java.util.HashMap;
import java.util.Map;

public class MyTicketModel extends IMyTicketContract.IMyTicketModel {

    @Override
    public void getData(int currentPage, NetCallback<MineTicketBean> callback) {
        // Builds the paging map by hand with a fixed page size of 10 instead of using the
        // inherited pageParams; the page number is sent as given.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", currentPage + "");
        params.put("pageSize", "10");
        doGetWithParams("v1/accounts/monthly-ticket/records/query.json", params, callback);
    }


    @Override
    public void buyTicket(String product, NetCallback<TicketBackBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("product", product);
        doPostWithParams("v1/buy/monthly-ticket.json", params, callback);
    }
}
