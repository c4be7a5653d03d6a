/*
 * Wraps one call to UsersManageInOut_01107A in a Runnable for a worker thread. run forwards the
 * stored params and Handler to check_update only when state is exactly "check_update"; other
 * strings do nothing and a null state throws.
 */
package com.net.mashangjian.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.mashangjian.redirect.resolverA.interface1.UsersManageInOut_01107A;

public class UsersThread_01107A {

    private UsersManageInOut_01107A usersManageInOut = new UsersManageInOut_01107A();
    private String state;
    private String[] params;
    private Handler handler;

    public UsersThread_01107A(String state, String[] params, Handler handler) {
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            switch (state) {
                case "check_update":
                    usersManageInOut.check_update(params, handler);
                    break;
            }
        }

    };

}
