/*
 * Passes tianxie to the UsersManage_01215 method of the same name and posts the result to the
 * Handler as a Message obj under codes 203 to 207, one per method. None of these methods logs, so
 * results show only through the handler. Lists of Member_01215 arrive under 203, 205 and 207; the
 * String results of the update and feedback calls arrive under 204 and 206.
 */
package com.net.mashangjian.redirect.resolverC.interface1;

import android.os.Handler;

import com.net.mashangjian.redirect.resolverC.core.UsersManage_01215;
import com.net.mashangjian.redirect.resolverC.getset.Member_01215;

import java.util.ArrayList;

public class UsersManageInOut_01215 {
    UsersManage_01215 usersManage = null;

    public UsersManageInOut_01215() {
        usersManage = new UsersManage_01215();
    }

    //主播认证状态
    public void se_renzheng(String[] tianxie, Handler handler) {
        ArrayList<Member_01215> se_renzheng = usersManage.se_renzheng(tianxie);
        handler.sendMessage(handler.obtainMessage(203, se_renzheng));
    }

    //修改用户信息
    public void update_personal_data(String[] tianxie, Handler handler) {
        String update_personal_data = usersManage.update_personal_data(tianxie);
        // The update's String result is posted unchanged; no success check happens before it
        // reaches the handler.
        handler.sendMessage(handler.obtainMessage(204, update_personal_data));
    }

    //客服微信
    public void se_kefuweixin(String[] tianxie, Handler handler) {
        ArrayList<Member_01215> se_kefuweixin = usersManage.se_kefuweixin(tianxie);
        handler.sendMessage(handler.obtainMessage(205, se_kefuweixin));
    }

    //反馈意见
    public void add_yijianfankui(String[] tianxie, Handler handler) {
        String add_yijianfankui = usersManage.add_yijianfankui(tianxie);
        handler.sendMessage(handler.obtainMessage(206, add_yijianfankui));
    }

    //查询主播昵称
    public void se_namestate(String[] tianxie, Handler handler) {
        ArrayList<Member_01215> se_namestate = usersManage.se_namestate(tianxie);
        handler.sendMessage(handler.obtainMessage(207, se_namestate));
    }

}
