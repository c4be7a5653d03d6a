/*
 * Adapts UsersManage_01066 calls for Handler delivery: each method forwards tianxie to the manager
 * method of the same name, logs around the call and posts the result as a Message obj. Unlike the
 * other adapters here, codes are reused. 2000 carries both Appoint_set lists and the appointadd
 * String, and 2001 carries both appointup and searchmyinfo. A receiver must tell these apart by
 * the obj's type or by which call it made.
 */
package com.net.mashangjian.redirect.resolverC.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.core.UsersManage_01066;
import com.net.mashangjian.redirect.resolverC.getset.Appoint_set;

import java.util.ArrayList;

public class UsersManageInOut_01066 {
    UsersManage_01066 usersManage = null;

    public UsersManageInOut_01066() {
        usersManage = new UsersManage_01066();
    }

    //==========约会发布查看个人信息===========
    public void search_my_appointinfo(String[] tianxie, Handler handler) {
        // The log tag and value read kuailiao and 01182, not this class's name, so search the log
        // for those strings to find these calls.
        LogDetect.send(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        ArrayList<Appoint_set> getdate = usersManage.search_my_appointinfo(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01182--", getdate);
        handler.sendMessage(handler.obtainMessage(2000, getdate));

    }

    //=========查看用户个人发布的信息 ==========================
    public void search_user_appointinfo(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        ArrayList<Appoint_set> getdate = usersManage.search_user_appointinfo(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01182--", getdate);
        // Same code 2000 and same list type as search_my_appointinfo, so the handler cannot tell
        // the two results apart from the message alone.
        handler.sendMessage(handler.obtainMessage(2000, getdate));


    }

    //======================约会信息发布============================
    public void appointadd(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        String getdate = usersManage.appointadd(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01182--", getdate);
        // Posts a String under 2000, a code that otherwise carries an ArrayList, so the handler
        // must check the obj type before casting.
        handler.sendMessage(handler.obtainMessage(2000, getdate));


    }

    //================修改约会信息发布时候参数备份==========
    public void appointup(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        String getdate = usersManage.appointup(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01182--", getdate);
        handler.sendMessage(handler.obtainMessage(2001, getdate));

    }

    //============查询个人发布修改约会信息时候需要要传入的备份信息========
    public void appointupbf(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        String getdate = usersManage.appointupbf(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01182--", getdate);
        // 2002 is used only here, making the backup query the one result in this class with a code
        // of its own.
        handler.sendMessage(handler.obtainMessage(2002, getdate));

    }

    //======查看我的信息==================
    public void searchmyinfo(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        String getdate = usersManage.searchmyinfo(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01182--", getdate);
        handler.sendMessage(handler.obtainMessage(2001, getdate));

    }
}
