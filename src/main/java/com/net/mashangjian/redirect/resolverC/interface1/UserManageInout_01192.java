/*
 * Wraps a UserManage_01192 instance so that each query or update on it reports its result through
 * an Android Handler. Every public method passes the caller's tianxie array unchanged to the
 * manager method of the same name. It logs a marker and the returned value through LogDetect, then
 * posts that value as the obj of a Message whose what code names the operation. List results
 * (ArrayList<Member_aipeng_01192>) and String results both travel as obj, so the receiving handler
 * must cast by code. The manager call runs on the calling thread; only delivery of the result
 * moves to the handler's thread.
 */
package com.net.mashangjian.redirect.resolverC.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.core.UserManage_01192;
import com.net.mashangjian.redirect.resolverC.getset.Member_aipeng_01192;

import java.util.ArrayList;

public class UserManageInout_01192 {
    /**
     * Created once in the constructor and shared by every method; it is never reassigned, so all
     * calls on one instance reach the same manager.
     */
    UserManage_01192 usersManage = null;

    public UserManageInout_01192() {
        usersManage = new UserManage_01192();
    }

    //查询用户信息
    public void select_msg(String[] tianxie, Handler handler) {
        // This opening marker is the same in every method except mod_is_type, so it does not show
        // which operation started; the labelled second log line does.
        LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        ArrayList<Member_aipeng_01192> getdate = usersManage.select_msg(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01192--", getdate);
        // obtainMessage(200, getdate) sets what to 200 and obj to the list; if handler is null,
        // the NullPointerException comes only after the manager call and both log lines have run.
        handler.sendMessage(handler.obtainMessage(200, getdate));
    }

    //查询呼叫数
    public void select_call(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        ArrayList<Member_aipeng_01192> getdate = usersManage.select_call(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01192--", getdate);
        // Code 201 carries the same element type as 200, so the code is the only way the handler
        // can tell this list from the user-info list.
        handler.sendMessage(handler.obtainMessage(201, getdate));
    }

    //查询收入数
    public void select_income(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        ArrayList<Member_aipeng_01192> getdate = usersManage.select_income(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01192--", getdate);
        handler.sendMessage(handler.obtainMessage(202, getdate));
    }

    //计算收入金额数
    public void sum_money(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        // Unlike the list queries, the result here is a String posted as-is under 203; no parsing
        // or number conversion happens in this class.
        String getdate = usersManage.sum_money(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "收入金额数据:", getdate);
        handler.sendMessage(handler.obtainMessage(203, getdate));
    }

    //今日收入金额数据
    public void search_income_today(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        String getdate = usersManage.search_income_today(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "今日收入金额数据:", getdate);
        handler.sendMessage(handler.obtainMessage(204, getdate));
    }

    //余额数据
    public void sum_balance(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        String getdate = usersManage.sum_balance(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "余额数据:", getdate);
        handler.sendMessage(handler.obtainMessage(205, getdate));
    }

    //获取个人信息
    public void search_info(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        ArrayList<Member_aipeng_01192> getdate = usersManage.search_info(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---个人信息--01192--", getdate);
        handler.sendMessage(handler.obtainMessage(206, getdate));
    }

    //获取视频语音价格
    public void search_price(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        ArrayList<Member_aipeng_01192> getdate = usersManage.search_price(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---视频语音价格--01192--", getdate);
        // Codes jump from 206 to 211 here; this price list and the three price updates after it
        // use 211 through 214.
        handler.sendMessage(handler.obtainMessage(211, getdate));
    }

    //修改 用户视频价格
    public void update_Vprice(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        // Whatever String the manager returns for this update is passed to the handler unchanged
        // under 212; no success check is made here.
        String getdate = usersManage.update_Vprice(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "修改 用户视频价格:", getdate);
        handler.sendMessage(handler.obtainMessage(212, getdate));
    }

    //修改 用户语音价格
    public void update_Iprice(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        String getdate = usersManage.update_Iprice(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "修改 用户语音价格:", getdate);
        handler.sendMessage(handler.obtainMessage(213, getdate));
    }

    //修改 用户聊天价格
    public void update_Mprice(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_yuedann_01192--", "01192");
        String getdate = usersManage.update_Mprice(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "修改 用户聊天价格:", getdate);
        handler.sendMessage(handler.obtainMessage(214, getdate));
    }

    //开启/关闭 接通类型
    public void mod_is_type(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "--修改接通状态--", "01192");
        // Uses its own log marker instead of the shared one, and posts under 220, the only code in
        // this class above 214.
        String getdate = usersManage.mod_is_type(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "修改接通状态:", getdate);
        handler.sendMessage(handler.obtainMessage(220, getdate));
    }
}
