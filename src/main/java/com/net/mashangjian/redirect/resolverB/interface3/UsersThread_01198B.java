/*
 * Runs one request chosen by a state string, forwarding the constructor's params and Handler to
 * the same-named method of a UsersManageInOut_01198B instance. The caller builds the object and
 * then runs its runnable field, typically on another thread. Each case catches the IOException the
 * manager call declares and prints it, so that exception never leaves run and this class does not
 * report it to the caller.
 */
package com.net.mashangjian.redirect.resolverB.interface3;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverB.interface1.UsersManageInOut_01198B;

import java.io.IOException;

public class UsersThread_01198B {

    /**
     * One manager per instance; running the same runnable again reuses it.
     */
    private UsersManageInOut_01198B usersManageInOut = new UsersManageInOut_01198B();
    private String state;
    private String[] params;
    private Handler handler;

    // Dispatches the request named by state
    public Runnable runnable = new Runnable() {

        @Override
        public void run() {
                // The state is logged before the switch, so a null or unknown state still leaves a
                // log line; a null then throws NullPointerException at the switch, and an unknown
                // key matches no case and does nothing.
                LogDetect.send(LogDetect.DataType.specialType, "UsersThread_01198B_state:", state);
                switch (state) {
                    case  "search_basic_personal_details": {
                        // Only IOException is caught here; any other exception from the manager
                        // still propagates out of run.
                        try {
                            usersManageInOut.search_basic_personal_details(params,handler);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }  case  "cashdraw_dou": {
                        try {
                            usersManageInOut.cashdraw_dou(params,handler);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }  case  "search_love_bean_details": {
                        try {
                            usersManageInOut.search_love_bean_details(params,handler);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }  case  "search_recharge_record": {
                        try {
                            usersManageInOut.search_recharge_record(params,handler);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }  case  "pushp2pvideo": {
                        try {
                            usersManageInOut.pushp2pvideo(params,handler);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }  case  "removep2pvideo": {
                        try {
                            usersManageInOut.removep2pvideo(params,handler);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }  case  "pushcmdmsg": {
                        try {
                            usersManageInOut.pushcmdmsg(params,handler);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }  case  "checkroominfo": {
                        try {
                            usersManageInOut.checkroominfo(params,handler);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
        }
    };

    /**
     * The three values are read only when run executes; the params array is held, not copied, so
     * whatever the caller's array holds at that moment is what the manager receives.
     */
    public UsersThread_01198B(String state, String[] params, Handler handler) {
        super();
        this.state = state;
        this.params = params;
        this.handler = handler;
    }
}
