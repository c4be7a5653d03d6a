/*
 * Fetches income, recharge and withdrawal lists and a monthly income total from the server. Every
 * method posts the given parameter array to a fixed relative URL through the shared OkHttp client
 * and logs the raw reply. The list calls then pass the reply to the matching HelpManager_01201C
 * method to build Member_01201 objects, and log the list as well. The first four calls use the
 * mC01201 path with mode and mode0 keys, while search_income_list and sum_money use the aipengC
 * path with mode0 and mode1 keys. The key names therefore differ between the two groups.
 */
package com.net.mashangjian.redirect.resolverC.core;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Member_01201;
import com.net.mashangjian.redirect.resolverC.interface4.HelpManager_01201C;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01201C {
    HelpManager_01201C helpmanager = null;
    OkHttp okhttp = null;

    /**
     * Both helpers are created here and never replaced, so every call on one instance goes through
     * the same client and parser.
     */
    public UsersManage_01201C() {
        LogDetect.send(LogDetect.DataType.specialType, "01201: ", "UsersManage_01201");
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01201C();

    }

    /**
     * 周收入列表
     */
    public ArrayList<Member_01201> week_list1_search(String[] mima) throws IOException {
        String json = "";
        String url = "mC01201?mode=A-user-search&mode0=week_list1_search";
        json = okhttp.requestPostBySyn(url, mima);
        LogDetect.send(LogDetect.DataType.specialType, "week_list1_search:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.week_list1_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "week_list1_search:mblist:", mblist);
        return mblist;
    }

    /**
     * Same flow as week_list1_search; only the mode0 value and the parser method differ, so the
     * two lists come from separate server queries.
     */
    public ArrayList<Member_01201> week_list2_search(String[] mima) throws IOException {
        String json = "";
        String url = "mC01201?mode=A-user-search&mode0=week_list2_search";
        json = okhttp.requestPostBySyn(url, mima);
        LogDetect.send(LogDetect.DataType.specialType, "week_list2_search:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.week_list2_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "week_list2_search:mblist:", mblist);
        return mblist;
    }

    /**
     * 充值列表
     */
    public ArrayList<Member_01201> pay_details_search(String[] mima) throws IOException {
        String json = "";
        String url = "mC01201?mode=A-user-search&mode0=pay_details_search";
        json = okhttp.requestPostBySyn(url, mima);
        LogDetect.send(LogDetect.DataType.specialType, "pay_details_search:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.pay_details_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "pay_details_search:mblist:", mblist);
        return mblist;
    }
    /**
     * 提现钱包列表
     */
    public ArrayList<Member_01201> cash_details_search(String[] mima) throws IOException {
        String json = "";
        String url = "mC01201?mode=A-user-search&mode0=cash_details_search";
        json = okhttp.requestPostBySyn(url, mima);
        LogDetect.send(LogDetect.DataType.specialType, "cash_details_search:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.cash_details_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "cash_details_search:mblist:", mblist);
        return mblist;
    }
    /**
     * Switches to the aipengC path, where the search mode moves to key mode0 and the operation
     * name moves to mode1.
     */
    public ArrayList<Member_01201> search_income_list(String[] mima) throws IOException {
        String json = "";
        String url = "aipengC?mode0=A-user-search&mode1=search_income_list";
        json = okhttp.requestPostBySyn(url, mima);
        LogDetect.send(LogDetect.DataType.specialType, "search_income_list:json:", json);
        ArrayList<Member_01201> mblist = helpmanager.search_income_list(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_income_list:mblist:", mblist);
        return mblist;
    }
    /**
     * 本月收入
     */
    public String sum_money(String[] mima) throws IOException {
        String json = "";
        // The query asks for sum_income even though the method is named sum_money. The reply is
        // returned as the raw string, so callers parse the total themselves.
        String url = "aipengC?mode0=A-user-search&mode1=sum_income";
        json = okhttp.requestPostBySyn(url, mima);
        LogDetect.send(LogDetect.DataType.specialType, "本月收入:json:", json);
        return json;
    }

}
