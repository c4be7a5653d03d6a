/*
 * Dispatches a string key to one of UsersManageInOut_01182's list, status and greeting calls,
 * handing over the stored params and Handler. As in the other ThreadLocal wrappers, each thread
 * gets its own Runnable from initialValue. Those copies share this object's key, params and
 * handler. Only the myaidou path writes a log entry before forwarding.
 */
package com.net.mashangjian.redirect.resolverC.interface3;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.interface1.UsersManageInOut_01182;

public class UsersThread_01182 {

    private UsersManageInOut_01182 usersManageInOut = new UsersManageInOut_01182();
    private String state;
    private String[] params;
    private Handler handler;

    public UsersThread_01182(String state, String[] params, Handler handler){
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    /**
     * Each thread's first get() creates a separate Runnable. Because the copies read outer fields,
     * changing state is not possible after construction, and every copy runs the same case.
     */
    public final ThreadLocal<Runnable> runnable = new ThreadLocal<Runnable>() {
        @Override
        protected Runnable initialValue() {
            return new Runnable() {
                @Override
                public void run() {
                    // A key matching no case does nothing. A null key throws NullPointerException.
                    switch(state){
                        case "sefujin":
                            usersManageInOut.sefujin(params,handler);
                            break;
                        case "seCarousel":
                            usersManageInOut.seCarousel(params,handler);
                            break;
                        case "seactive":
                            usersManageInOut.seactive(params,handler);
                            break;
                        case "kuailiao":
                            usersManageInOut.kuailiao(params,handler);
                            break;
                        case "myaidou":
                            // Logs a fixed tag with the key under LogDetect's specialType before
                            // the call.
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "myaidou");
                            usersManageInOut.myaidou(params,handler);
                            break;
                        case "vipstatus":
                            usersManageInOut.vipstatus(params,handler);
                            break;
                        case "refresh_time":
                            usersManageInOut.refresh_time(params,handler);
                            break;
                        case "search_user":
                            usersManageInOut.search_user(params,handler);
                            break;
                        case "sayhi":
                            usersManageInOut.sayhi(params,handler);
                            break;
                    }
                }
            };
        }
    };
}
