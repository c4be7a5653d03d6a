// Stand-in for the Alipay SDK (not served): the cashier and Alipay's record of paid orders; nothing leaves the machine.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Alipay's cashier: payV2 answers as the user does in it, which is to cancel ("6001") unless a
 * test has set the user to pay (setPaid); a paid order ("9000") is recorded, and the merchant's
 * side (the backend stand-in) asks isPaid, as Alipay's order query answers.
 */
public class PayTask {
    private static volatile boolean paying;
    private static final Set<String> paid = Collections.synchronizedSet(new HashSet<String>());

    public PayTask(Activity activity) {
    }

    /** Whether the user pays the orders that come to the cashier from now on. */
    public static void setPaid(boolean pay) {
        paying = pay;
    }

    /** Whether the order (its orderInfo as the merchant signed it) has been paid. */
    public static boolean isPaid(String orderInfo) {
        return paid.contains(orderInfo);
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
            result.put("result", "");
        } else if (paying) {
            paid.add(orderInfo);
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}
