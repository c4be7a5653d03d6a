/*
 * Synchronous client for the "aipengC" server path, covering messages, calls, income, balance,
 * peer info, prices and connect status. Every method builds a relative path from mode0 and mode1
 * query values, posts the caller's params through OkHttp.requestPostBySyn, and logs the path,
 * params[0] and the reply. List queries pass the JSON to HelpManage_01192 for parsing, while sums,
 * balance and updates return the raw JSON string. mode0 is A-user-search for queries and
 * A-user-mod for changes, and mode1 names the operation.
 */
package com.net.mashangjian.redirect.resolverC.core;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Member_aipeng_01192;
import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.redirect.resolverC.interface4.HelpManage_01192;

import java.util.ArrayList;

/**
 * One OkHttp and one parser are built per instance and shared by every method.
 */
public class UserManage_01192 {
    HelpManage_01192 helpmanager = null;
    OkHttp okhttp = null;
    public UserManage_01192() {
        okhttp = new OkHttp();
        helpmanager = new HelpManage_01192();
    }
    /**
     * 消息
     * @param params
     * @return
     */
    public ArrayList<Member_aipeng_01192> select_msg(String[] params) {
        // mode1 selects the message list, and the path is relative to whatever base OkHttp
        // applies.
        String a = "aipengC?mode0=A-user-search&mode1="+"search_msg_list";//地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--a:--", a);
        // Logging params[0] means every method here needs a non-empty params array, or it throws
        // ArrayIndexOutOfBoundsException before any request is sent.
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--params:--", params[0]);
        String json = okhttp.requestPostBySyn(a,params);//获取返回的json 数据
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--json:--", json);
        // Parsing is left to the helper, so whatever exceptions it throws propagate to the caller.
        ArrayList<Member_aipeng_01192> mblist = helpmanager.select_msg(json);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--mblist:--", mblist);
        return mblist;
    }
    /**
     * 通话
     * @param params
     * @return
     */
    public ArrayList<Member_aipeng_01192> select_call(String[] params) {
        String a = "aipengC?mode0=A-user-search&mode1="+"search_call_list";//地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--a:--", a);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--params:--", params[0]);
        String json = okhttp.requestPostBySyn(a,params);//获取返回的json 数据
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--json:--", json);
        // Same flow as select_msg, with mode1 set to search_call_list and the call-list parser.
        ArrayList<Member_aipeng_01192> mblist = helpmanager.select_call(json);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--mblist:--", mblist);
        return mblist;
    }
    /**
     * 收入列表数据
     * @param params
     * @return
     */
    public ArrayList<Member_aipeng_01192> select_income(String[] params) {
        String a = "aipengC?mode0=A-user-search&mode1="+"search_income_list";//地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--a:--", a);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--params:--", params[0]);
        String json = okhttp.requestPostBySyn(a,params);//获取返回的json 数据
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--json:--", json);
        // Income rows come back as Member_aipeng_01192 objects through the income parser.
        ArrayList<Member_aipeng_01192> mblist = helpmanager.select_income(json);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--mblist:--", mblist);
        return mblist;
    }
    /**
     * 总累计收入查询
     * @param params
     * @return
     */
    public String sum_money(String[] params) {
        // The total is not parsed here; the caller receives the server's JSON unchanged.
        String a = "aipengC?mode0=A-user-search&mode1="+"sum_income";//地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--a:--", a);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--params:--", params[0]);
        String json = okhttp.requestPostBySyn(a,params);//获取返回的json 数据
        LogDetect.send(LogDetect.DataType.specialType, "金额数据返回:",json);
        return json;
    }
    /**
     * 今日累计收入查询
     * @param params
     * @return
     */
    public String search_income_today(String[] params) {
        // Same as sum_money except that mode1 asks for today's total only.
        String a = "aipengC?mode0=A-user-search&mode1="+"search_income_today";//地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--a:--", a);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--params:--", params[0]);
        String json = okhttp.requestPostBySyn(a,params);//获取返回的json 数据
        LogDetect.send(LogDetect.DataType.specialType, "金额数据返回:",json);
        return json;
    }
    /**
     * 余额
     * @param params
     * @return
     */
    public String sum_balance(String[] params) {
        // mode1 is search_balance, and the raw reply is returned.
        String a = "aipengC?mode0=A-user-search&mode1="+"search_balance";//地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--a:--", a);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--params:--", params[0]);
        String json = okhttp.requestPostBySyn(a,params);//获取返回的json 数据
        LogDetect.send(LogDetect.DataType.specialType, "余额数据返回:",json);
        return json;
    }
    /**
     * 获取对方身份信息
     * @param params
     * @return
     */
    public ArrayList<Member_aipeng_01192> search_info(String[] params) {
        String a = "aipengC?mode0=A-user-search&mode1="+"search_info";//地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--a:--", a);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--params:--", params[0]);
        String json = okhttp.requestPostBySyn(a,params);//获取返回的json 数据
        ArrayList<Member_aipeng_01192> mblist;
        // This method alone catches parser exceptions, so a malformed reply yields null rather
        // than an exception.
        try {
            LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--json:--", json);
            mblist = helpmanager.search_info(json);
            LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--mblist:--", mblist);
        } catch (Exception e) {
            mblist = null;
        }
        return mblist;
    }
    /**
     * 获取扣费单价
     * @param params
     * @return
     */
    public ArrayList<Member_aipeng_01192> search_price(String[] params) {
        String a = "aipengC?mode0=A-user-search&mode1="+"search_price";//地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--a:--", a);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--params:--", params[0]);
        String json = okhttp.requestPostBySyn(a,params);//获取返回的json 数据
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--json:--", json);
        // Without a try, a parse failure here reaches the caller as an exception.
        ArrayList<Member_aipeng_01192> mblist = helpmanager.search_price(json);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--mblist:--", mblist);
        return mblist;
    }
    /**
     * 修改视频价格
     * @param params
     * @return
     */
    public String update_Vprice(String[] params) {
        // mode0 switches to A-user-mod for writes; the reply is returned unparsed for the caller
        // to check.
        String a = "aipengC?mode0=A-user-mod&mode1="+"update_Vprice";//地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--a:--", a);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--params:--", params[0]);
        String json = okhttp.requestPostBySyn(a,params);//获取返回的json 数据
        LogDetect.send(LogDetect.DataType.specialType, "视频是否成功:",json);
        return json;
    }
    /**
     * 修改语音价格
     * @param params
     * @return
     */
    public String update_Iprice(String[] params) {
        // Same as update_Vprice, with mode1 set to update_Iprice.
        String a = "aipengC?mode0=A-user-mod&mode1="+"update_Iprice";//地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--a:--", a);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--params:--", params[0]);
        String json = okhttp.requestPostBySyn(a,params);//获取返回的json 数据
        LogDetect.send(LogDetect.DataType.specialType, "语音是否成功:",json);
        return json;
    }
    /**
     * 修改聊天价格
     * @param params
     * @return
     */
    public String update_Mprice(String[] params) {
        // Same write flow, with mode1 set to update_Mprice.
        String a = "aipengC?mode0=A-user-mod&mode1="+"update_Mprice";//地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--a:--", a);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--params:--", params[0]);
        String json = okhttp.requestPostBySyn(a,params);//获取返回的json 数据
        LogDetect.send(LogDetect.DataType.specialType, "聊天是否成功:",json);
        return json;
    }
    /**
     * 修改接通状态
     * @param params
     * @return
     */
    public String mod_is_type(String[] params) {
        // Uses the same A-user-mod write path, with the reply logged under its own label.
        String a = "aipengC?mode0=A-user-mod&mode1="+"mod_is_type";//地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--a:--", a);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01192--params:--", params[0]);
        String json = okhttp.requestPostBySyn(a,params);//获取返回的json 数据
        LogDetect.send(LogDetect.DataType.specialType, "修改接通状态---json:",json);
        return json;
    }
}
