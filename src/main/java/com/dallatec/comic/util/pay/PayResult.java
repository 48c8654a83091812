/*
 * Wraps a payment result map: the constructor copies its "resultStatus" and "result" entries, and
 * the getters return them; a missing key leaves the field null.
 */
package com.dallatec.comic.util.pay;

import java.util.Map;

/**
 * 支付宝支付结果。resultStatus "9000" means the payment succeeded.
 */
public class PayResult {
    private String result;
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
