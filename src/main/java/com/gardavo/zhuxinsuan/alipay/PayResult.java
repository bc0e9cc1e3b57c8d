/*
 * Wraps the key-value map that an Alipay payment call returns. The constructor copies three
 * entries into fields once; a missing key leaves its field null.
 */
package com.gardavo.zhuxinsuan.alipay;

import java.util.Map;

/**
 * 支付宝支付结果，由 PayTask.payV2 返回的 Map 构建
 */
public class PayResult {
    private String resultStatus;//结果码，9000 为成功
    private String result;//支付结果及签名
    private String memo;//结果描述

    public PayResult(Map<String, String> rawResult) {
        // The keys must match the map's keys exactly, including case.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
