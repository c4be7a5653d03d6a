/*
 * Forwards a missed-call or call-record key to UsersManageInOut_01198C with the stored params and
 * Handler. Each run first logs the key. It then calls the matching method inside its own try, so
 * an IOException from that call is printed and the run ends normally.
 */
package com.net.mashangjian.redirect.resolverC.interface3;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.interface1.UsersManageInOut_01198C;

import java.io.IOException;

public class UsersThread_01198C {

    private UsersManageInOut_01198C usersManageInOut = new UsersManageInOut_01198C();
    private String state;
    private String[] params;
    private Handler handler;

    public UsersThread_01198C(String state, String[] params, Handler handler){
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Logging comes before the switch, so even a key with no case leaves a log entry.
            LogDetect.send(LogDetect.DataType.specialType, "UsersThread_01198C_state:", state);
            switch(state){
                case "miss_call":
                    // Each forwarded method may throw IOException. The exception is only printed,
                    // and this class posts nothing to the handler on failure. The same pattern
                    // repeats in every case below.
                    try {
                        usersManageInOut.miss_call(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "miss_call_num":
                    try {
                        usersManageInOut.miss_call_num(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "mod_miss_call":
                    try {
                        usersManageInOut.mod_miss_call(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "delete_call_record":
                    try {
                        usersManageInOut.delete_call_record(params,handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
