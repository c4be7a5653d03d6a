/*
 * Runs one user-account operation, chosen by a state string, on whatever thread executes the
 * public runnable. The five state names map one to one onto the UsersManageInOut_01198D methods.
 * The results reach the caller's Handler as messages with codes 100 to 140. The state, params and
 * handler are fixed at construction, so a new instance is needed for each request.
 */
package com.net.mashangjian.redirect.resolverD.interface3;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverD.interface1.UsersManageInOut_01198D;

import java.io.IOException;

public class UsersThread_01198D {

    private String state;
    private String[] params;
    private Handler handler;
    /**
     * Constructing this class also builds UsersManageInOut_01198D, which builds the client and
     * parser, before the constructor body runs.
     */
    private UsersManageInOut_01198D usersManageInOut = new UsersManageInOut_01198D();

    public UsersThread_01198D(String state, String[] params, Handler handler) {
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    /**
     * Exposed as a field so it can be handed to a Thread or executor. The network call blocks
     * whichever thread runs it.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogDetect.send(LogDetect.DataType.specialType, "UsersThread_01198_state:", state);
            // Labels must match the state exactly. For example, "cash_withdrawal" leads to a
            // message with what 130 carrying a String. A name with different case or a typo
            // matches no case, nothing is sent, and a null state throws.
            switch (state) {
                case "search_popularize":
                    try {
                        usersManageInOut.search_popularize(params, handler);
                    } catch (IOException e) {
                        // An IOException is printed and dropped, so the handler never learns that
                        // the request failed.
                        e.printStackTrace();
                    }
                    break;
                case "search_reward_details":
                    try {
                        usersManageInOut.search_reward_details(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "search_withdrawal_record":
                    try {
                        usersManageInOut.search_withdrawal_record(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "cash_withdrawal":
                    try {
                        usersManageInOut.cash_withdrawal(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // Last supported state: a successful call sends what 140 with the invited list.
                case "search_invited":
                    try {
                        usersManageInOut.search_invited(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

}
