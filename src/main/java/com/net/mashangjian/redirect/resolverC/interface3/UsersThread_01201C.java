/*
 * Dispatches weekly-list, payment, cash and income queries by string key to
 * UsersManageInOut_01201C, passing the stored params and Handler. The key is logged before the
 * switch. Each case wraps its call in a separate try that prints an IOException and lets run
 * return normally. A key with no case is logged and then ignored.
 */
package com.net.mashangjian.redirect.resolverC.interface3;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.interface1.UsersManageInOut_01201C;

import java.io.IOException;

public class UsersThread_01201C {

    private UsersManageInOut_01201C usersManageInOut = new UsersManageInOut_01201C();
    private String state;
    private String[] params;
    private Handler handler;

    public UsersThread_01201C(String state, String[] params, Handler handler){
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The tag text omits the C suffix of the class name. Searching logs for the exact
            // class name will not find these entries.
            LogDetect.send(LogDetect.DataType.specialType, "UsersThread_01201_state:", state);
            // A null state reaches LogDetect first and then throws NullPointerException at this
            // switch, because the switch has no surrounding catch.
            switch(state){
                case "week_list1_search":
                    // Every call can throw IOException. Each is caught separately, and the stack
                    // trace is the only signal of failure from here.
                    try {
                        usersManageInOut.week_list1_search(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "week_list2_search":
                    try {
                        usersManageInOut.week_list2_search(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "pay_details_search":
                    try {
                        usersManageInOut.pay_details_search(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "cash_details_search":
                    try {
                        usersManageInOut.cash_details_search(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "search_income_list":
                    try {
                        usersManageInOut.search_income_list(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // This sum_money targets UsersManageInOut_01201C. The same key in UserThread_01192
                // goes to UserManageInout_01192, so which call runs depends on which wrapper was
                // built.
                case "sum_money":
                    try {
                        usersManageInOut.sum_money(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;


            }
        }
    };
}
