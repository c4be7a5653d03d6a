/*
 * Wraps a state name, parameters and a Handler in a Runnable that forwards the work to
 * PayManageInOutA when run. Only the state "zfbpay" is dispatched; any other value makes run() do
 * nothing.
 */
package com.net.mashangjian.redirect.resolverD.interface3;

import android.os.Handler;

import com.net.mashangjian.redirect.resolverD.interface1.PayManageInOutA;

import java.io.IOException;

public class PayThreadA {

    private String state;
    private String[] params;
    private Handler handler;
    /**
     * Created when the object is constructed, so each PayThreadA has its own PayManageInOutA.
     */
    private PayManageInOutA usersManageInOut = new PayManageInOutA();

    public PayThreadA(String state, String[] params, Handler handler) {
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Switching on a String calls hashCode on it, so a null state throws
                // NullPointerException inside run().
                switch (state) {
                    case "zfbpay":
                        usersManageInOut.zfbpay(params, handler);
                        break;
                }
            } catch (IOException e) {
                // The error is only printed, and the handler gets no message to report the
                // failure.
                e.printStackTrace();
            }
        }
    };

}
