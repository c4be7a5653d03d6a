/*
 * Sends profile requests: checking verification status, updating personal data, fetching a support
 * contact, adding feedback and checking a name state. Each method posts the parameter array to a
 * fixed relative URL through the shared OkHttp client and logs the reply. The search methods then
 * parse it with HelpManager_01215 into Member_01215 lists, while the update and add methods return
 * the raw string. None of these methods declares IOException.
 */
package com.net.mashangjian.redirect.resolverC.core;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Member_01215;
import com.net.mashangjian.redirect.resolverC.interface4.HelpManager_01215;

import java.util.ArrayList;

public class UsersManage_01215 {
    HelpManager_01215 helpmanager = null;
    OkHttp okhttp = null;

    /**
     * Unlike the other manager classes here, this constructor writes no log entry; it only creates
     * the client and the parser.
     */
    public UsersManage_01215(){
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01215();
    }
    /**
     * 搜索认证是否通过
     */
    public ArrayList<Member_01215> se_renzheng(String[] getParams) {
        String json = "";
        // se_renzheng and update_personal_data go to the memberC01182 path, while the other three
        // use memberC01215; all five use mode0 and mode1 keys.
        String url = "memberC01182?mode0=A-user-search&mode1=se_renzheng";
        json = okhttp.requestPostBySyn(url, getParams);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01215-seCarousel-json:--", json);
        ArrayList<Member_01215> mblist = helpmanager.se_renzheng(json);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01215-seCarousel-json:--", mblist);
        return mblist;
    }
    /**
     * 更新个人数据
     */
    public String update_personal_data(String[] getParams) {
        String json = "";
        String url = "memberC01182?mode0=A-user-mod&mode1=update_personal_data";
        json = okhttp.requestPostBySyn(url, getParams);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01215-update_personal_data", json);
        return json;
    }
    /**
     * 搜索客服微信
     */
    public ArrayList<Member_01215> se_kefuweixin(String[] getParams) {
        String json = "";
        String url = "memberC01215?mode0=A-user-search&mode1=se_kefuweixin";
        json = okhttp.requestPostBySyn(url, getParams);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01215-seCarousel-json:--", json);
        ArrayList<Member_01215> mblist = helpmanager.se_kefuweixin(json);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01215-seCarousel-json:--", mblist);
        return mblist;
    }
    /**
     * 添加意见反馈
     */
    public String add_yijianfankui(String[] getParams) {
        String json = "";
        // The add mode A-user-add appears only here, and the reply is returned unparsed.
        String url = "memberC01215?mode0=A-user-add&mode1=add_yijianfankui";
        json = okhttp.requestPostBySyn(url, getParams);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01215-add_yijianfankui", json);
        return json;
    }
    /**
     * 搜索名称状态
     */
    public ArrayList<Member_01215> se_namestate(String[] getParams) {
        String json = "";
        String url = "memberC01215?mode0=A-user-search&mode1=se_namestate";
        json = okhttp.requestPostBySyn(url, getParams);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01215-seCarousel-json:--", json);
        ArrayList<Member_01215> mblist = helpmanager.se_namestate(json);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01215-seCarousel-json:--", mblist);
        return mblist;
    }

}
