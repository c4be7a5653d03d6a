/*
 * Sends a profile, verification, feedback or contact key to UsersManageInOut_01215 with the stored
 * params and Handler. The whole dispatch sits inside one catch-all. Any exception, including one
 * raised by the switch itself, is printed and the run ends normally.
 */
package com.net.mashangjian.redirect.resolverC.interface3;

import android.os.Handler;

import com.net.mashangjian.redirect.resolverC.interface1.UsersManageInOut_01215;

public class UsersThread_01215 {

    private UsersManageInOut_01215 usersManageInOut = new UsersManageInOut_01215();
    private String state;
    private String[] params;
    private Handler handler;
    private String userid;
    private String id;

    public UsersThread_01215(String state, String[] params, Handler handler){
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A single try covers the switch and every call. A NullPointerException from a null
            // state is caught here too, unlike the other wrappers.
            try{
                switch(state){
                    case "se_renzheng":
                        usersManageInOut.se_renzheng(params,handler);
                        break;
                    case "update_personal_data":
                        usersManageInOut.update_personal_data(params,handler);
                        break;
                    case "se_kefuweixin":
                        usersManageInOut.se_kefuweixin(params,handler);
                        break;
                    case "add_yijianfankui":
                        usersManageInOut.add_yijianfankui(params,handler);
                        break;
                    case "se_namestate":
                        usersManageInOut.se_namestate(params,handler);
                        break;

                }
            }catch (Exception e){
                e.printStackTrace();
            }


        }
    };
}
