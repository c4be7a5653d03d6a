/*
 * Wraps a set of member actions as methods that each build a fixed relative path and query string,
 * log it, post it with the caller's info array through the shared OkHttp instance, and log the
 * reply string. Most paths target memberC01182 and use the keys mode0 and mode1. The four list
 * methods (se_systemset, senvsheng, se_renzheng, se_black_list) pass the reply to the matching
 * HelpManager_01182 method and return the Member_01182 list it builds. The other methods return
 * the reply string unparsed, so the caller reads the outcome from it. Both fields are set once in
 * the constructor, and no method keeps state between calls.
 */
package com.net.mashangjian.redirect.resolverB.core;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverB.getset.Member_01182;
import com.net.mashangjian.redirect.resolverB.interface4.HelpManager_01182;

import java.util.ArrayList;

/**
 Class description: 系统设置解析管理类
 */

public class UsersManage_01182 {

    /**
     * Turns reply strings into Member_01182 lists. It is created in the constructor, so it is
     * non-null for every call unless code in the same package reassigns this package-private
     * field.
     */
    HelpManager_01182 helpmanager = null;
    /**
     * Sends every request this manager makes. One instance is shared by all methods of the object.
     */
    OkHttp okhttp = null;

    public UsersManage_01182() {
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01182();
    }

    /**
     * Posts info unchanged to the se_systemset action and returns the list
     * HelpManager_01182.se_systemset builds from the reply. The order and length of info must
     * match what the server action reads, because nothing here checks them.
     */
    public ArrayList<Member_01182> se_systemset(String[] info) {
        String a; // 请求数据的链接
        // The path and query carry no host. mode0 holds A-user-search for reads and A-user-mod or
        // A-user-add for changes, and mode1 repeats the action name, here se_systemset.
        a = "memberC01182?mode0=A-user-search&mode1=se_systemset";
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--se_systemset:--", a);
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182-se_systemset-json:--", json);
        ArrayList<Member_01182> mblist = helpmanager.se_systemset(json);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--mblist:--", mblist);
        return mblist;
    }

    /**
     * A-user-mod action. The raw reply is returned, so parsing and any success check are up to the
     * caller.
     */
    public String change_status(String[] info) {
        String a;
        a = "memberC01182?mode0=A-user-mod&mode1=change_status";
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
        return json;
    }

    /**
     * Same request-then-parse steps as se_systemset, with the senvsheng action and helper method.
     */
    public ArrayList<Member_01182> senvsheng(String[] info) {
        String a; // 请求数据的链接
        a = "memberC01182?mode0=A-user-search&mode1=senvsheng";
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--senvsheng:--", a);
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182-senvsheng-json:--", json);
        ArrayList<Member_01182> mblist = helpmanager.senvsheng(json);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--mblist:--", mblist);
        return mblist;
    }

    public String get_message_info(String[] info) {
        String a;
        // This path is member01198 with the keys mode and mode2, the scheme UsersManage_01198B
        // uses, not memberC01182 with mode0 and mode1.
        a = "member01198?mode=A-user-search&mode2=get_message_info";
        LogDetect.send(LogDetect.DataType.specialType, "--binding_phone--a:--", a);
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "--binding_phone--json:--", json);
        return json;
    }

    public String binding_phone(String[] info) {
        String a;
        a = "memberC01182?mode0=A-user-mod&mode1=binding_phone";
        LogDetect.send(LogDetect.DataType.specialType, "--binding_phone--a:--", a);
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "--binding_phone--json:--", json);
        return json;
    }

    /**
     * Change action whose reply string goes back to the caller unparsed.
     */
    public String chang_wechatOrqq(String[] info) {
        String a;
        a = "memberC01182?mode0=A-user-mod&mode1=chang_wechatOrqq";
        LogDetect.send(LogDetect.DataType.specialType, "--chang_wechatOrqq--a:--", a);
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "--chang_wechatOrqq--json:--", json);
        return json;
    }

    /**
     * Reads with A-user-search and parses through HelpManager_01182.se_renzheng. renzheng_submit
     * and is_renzheng below return only raw strings for the same area.
     */
    public ArrayList<Member_01182> se_renzheng(String[] info) {
        String a; // 请求数据的链接
        a = "memberC01182?mode0=A-user-search&mode1=se_renzheng";
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--se_renzheng:--", a);
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182-se_renzheng-json:--", json);
        ArrayList<Member_01182> mblist = helpmanager.se_renzheng(json);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--mblist:--", mblist);
        return mblist;
    }

    /**
     * The only A-user-add action on memberC01182 here. The reply string is returned as is.
     */
    public String renzheng_submit(String[] info) {
        String a;
        a = "memberC01182?mode0=A-user-add&mode1=renzheng_submit";
        LogDetect.send(LogDetect.DataType.specialType, "--chang_wechatOrqq--a:--", a);
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "--chang_wechatOrqq--json:--", json);
        return json;
    }

    /**
     * A-user-search query that, unlike se_renzheng, skips the helper and returns the raw reply.
     */
    public String is_renzheng(String[] info) {
        String a;
        a = "memberC01182?mode0=A-user-search&mode1=is_renzheng";
        LogDetect.send(LogDetect.DataType.specialType, "--chang_wechatOrqq--a:--", a);
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "--chang_wechatOrqq--json:--", json);
        return json;
    }

    /**
     * Fetches the list through the se_black_list action and parses it with
     * HelpManager_01182.se_black_list.
     */
    public ArrayList<Member_01182> se_black_list(String[] info) {
        String a; // 请求数据的链接
        a = "memberC01182?mode0=A-user-search&mode1=se_black_list";
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--se_black_list:--", a);
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182-se_black_list-json:--", json);
        ArrayList<Member_01182> mblist = helpmanager.se_black_list(json);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--mblist:--", mblist);
        return mblist;
    }

    public String blacklist_add(String[] info) {
        String a;
        // This path goes to mB01201 rather than memberC01182. It keeps the keys mode0 and mode1,
        // while blacklist_add in UsersManage_01201B posts to the same path with the keys mode and
        // mode0.
        a = "mB01201?mode0=A-user-add&mode1=blacklist_add";
        LogDetect.send(LogDetect.DataType.specialType, "--chang_wechatOrqq--a:--", a);
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "--chang_wechatOrqq--json:--", json);
        return json;
    }
}
