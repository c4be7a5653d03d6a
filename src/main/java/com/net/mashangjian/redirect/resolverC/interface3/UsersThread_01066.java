/*
 * Maps a string key to an appointment or profile call on UsersManageInOut_01066, passing along the
 * stored params and Handler. The runnable is wrapped in a ThreadLocal. Each thread that reads it
 * gets its own Runnable, but all of them dispatch from this object's shared state.
 */
package com.net.mashangjian.redirect.resolverC.interface3;

import android.os.Handler;

import com.net.mashangjian.redirect.resolverC.interface1.UsersManageInOut_01066;

public class UsersThread_01066 {

    private UsersManageInOut_01066 usersManageInOut = new UsersManageInOut_01066();
    private String state;
    private String[] params;
    private Handler handler;

    public UsersThread_01066(String state, String[] params, Handler handler){
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    /**
     * On the first get() in a thread, initialValue builds a new Runnable for that thread. Every
     * copy still reads the same state, params and handler fields, so the copies differ only in
     * identity.
     */
    public final ThreadLocal<Runnable> runnable = new ThreadLocal<Runnable>() {
        @Override
        protected Runnable initialValue() {
            return new Runnable() {
                @Override
                public void run() {
                    // Unknown keys fall through silently. A null state throws NullPointerException
                    // from the string switch.
                    switch(state){
                        case "search_my_appointinfo":
                            usersManageInOut.search_my_appointinfo(params,handler);
                            break;
                        case "search_user_appointinfo":
                            usersManageInOut.search_user_appointinfo(params,handler);
                            break;
                        case "appointadd":
                            usersManageInOut.appointadd(params,handler);
                            break;
                        case "appointup":
                            usersManageInOut.appointup(params,handler);
                            break;
                        case "appointupbf":
                            usersManageInOut.appointupbf(params,handler);
                            break;
                        case "searchmyinfo":
                            usersManageInOut.searchmyinfo(params,handler);
                            break;
                    }
                }
            };
        }
    };

}
