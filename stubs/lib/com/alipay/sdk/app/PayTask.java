// Stand-in for the Alipay SDK's PayTask (alipaysdk-android 15.8.40; under Robolectric the real one calls Alipay's servers): no payment can complete here, so every order answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * 支付订单：没有支付宝可付款，结果总是未支付（resultStatus 4000 订单支付失败）
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "订单支付失败");
        return result;
    }
}
