package com.net.mashangjian.redirect.resolverD.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;

import java.io.IOException;

/**
 * Orders paid through Alipay: the backend's pay servlet makes the order and answers its signed
 * orderInfo, which reaches the handler as message 300 (the raw JSON; "" when the request failed).
 */
public class PayManageInOutA {
    private OkHttp okhttp = new OkHttp();

    /** params: user id, VIP type, price, pay way (支付宝), number. */
    public void zfbpay(String[] params, Handler handler) throws IOException {
        String json = okhttp.requestPostBySyn("pay?mode=A-user-add&mode2=zfbpay", params);
        LogDetect.send(LogDetect.DataType.specialType, "zfbpay:json:", json);
        handler.sendMessage(handler.obtainMessage(300, json));
    }
}
