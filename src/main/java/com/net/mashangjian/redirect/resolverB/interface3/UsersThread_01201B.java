/*
 * Runs one of 21 requests chosen by a state string, forwarding the constructor's params and
 * Handler to the same-named method of a UsersManageInOut_01201B instance. The caller builds the
 * object and runs its runnable field, usually off the main thread. Each call is wrapped so that an
 * IOException is printed and swallowed inside run. A key that matches no case does nothing, and a
 * null state throws NullPointerException at the switch.
 */
package com.net.mashangjian.redirect.resolverB.interface3;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverB.interface1.UsersManageInOut_01201B;

import java.io.IOException;

public class UsersThread_01201B {

    /**
     * One manager per instance, used by every run of the runnable.
     */
    private UsersManageInOut_01201B usersManageInOut = new UsersManageInOut_01201B();
    private String state;
    private String[] params;
    private Handler handler;

    // Dispatches the request named by state
    public Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // The log tag reads UsersThread_01201 without the B suffix, so search the log for that
            // text.
            LogDetect.send(LogDetect.DataType.specialType, "UsersThread_01201_state:", state);
            // Matching uses exact String equals, so a key with a typo or different case silently
            // falls through every case.
            switch (state) {
                // Every case has the same shape: call the manager, print any IOException, then
                // break so control never falls into the next case.
                case "week_list1_search": {
                    try {
                        usersManageInOut.week_list1_search(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "week_list2_search": {
                    try {
                        usersManageInOut.week_list2_search(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "pay_details_search": {
                    try {
                        usersManageInOut.pay_details_search(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "cash_details_search": {
                    try {
                        usersManageInOut.cash_details_search(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "report_record_add": {
                    try {
                        usersManageInOut.report_record_add(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "search_chat_price_details": {
                    try {
                        usersManageInOut.search_chat_price_details(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "add_guanzhu": {
                    try {
                        usersManageInOut.add_guanzhu(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "quxiao_guanzhu": {
                    try {
                        usersManageInOut.quxiao_guanzhu(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "blacklist_add": {
                    try {
                        usersManageInOut.blacklist_add(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "search_is_attention": {
                    try {
                        usersManageInOut.search_is_attention(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                } case  "blacklist_search": {
                    try {
                        usersManageInOut.blacklist_search(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "blacklist_searchzi": {
                    try {
                        usersManageInOut.blacklist_searchzi(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // A separate key from blacklist_add above; the trailing 1 selects a different
                // manager method, not a variant of the same call.
                case  "blacklist_add1": {
                    try {
                        usersManageInOut.blacklist_add1(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // search_balance_status through search_balance_status4 are five distinct keys,
                // each mapped to its own manager method with the same params and handler.
                case  "search_balance_status": {
                    try {
                        usersManageInOut.search_balance_status(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "search_balance_status1": {
                    try {
                        usersManageInOut.search_balance_status1(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "search_balance_status2": {
                    try {
                        usersManageInOut.search_balance_status2(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case  "search_balance_status3": {
                    try {
                        usersManageInOut.search_balance_status3(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                } case  "search_balance_status4": {
                    try {
                        usersManageInOut.search_balance_status4(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // As with every other case, a failure here is only printed, so the caller learns
                // nothing from this class and must rely on what the manager sends through the
                // handler.
                case  "call_record_per_minute": {
                    try {
                        usersManageInOut.call_record_per_minute(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                } case  "call_detail_record_add": {
                    try {
                        usersManageInOut.call_detail_record_add(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // This is the last case and there is no default branch, so any other state returns
                // without calling the manager.
                case  "message_one_pay": {
                    try {
                        usersManageInOut.message_one_pay(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    };

    /**
     * The fields are set only here, so an instance is bound to one request. The params array is
     * held, not copied, so its contents when run executes are what the manager receives.
     */
    public UsersThread_01201B(String state, String[] params, Handler handler) {
        super();
        this.state = state;
        this.params = params;
        this.handler = handler;
    }
}
