/*
 * Turns a request name into a call on UsersManageInOut_01196, packaged as a Runnable that a caller
 * can give to a Thread. The constructor captures the state key, the params array and the Handler.
 * run logs the key, selects the matching method and passes params and handler through unchanged,
 * so any reply reaches the caller only through that Handler. Failed calls are printed, and for the
 * gift calls also logged, but this class sends nothing to the Handler itself.
 */
package com.net.mashangjian.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverA.interface1.UsersManageInOut_01196;

import java.io.IOException;

public class UsersThread_01196 {

    /**
     * Each dispatcher creates its own UsersManageInOut_01196; no instance is shared between
     * dispatchers.
     */
    private UsersManageInOut_01196 usersManageInOut = new UsersManageInOut_01196();
    private String state;
    private String[] params;
    private Handler handler;

    public UsersThread_01196(String state, String[] params, Handler handler) {
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    /**
     * The anonymous class reads state, params and handler from the enclosing object when run
     * executes. It therefore sees the values the constructor assigned, even though this field is
     * initialized before the constructor body runs.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogDetect.send(LogDetect.DataType.specialType,"UsersThread_01196_state:",state);
            // Matching is exact and case-sensitive: "Seek_chat" falls through every case and does
            // nothing. A null state throws NullPointerException here.
            switch (state) {
                case "seek_chat":
                    try {
                        usersManageInOut.seek_chat(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "rob_chat":
                    try {
                        usersManageInOut.rob_chat(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "isone_on_one":
                    try {
                        usersManageInOut.isone_on_one(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "search_visitor":
                    try {
                        usersManageInOut.search_visitor(params, handler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // search_other, search_likew and search_likeme are recognised keys with no call
                // behind them, so the handler receives no reply for them.
                case "search_other":
                    break;
                case "search_likew":
                    break;
                case "search_likeme":
                    break;
                case "search_togetherlike":
                    try {
                        usersManageInOut.search_togetherlike(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "search_my_guanzhu":
                    try {
                        usersManageInOut.search_my_guanzhu(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "give_gift":
                    try {
                        usersManageInOut.give_gift(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                      // Besides the stack trace, a failed give_gift is reported through LogDetect
                      // as an exception-type entry tagged 01205; reward_gift and gift_count below
                      // do the same.
                      LogDetect.send(LogDetect.DataType.exceptionType,"01205","give_gift()请求失败!");
                    }
                    break;
                case "reward_gift":
                    try {
                        usersManageInOut.reward_gift(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogDetect.send(LogDetect.DataType.exceptionType, "01205", "reward_gift()请求失败!");
                    }
                    break;
                case "gift_count":
                    try {
                        usersManageInOut.gift_count(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogDetect.send(LogDetect.DataType.exceptionType, "01205", "gift_count()请求失败!");
                    }
                    break;
                case "ask_gift":
                    try {
                        usersManageInOut.ask_gift(params, handler);
                    } catch (IOException e) {
                        // Only the stack trace is printed here; no LogDetect entry is sent.
                        e.printStackTrace();

                    }
                    break;
                case "gift_record":
                    try {
                        usersManageInOut.gift_record(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "sub_msg":
                    try {
                        usersManageInOut.sub_msg(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "findall_beiguanzhu":
                    try {
                        usersManageInOut.findall_beiguanzhu(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "findall_visitor":
                    try {
                        usersManageInOut.findall_visitor(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Every branch catches only IOException except search_visitor, so other
                    // runtime errors propagate out of run to the thread running it.
                    break;
            }
        }

    };

}
