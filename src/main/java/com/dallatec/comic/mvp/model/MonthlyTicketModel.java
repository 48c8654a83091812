/*
 * Covers monthly-ticket requests: a ranking GET for one comic, a vote POST and a purchase POST.
 * Each method builds a string map and hands its callback to the inherited helpers.
 */
package com.dallatec.comic.mvp.model;

import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.MonthlyTicketContract;
import com.dallatec.comic.ui.details.bean.MonthlyTicketBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;

import java.util.HashMap;
import java.util.Map;

public class MonthlyTicketModel extends MonthlyTicketContract.IMonthlyTicketModel {
    @Override
    public void getData(int comicId, String type, NetCallback<MonthlyTicketBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("comicId", String.valueOf(comicId));
        params.put("type", type);
        doGetWithParams("v1/comic/monthly-ticket/ranking.json", params, callback);
    }


    @Override
    public void sendTicket(boolean isComic, String objectId, String voteAmount, NetCallback<TicketBackBean> callback) {
        Map<String, String> params = new HashMap<>();
        // true targets the comic and false targets a chapter, so objectId must be the matching
        // comic or chapter id.
        params.put("type", isComic ? "COMIC" : "CHAPTER");
        params.put("objectId", objectId);
        // The vote amount goes under the key voteType and is passed through unchanged.
        params.put("voteType", voteAmount);
        doPostWithParams("v1/comic/monthly-ticket/vote.json", params, callback);
    }


    @Override
    public void buyTicket(String product, NetCallback<TicketBackBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Uses the same endpoint and parameter as MyTicketModel.buyTicket.
        params.put("product", product);
        doPostWithParams("v1/buy/monthly-ticket.json", params, callback);
    }
}
