/*
 * Synchronous client for the "appoint" server path, which lists, adds and updates appointment
 * schedules. Every method posts the caller's params to a path built from mode0 and mode1. The two
 * list queries parse the JSON through HelpManager_01066, and the other four return the raw reply.
 * mode0 is A-user-search for all six methods, so only mode1 tells reads and writes apart. Log
 * entries here carry the text --UsersManage_01182--, which matters when searching logs.
 */
package com.net.mashangjian.redirect.resolverC.core;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Appoint_set;
import com.net.mashangjian.redirect.resolverC.interface4.HelpManager_01066;

import java.util.ArrayList;

/**
 * The OkHttp instance and parser are created in the constructor and shared by all methods of the
 * instance.
 */
public class UsersManage_01066 {
    HelpManager_01066 helpmanager = null;
    OkHttp okhttp = null;
    public UsersManage_01066() {
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01066();
    }

    /**
     * 查看我的约会日程
     * @param params
     * @return
     */
    public ArrayList<Appoint_set> search_my_appointinfo(String[] params) {
        // Unlike UserManage_01192, this class never reads params[0], so it places no length
        // requirement on params itself.
        String sefujin = "appoint?mode0=A-user-search&mode1="+"search_my_appointinfo";//得到地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--", sefujin);
        String json=okhttp.requestPostBySyn(sefujin,params);
        // Own schedules use my_appointset, while another user's schedules use user_appoint.
        ArrayList<Appoint_set> mlist=helpmanager.my_appointset(json);
        return mlist;
    }

    /**
     * 查看约会日程
     * @param params
     * @return
     */
    public ArrayList<Appoint_set> search_user_appointinfo(String[] params) {
        String sefujin = "appoint?mode0=A-user-search&mode1="+"search_user_appointinfo";//得到地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--", sefujin);
        String json = okhttp.requestPostBySyn(sefujin,params);
        // The reply JSON is logged under the same label as the path.
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--", json);
        ArrayList<Appoint_set> mlist=helpmanager.user_appoint(json);
        return mlist;
    }

    /**
     * 添加约会日程
     * @param params
     * @return
     */
    public String appointadd(String[] params) {
        // This write still sends mode0 A-user-search; the server is told apart by mode1 appointadd
        // alone.
        String sefujin = "appoint?mode0=A-user-search&mode1="+"appointadd";//得到地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--", sefujin);
        String json=okhttp.requestPostBySyn(sefujin,params);
        return json;
    }

    /**
     * 修改约会日程
     * @param params
     * @return
     */
    public String appointup(String[] params) {
        // Same as appointadd with mode1 appointup, and the raw reply is returned for the caller to
        // read.
        String sefujin = "appoint?mode0=A-user-search&mode1="+"appointup";//得到地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--", sefujin);
        String json=okhttp.requestPostBySyn(sefujin,params);
        return json;
    }

    /**
     * 修改约会状态
     * @param params
     * @return
     */
    public String appointupbf(String[] params) {
        // mode1 appointupbf updates the status rather than the schedule contents.
        String sefujin = "appoint?mode0=A-user-search&mode1="+"appointupbf";//得到地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--", sefujin);
        String json=okhttp.requestPostBySyn(sefujin,params);
        return json;
    }

    /**
     * 查询约会信息
     * @param params
     * @return
     */
    public String searchmyinfo(String[] params) {
        // Despite being a query, the reply is returned raw instead of being parsed.
        String sefujin = "appoint?mode0=A-user-search&mode1="+"searchmyinfo";//得到地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--", sefujin);
        String json=okhttp.requestPostBySyn(sefujin,params);
        return json;
    }

}
