/*
 * Runs one server request, chosen by the mode string, on whatever thread executes runnable, and
 * reports the outcome. The constructors fix mode, params and handler. runnable then switches on
 * mode, calls the matching JsonManager method, and acts on the returned Packages code. It may post
 * a Message to the handler carrying a parsed UserInfor or the raw Packages, or show the server's
 * message through ToastUtil.showThread. An IOException is only printed, so a failed request
 * produces neither a message nor a toast, and an unknown mode does nothing.
 */
package com.net.mashangjian.moduleMain.controller;

import android.os.Handler;

import com.google.gson.Gson;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.bean.UserInfor;
import com.net.mashangjian.model.json.JsonManager;
import com.net.mashangjian.utils.ToastUtil;

import java.io.IOException;
import java.util.Map;

public class UsersThread_main{
    /**
     * Selects the branch in runnable; a string matching no case falls to default and nothing runs.
     */
    private String mode;
    private JsonManager jsonManager;
    /**
     * Handed unchanged to the JsonManager call for the mode; skill_list is the one branch that
     * does not read it.
     */
    private Map<String,Object> params;
    private Handler handler;
    private Gson gson ;

    /**
     * The only constructor that creates gson and stores handler, so modes that parse a user or
     * post a Message need it.
     */
    public UsersThread_main(String mode,Map<String,Object> params,Handler handler){
        jsonManager = new JsonManager();
        gson = new Gson();
        this.mode = mode;
        this.params = params;
        this.handler = handler;
    }
    /**
     * Leaves gson and handler unset; the modes whose branches only toast or discard the result
     * read neither.
     */
    public UsersThread_main(String mode,Map<String,Object> params){
        jsonManager = new JsonManager();
        this.mode = mode;
        this.params = params;
    }
    /**
     * Leaves params, gson and handler unset; skill_list is the branch that touches none of them.
     */
    public UsersThread_main(String mode){
        jsonManager = new JsonManager();
        this.mode = mode;
    }
    /**
     * Each run performs the request again; no result is kept on the instance between runs.
     */
    public Runnable runnable = new Runnable(){
        @Override
        public void run() {
            Packages p;
            UserInfor userInfor;
            switch (mode){
                case "exist":
                    try{
                        p= jsonManager.exist(params);
                        // On code 1 the data map's "user" entry is turned into a string, parsed by
                        // Gson into UserInfor and posted as what 1. Code 3 posts the whole
                        // Packages as what 2. Any other code shows the server message.
                        if (p.getCode() == 1){
                            userInfor= gson.fromJson(p.getData().get("user").toString(), UserInfor.class);
                            handler.sendMessage(handler.obtainMessage(1,userInfor));//如果res.json解析后返回到主线程
                        }else if (p.getCode() == 3){
                            handler.sendMessage(handler.obtainMessage(2,p));
                        }else{
                            ToastUtil.showThread(p.getMsg());
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    break;
                case "register":
                    try{
                        p= jsonManager.register(params);
                        if (p.getCode() == 1){
                            userInfor= gson.fromJson(p.getData().get("user").toString(), UserInfor.class);
                            // Unlike exist, register posts the parsed UserInfor under what 2, so
                            // what 2 carries a different object depending on mode.
                            handler.sendMessage(handler.obtainMessage(2,userInfor));//如果res.json解析后返回到主线程
                        }else{
                            ToastUtil.showThread(p.getMsg());
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    break;
                case "check_update":
                    try{
                        p= jsonManager.check_update(params);
                        // Code -1 posts the Packages as what 1 and code 2 posts it as what 2. Any
                        // code other than 1, -1 or 2 shows the server message.
                        if (p.getCode() == 1){
                        }else if (p.getCode() == -1){
                            handler.sendMessage(handler.obtainMessage(1,p));
                        }else if (p.getCode() == 2){
                            handler.sendMessage(handler.obtainMessage(2,p));
                        }else{
                            ToastUtil.showThread(p.getMsg());
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    break;
                case "skill_list":
                    try{
                        // Called without params; the returned value, if any, is not used here.
                        jsonManager.sys_skill_list();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    break;
                case "user_sys_skill_list":
                    try{
                        jsonManager.sys_skill_list(params);
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    break;
                case "Jpsh_give_up":
                    try{
                        p= jsonManager.Jpsh_give_up(params);
                        if (p.getCode() == 1){
                        }else{
                            ToastUtil.showThread(p.getMsg());
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    break;
                case "Jpsh_target_submit":
                    try{
                        jsonManager.Jpsh_target_submit(params);
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    break;
                case "check_revenue_online":
                    try{
                        // On code 1 the whole Packages, not a parsed bean, is posted as what 1.
                        p= jsonManager.check_revenue_online(params);
                        if (p.getCode() == 1){
                            handler.sendMessage(handler.obtainMessage(1,p));
                        }else{
                            ToastUtil.showThread(p.getMsg());
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    break;
                case "submit":
                    try{
                        // Mode "submit" maps to orderAffirmSubmit; only a failure code has a
                        // visible effect, through the toast.
                        p= jsonManager.orderAffirmSubmit(params);
                        if (p.getCode() == 1){

                        }else{
                            ToastUtil.showThread(p.getMsg());
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    break;
                case "accept_choice_online":
                    try{
                        p= jsonManager.accept_choice_online(params);
                        if (p.getCode() == 1){

                        }else{
                            ToastUtil.showThread(p.getMsg());
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
