/*
 * Maps a request key to a method on UsersManageInOut_01201A and runs it inside a Runnable. The
 * constructor records the key, the params array and the Handler. run logs the key and invokes the
 * matching method with params and handler, leaving all replies to that Handler. The key set
 * overlaps with UsersThread_01198A but lacks search_balance_status, weixinLogin, qqLogin,
 * select_names and nickname_is_exit, and adds myaidou and look_cost_search.
 */
package com.net.mashangjian.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverA.interface1.UsersManageInOut_01201A;

import java.io.IOException;

public class UsersThread_01201A {

    /**
     * One UsersManageInOut_01201A per dispatcher, created when the dispatcher is constructed.
     */
    private UsersManageInOut_01201A usersManageInOut = new UsersManageInOut_01201A();
    private String state;
    private String[] params;
    private Handler handler;

    public UsersThread_01201A(String state, String[] params, Handler handler) {
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    /**
     * The Runnable reads state, params and handler when run is called, so it uses the
     * constructor's values even though this initializer runs first.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The label is the same string UsersThread_01198A logs, so both dispatchers' entries
            // carry one label.
            LogDetect.send(LogDetect.DataType.specialType,"UsersThread_01198_state:",state);
            // An unknown or differently cased key skips every case and nothing is sent to the
            // handler; a null key throws NullPointerException.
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
                case "user_register":
                    try {
                        usersManageInOut.user_register(params, handler);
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
                // Capitalised keys such as "Deductions" and "AddIncomePay" must be passed with
                // exactly that spelling.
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
                // myaidou and look_cost_search exist only in this dispatcher, not in
                // UsersThread_01198A.
                case "myaidou":
                    try {
                        usersManageInOut.myaidou(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "look_cost_search":
                    try {
                        usersManageInOut.look_cost_search(params, handler);
                    } catch (IOException e) {
                        // Each branch, including this one, catches only IOException; other
                        // exceptions from the called method propagate out of run.
                        e.printStackTrace();
                    }
                    break;
            }
        }

    };

}
