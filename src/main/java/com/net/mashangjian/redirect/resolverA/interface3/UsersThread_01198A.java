/*
 * Dispatches one named request to UsersManageInOut_01198A from a Runnable meant to run off the UI
 * thread. The constructor stores the key, the argument array and the Handler. run logs the key,
 * then calls the method whose name matches it, handing over params and handler as given. Results
 * flow back only through that Handler, which the called method receives. An IOException from the
 * call is printed and dropped, and the caller is not notified by this class.
 */
package com.net.mashangjian.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverA.interface1.UsersManageInOut_01198A;

import java.io.IOException;

public class UsersThread_01198A {

    /**
     * A fresh UsersManageInOut_01198A is created for each dispatcher, so calls from different
     * instances share none of this object.
     */
    private UsersManageInOut_01198A usersManageInOut = new UsersManageInOut_01198A();
    private String state;
    private String[] params;
    private Handler handler;

    public UsersThread_01198A(String state, String[] params, Handler handler) {
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    /**
     * run reads the fields at execution time rather than capturing them at field initialization.
     * This is why values set in the constructor, which runs after this initializer, are the ones
     * used.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The label reads UsersThread_01198, the same one UsersThread_01201A uses, so log
            // entries from the two dispatchers cannot be told apart by label.
            LogDetect.send(LogDetect.DataType.specialType,"UsersThread_01198_state:",state);
            // Keys must match exactly: "deductions" does not reach the "Deductions" case and
            // simply does nothing. A null state throws NullPointerException.
            switch (state) {
                case "search_basic_personal_details":
                    try {
                        usersManageInOut.search_basic_personal_details(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "search_chat_price_details":
                    try {
                        usersManageInOut.search_chat_price_details(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "search_is_attention":
                    try {
                        usersManageInOut.search_is_attention(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "add_attention":
                    try {
                        usersManageInOut.add_attention(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "cancel_attention":
                    try {
                        usersManageInOut.cancel_attention(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "get_message_info":
                    try {
                        usersManageInOut.get_message_info(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "search_info_by_phone":
                    try {
                        usersManageInOut.search_info_by_phone(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // params is passed through as-is; how many entries each call needs is decided by
                // the matching UsersManageInOut_01198A method, not checked here.
                case "user_register":
                    try {
                        usersManageInOut.user_register(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "search_balance_status":
                    try {
                        usersManageInOut.search_balance_status(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "my_visitor":
                    try {
                        usersManageInOut.my_visitor(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // Two keys here start with a capital letter, "Deductions" and "AddIncomePay", and
                // callers must spell them that way.
                case "Deductions":
                    try {
                        usersManageInOut.Deductions(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "AddIncomePay":
                    try {
                        usersManageInOut.AddIncomePay(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "updateConversationStatus":
                    try {
                        usersManageInOut.updateConversationStatus(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // weixinLogin and qqLogin are dispatched like every other key; only an IOException
                // is caught.
                case "weixinLogin":
                    try {
                        usersManageInOut.weixinLogin(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "qqLogin":
                    try {
                        usersManageInOut.qqLogin(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "select_names":
                    try {
                        usersManageInOut.select_names(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "nickname_is_exit":
                    try {
                        usersManageInOut.nickname_is_exit(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Only IOException is caught in each branch; any runtime exception from the
                    // called method leaves run and ends the thread executing it.
                    break;
            }
        }

    };

}
