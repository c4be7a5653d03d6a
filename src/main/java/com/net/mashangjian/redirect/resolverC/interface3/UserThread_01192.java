/*
 * Turns a string key into a call on UserManageInout_01192 that can run on any thread. The
 * constructor stores a state key, a parameter array and a Handler. When the public runnable runs,
 * it matches the key and passes the same params and handler to the method of that name. Results
 * are left to that method, which receives the handler. Nothing here is returned or posted
 * directly.
 */
package com.net.mashangjian.redirect.resolverC.interface3;

import android.os.Handler;

import com.net.mashangjian.redirect.resolverC.interface1.UserManageInout_01192;

public class UserThread_01192 {

    private UserManageInout_01192 usersManageInOut = new UserManageInout_01192();
    private String state;
    private String[] params;
    private Handler handler;

    public UserThread_01192(String state, String[] params, Handler handler){
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    /**
     * Built as a field initializer, before the constructor body runs. It works because the
     * anonymous class reads state, params and handler when run is called, not when it is built.
     */
    public Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // A key with no matching case does nothing. A null state throws NullPointerException,
            // since a Java string switch calls hashCode on it.
            switch(state){
                case "select_msg":
                    usersManageInOut.select_msg(params,handler);
                    break;
                case "select_call":
                    usersManageInOut.select_call(params,handler);
                    break;
                case "select_income":
                    usersManageInOut.select_income(params,handler);
                    break;
                case "sum_money":
                    usersManageInOut.sum_money(params,handler);
                    break;
                case "search_income_today":
                    usersManageInOut.search_income_today(params,handler);
                    break;
                case "sum_balance":
                    usersManageInOut.sum_balance(params,handler);
                    break;
                case "search_info":
                    usersManageInOut.search_info(params,handler);
                    break;
                case "search_price":
                    usersManageInOut.search_price(params,handler);
                    break;
                case "update_Vprice":
                    usersManageInOut.update_Vprice(params,handler);
                    break;
                case "update_Iprice":
                    usersManageInOut.update_Iprice(params,handler);
                    break;
                case "update_Mprice":
                    usersManageInOut.update_Mprice(params,handler);
                    break;
                case "mod_is_type":
                    usersManageInOut.mod_is_type(params,handler);
                    break;

            }
        }
    };
}
