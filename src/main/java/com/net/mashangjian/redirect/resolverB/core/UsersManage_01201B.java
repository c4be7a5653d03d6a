/*
 * Posts ranking, spending and income detail, report, follow, blacklist, balance and call-record
 * actions. Each method sends a fixed relative path with the caller's info array through its own
 * OkHttp instance and logs the reply. It then either returns the Member_01201 list built by a
 * HelpManager_01201B method or returns the reply string unparsed. The paths span mC01201, mB01201,
 * member01198 and member196, each with its own query key names: mode and mode0, mode and mode2, or
 * mode and model. A new method must copy the keys used by the path it targets.
 * search_balance_status and its four numbered variants post the identical request and differ only
 * in which helper method reads the reply.
 */
package com.net.mashangjian.redirect.resolverB.core;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverB.getset.Member_01201;
import com.net.mashangjian.redirect.resolverB.interface4.HelpManager_01201B;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01201B {

    /**
     * Parser for every list-returning method. It is created in the constructor.
     */
    HelpManager_01201B helpmanager = null;
    /**
     * Request sender. It is created once in the constructor and shared by every method.
     */
    OkHttp okhttp = null;

    public UsersManage_01201B() {
        // Logged before the collaborators are created, so the marker is sent even if a constructor
        // call after it fails.
        LogDetect.send(LogDetect.DataType.specialType, "01201: ", "UsersManage_01201");
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01201B();

    }

    // ########################################################################################
    // 周星榜/魅力榜列表
    public ArrayList<Member_01201> week_list1_search(String[] info) throws IOException {
        String a;    //请求数据的链接
        // The action name goes in mode0 on mC01201. The path carries no host.
        a = "mC01201?mode=A-user-search&mode0=week_list1_search";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "week_list1_search:json:", json);
        // The list comes from HelpManager_01201B.week_list1_search. This class passes it on
        // without checking it.
        ArrayList<Member_01201> mblist = helpmanager.week_list1_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "week_list1_search:mblist:", mblist);
        return mblist;
    }

    // ########################################################################################
    // 土豪榜列表
    public ArrayList<Member_01201> week_list2_search(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Same steps as week_list1_search, with the week_list2_search action and parser.
        a = "mC01201?mode=A-user-search&mode0=week_list2_search";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "week_list2_search:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.week_list2_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "week_list2_search:mblist:", mblist);
        return mblist;
    }

    // ########################################################################################
    // 支出明细
    public ArrayList<Member_01201> pay_details_search(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Search on mC01201 whose reply is parsed by pay_details_search.
        a = "mC01201?mode=A-user-search&mode0=pay_details_search";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "pay_details_search:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.pay_details_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "pay_details_search:mblist:", mblist);
        return mblist;
    }

    // ########################################################################################
    // 收入明细/提现明细
    public ArrayList<Member_01201> cash_details_search(String[] info) throws IOException {
        String a;    //请求数据的链接
        // One action, cash_details_search, with its own parser.
        a = "mC01201?mode=A-user-search&mode0=cash_details_search";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "cash_details_search:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.cash_details_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "cash_details_search:mblist:", mblist);
        return mblist;
    }

    // ########################################################################################
    // 我要举报
    public String report_record_add(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Add action on mB01201. The reply string is returned for the caller to read the result.
        a = "mB01201?mode=A-user-add&mode0=report_record_add";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "report_record_add:json:", json);
        return json;
    }

    // ########################################################################################
    // 单次密聊
    public ArrayList<Member_01201> search_chat_price_details(String[] info) throws IOException {
        String a;    //请求数据的链接
        // This search goes to member01198, where the action name sits in mode2, not mode0.
        a = "member01198?mode=A-user-search&mode2=search_chat_price_details";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "search_chat_price_details:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.search_chat_price_details(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_chat_price_details:mblist:", mblist);
        return mblist;
    }

    // ########################################################################################
    // 添加关注
    public String add_guanzhu(String[] info) throws IOException {
        String a;    //请求数据的链接
        // On member196 the action name travels in a key called model. mode carries A-user-search
        // for both add_guanzhu and quxiao_guanzhu, and the server receives these strings exactly
        // as written.
        a = "member196?mode=A-user-search&model=add_guanzhu";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "add_guanzhu:json:", json);
        return json;
    }

    // ########################################################################################
    // 取消关注
    public String quxiao_guanzhu(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Same path and keys as add_guanzhu. Only the action name differs.
        a = "member196?mode=A-user-search&model=quxiao_guanzhu";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "quxiao_guanzhu:json:", json);
        return json;
    }

    // ########################################################################################
    // 加入黑名单
    public String blacklist_add(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Adds to the blacklist via mB01201 with the keys mode and mode0, and returns the raw
        // reply.
        a = "mB01201?mode=A-user-add&mode0=blacklist_add";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "blacklist_add:json:", json);
        return json;
    }

    // ########################################################################################
    // 查询是否关注
    public String search_is_attention(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Returns the raw reply. Any follow state inside it is read by the caller, not by this
        // class.
        a = "member01198?mode=A-user-search&mode2=search_is_attention";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "search_is_attention:json:", json);
        return json;
    }

    // ########################################################################################
    // 黑名单
    public String blacklist_search(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Although this is a search, the reply is not parsed. The caller receives the string
        // itself.
        a = "mB01201?mode=A-user-search&mode0=blacklist_search";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "blacklist_search:json:", json);
        return json;
    }

    // ########################################################################################
    // 加入黑名单
    public String blacklist_add1(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Identical path to blacklist_add, so both methods send the same request. Only the log tag
        // differs.
        a = "mB01201?mode=A-user-add&mode0=blacklist_add";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "blacklist_add1:json:", json);
        return json;
    }

    // ########################################################################################
    // 余额状态
    public ArrayList<Member_01201> search_balance_status(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Same path and action as search_balance_status1 through search_balance_status4.
        a = "member01198?mode=A-user-search&mode2=search_balance_status";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "search_balance_status:json:", json);
        // Parsed with search_balance_status1. For the same reply, this method gives the same list
        // as search_balance_status1.
        ArrayList<Member_01201> mblist = helpmanager.search_balance_status1(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_balance_status:mblist:", mblist);
        return mblist;
    }

    /**
     * Posts the same request as search_balance_status. Only the log tag tells the two apart.
     */
    public ArrayList<Member_01201> search_balance_status1(String[] info) throws IOException {
        String a;    //请求数据的链接
        a = "member01198?mode=A-user-search&mode2=search_balance_status";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "search_balance_status1:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.search_balance_status1(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_balance_status1:mblist:", mblist);
        return mblist;
    }

    /**
     * Same request, but the reply is read by HelpManager_01201B.search_balance_status2, so the
     * fields it picks depend on that helper.
     */
    public ArrayList<Member_01201> search_balance_status2(String[] info) throws IOException {
        String a;    //请求数据的链接
        a = "member01198?mode=A-user-search&mode2=search_balance_status";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "search_balance_status2:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.search_balance_status2(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_balance_status2:mblist:", mblist);
        return mblist;
    }

    /**
     * Same request as the other balance methods, parsed by search_balance_status3.
     */
    public ArrayList<Member_01201> search_balance_status3(String[] info) throws IOException {
        String a;    //请求数据的链接
        a = "member01198?mode=A-user-search&mode2=search_balance_status";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "search_balance_status3:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.search_balance_status3(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_balance_status3:mblist:", mblist);
        return mblist;
    }

    /**
     * Last balance variant. It sends the identical request and parses with search_balance_status4.
     */
    public ArrayList<Member_01201> search_balance_status4(String[] info) throws IOException {
        String a;    //请求数据的链接
        a = "member01198?mode=A-user-search&mode2=search_balance_status";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "search_balance_status4:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.search_balance_status4(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_balance_status4:mblist:", mblist);
        return mblist;
    }

    // ########################################################################################
    // 通话按分钟计费
    public String call_record_per_minute(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Add action on mB01201. The reply is returned unparsed for the caller to read.
        a = "mB01201?mode=A-user-add&mode0=call_record_per_minute";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "call_record_per_minute:json:", json);
        return json;
    }

    // ########################################################################################
    // 添加通话详细记录
    public String call_detail_record_add(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Add action on the same path. As with the other writes here, the caller gets the raw
        // reply and decides what it means.
        a = "mB01201?mode=A-user-add&mode0=call_detail_record_add";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "call_detail_record_add:json:", json);
        return json;
    }

    // ########################################################################################
    public String message_one_pay(String[] info) throws IOException {
        String a;    //请求数据的链接
        // An A-user-mod action on mB01201, unlike the add actions around it. The reply string is
        // returned as is.
        a = "mB01201?mode=A-user-mod&mode0=message_one_pay";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "message_one_pay:json:", json);
        return json;
    }
}
