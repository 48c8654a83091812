/*
 * Holds one transaction record: amount and rmb strings, texts, a time, a numeric id and a status
 * that pairs a description with an integer value, all read through getters.
 */
package com.dallatec.comic.ui.home.mine.transaction_detail.bean;

import java.io.Serializable;

/**
 * Passed to TransactionDetailActivity2 as a Serializable extra. rmb must be a decimal string.
 */
public class TransactionDetailBean implements Serializable {
    private String amount;
    private String description;
    private String details;
    private long id;
    private String rmb;
    private StatusBean status;
    private String time;
    private String title;

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public long getId() {
        return id;
    }

    public String getRmb() {
        return rmb;
    }

    public StatusBean getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Must implement Serializable too, because it is a field of the outer bean; a field that is
     * not serializable would make writing the outer bean into a Serializable extra fail.
     */
    public static class StatusBean implements Serializable {
        private String desc;
        private int value;

        public String getDesc() {
            return desc;
        }

        public int getValue() {
            return value;
        }
    }
}
