package com.dallatec.comic.ui.home.mine.bean;

/**
 * 下单结果。body is the pay request: JSON for WeChat and QQ, the order string for Alipay.
 */
public class OrderInfoBean {
    private String body;
    private String outTradeNo;

    public String getBody() {
        return body;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
