/*
 * Connects the network layer to an Android Handler. Each method runs the matching
 * UsersManage_01198D call on the current thread, logs the result, and posts it as Message.obj with
 * a fixed what code. The codes are 100 for promotion, 110 for reward details, 120 for withdrawal
 * records, 130 for the withdrawal reply and 140 for invited users. The receiving handler must cast
 * obj by that code: a list of User_01198 for every code except 130, which carries a String.
 */
package com.net.mashangjian.redirect.resolverD.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverD.core.UsersManage_01198D;
import com.net.mashangjian.redirect.resolverD.getset.User_01198;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01198D {

    UsersManage_01198D usersManage = null;
    private LogDetect logDbg;

    public UsersManageInOut_01198D() {
        // Built once per instance. Each InOut object has its own HTTP client and parser.
        usersManage = new UsersManage_01198D();
        LogDetect.send(LogDetect.DataType.specialType, "wode_01198: ", "UsersManageInOut_01198A");
    }

    /**
     * If the request throws, the exception escapes before sendMessage, so the handler receives
     * nothing for that call.
     */
    public void search_popularize(String[] params, Handler handler) throws IOException {
        ArrayList<User_01198> getdate = usersManage.search_popularize(params);
        LogDetect.send(LogDetect.DataType.specialType, "search_popularize_01198:getdate:", getdate);
        // obtainMessage(100, list) takes a pooled Message, and sendMessage queues it, so the
        // handler's thread reads the list after this method returns.
        handler.sendMessage(handler.obtainMessage(100, getdate));
    }

    public void search_reward_details(String[] params, Handler handler) throws IOException {
        ArrayList<User_01198> getdate = usersManage.search_reward_details(params);
        LogDetect.send(LogDetect.DataType.specialType, "search_reward_details_01198:getdate:", getdate);
        handler.sendMessage(handler.obtainMessage(110, getdate));
    }


    public void search_withdrawal_record(String[] params, Handler handler) throws IOException {
        ArrayList<User_01198> getdate = usersManage.search_withdrawal_record(params);
        LogDetect.send(LogDetect.DataType.specialType, "search_withdrawal_record_01198:getdate:", getdate);
        handler.sendMessage(handler.obtainMessage(120, getdate));
    }

    /**
     * obj is the raw JSON String here, not a list. A handler that casts what 130 to ArrayList will
     * get a ClassCastException.
     */
    public void cash_withdrawal(String[] params, Handler handler) throws IOException {
        String getdate = usersManage.cash_withdrawal(params);
        LogDetect.send(LogDetect.DataType.specialType, "cash_withdrawal_01198:getdate:", getdate);
        handler.sendMessage(handler.obtainMessage(130, getdate));
    }

    public void search_invited(String[] params, Handler handler) throws IOException {
        ArrayList<User_01198> getdate = usersManage.search_invited(params);
        LogDetect.send(LogDetect.DataType.specialType, "search_invited_01198:getdate:", getdate);
        handler.sendMessage(handler.obtainMessage(140, getdate));
    }

}
