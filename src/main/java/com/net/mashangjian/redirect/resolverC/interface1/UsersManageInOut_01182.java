/*
 * Bridges UsersManage_01182 to an Android Handler: each method passes tianxie to the manager
 * method of the same name and posts the returned value as a Message obj under its own code. Three
 * methods return a Page object rather than a list. Only myaidou and vipstatus log through
 * LogDetect; the rest post without logging. Codes 201 to 206 and 211 to 212 match numbers
 * UserManageInout_01192 uses for other payloads, so one handler serving both would see clashing
 * codes.
 */
package com.net.mashangjian.redirect.resolverC.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.core.UsersManage_01182;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.net.mashangjian.redirect.resolverC.getset.Page;

import java.util.ArrayList;

public class UsersManageInOut_01182 {
    UsersManage_01182 usersManage = null;

    public UsersManageInOut_01182() {
        usersManage = new UsersManage_01182();
    }

    //查询用户列表
    public void search_user(String[] tianxie, Handler handler) {
        ArrayList<Member_01182> search_user = usersManage.search_user(tianxie);
        // 300 is the only code here outside the 201 to 212 range.
        handler.sendMessage(handler.obtainMessage(300, search_user));
    }

    //搜索附近 下拉刷新，上拉加载更多。
    public void sefujin(String[] tianxie, Handler handler) {
        Page sefujin = usersManage.sefujin(tianxie);
        // Codes do not follow method order: sefujin posts 203, while seactive posts 201 and
        // seCarousel 202.
        handler.sendMessage(handler.obtainMessage(203, sefujin));
    }

    //活跃度
    public void seactive(String[] tianxie, Handler handler) {
        Page seactive = usersManage.seactive(tianxie);
        handler.sendMessage(handler.obtainMessage(201, seactive));
    }

    //轮播图
    public void seCarousel(String[] tianxie, Handler handler) {
        ArrayList<Member_01182> seCarousel = usersManage.seCarousel(tianxie);
        handler.sendMessage(handler.obtainMessage(202, seCarousel));
    }

    //快聊
    public void kuailiao(String[] tianxie, Handler handler) {
        Page kuailiao = usersManage.kuailiao(tianxie);
        handler.sendMessage(handler.obtainMessage(204, kuailiao));
    }

    //我的爱豆
    public void myaidou(String[] tianxie, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "---kuailiao--", "01182");
        ArrayList<Member_01182> getdate = usersManage.myaidou(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01182--", getdate);
        handler.sendMessage(handler.obtainMessage(205, getdate));
    }

    //vip状态
    public void vipstatus(String[] tianxie, Handler handler) {
        // vipstatus logs under its own tag instead of the kuailiao marker that myaidou uses.
        LogDetect.send(LogDetect.DataType.specialType, "---vipstatus--", "vipstatus");
        ArrayList<Member_01182> getdate = usersManage.vipstatus(tianxie);
        LogDetect.send(LogDetect.DataType.specialType, "---getdate--01182--", getdate);
        handler.sendMessage(handler.obtainMessage(206, getdate));
    }

    //刷新时间
    public void refresh_time(String[] tianxie, Handler handler) {
        String refresh_time = usersManage.refresh_time(tianxie);
        // The String result goes under 211, leaving 207 to 210 unused in this class.
        handler.sendMessage(handler.obtainMessage(211, refresh_time));
    }

    //打招呼
    public void sayhi(String[] tianxie, Handler handler) {
        String sayhi = usersManage.sayhi(tianxie);
        handler.sendMessage(handler.obtainMessage(212, sayhi));
    }

}
