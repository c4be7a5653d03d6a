/*
 * Sends member01198 and memberB01198 actions, all using the keys mode and mode2. Each method posts
 * a fixed relative path with the caller's info array through its own OkHttp instance and logs the
 * reply. Four search methods turn the reply into a User_01198B list through HelpManager_01198B.
 * pushp2pvideo, removep2pvideo, pushcmdmsg and checkroominfo return the reply string untouched.
 * The constructor logs a marker and then creates both collaborators, which every method relies on.
 */
package com.net.mashangjian.redirect.resolverB.core;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverB.getset.User_01198B;
import com.net.mashangjian.redirect.resolverB.interface4.HelpManager_01198B;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01198B {

    /**
     * Parser for the list methods. It is set in the constructor and shared by all of them.
     */
    HelpManager_01198B helpmanager = null;
    /**
     * Request sender shared by every method of this instance.
     */
    OkHttp okhttp = null;

    public UsersManage_01198B() {
        // Logged before the collaborators are created, so the marker appears even if creating one
        // of them fails.
        LogDetect.send(LogDetect.DataType.specialType, "wode_01198: ", "UsersManage_01198B");
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01198B();
    }

    // ########################################################################################
    // 钻石，米豆提现明细
    public ArrayList<User_01198B> search_basic_personal_details(String[] info) throws IOException {
        // Unlike UsersManage_01182, these methods do not log the path, only the reply and the
        // parsed list.
        String a;    //请求数据的链接
        a = "member01198?mode=A-user-search&mode2=search_basic_personal_details";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "search_basic_personal_details_01198B:json:", json);
        // The result is whatever HelpManager_01198B.search_basic_personal_details builds from the
        // reply string.
        ArrayList<User_01198B> mblist = helpmanager.search_basic_personal_details(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_basic_personal_details_01198B:mblist:", mblist);
        return mblist;
    }

    // ########################################################################################
    // 钻石/米豆: 提现页面
    public ArrayList<User_01198B> cashdraw_dou(String[] info) throws IOException {
        String a;    //请求数据的链接
        // The cashdraw_dou action on member01198.
        a = "member01198?mode=A-user-search&mode2=cashdraw_dou";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "search_basic_personal_details_01198B:json:", json);
        // The reply is parsed by the search_basic_personal_details helper, so cashdraw_dou yields
        // User_01198B objects built by the same rules as the details list.
        ArrayList<User_01198B> mblist = helpmanager.search_basic_personal_details(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_basic_personal_details_01198B:mblist:", mblist);
        return mblist;
    }


    // ########################################################################################
    // 热度提现明细
    public ArrayList<User_01198B> search_love_bean_details(String[] info) throws IOException {
        String a;    //请求数据的链接
        // From here on the path is memberB01198, still with the keys mode and mode2.
        a = "memberB01198?mode=A-user-search&mode2=search_love_bean_details";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "search_love_bean_details_01198B:json:", json);
        ArrayList<User_01198B> mblist = helpmanager.search_love_bean_details(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_love_bean_details_01198B:mblist:", mblist);
        return mblist;
    }

    // ########################################################################################
    // 充值记录
    public ArrayList<User_01198B> search_recharge_record(String[] info) throws IOException {
        String a;    //请求数据的链接
        a = "memberB01198?mode=A-user-search&mode2=search_recharge_record";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "search_recharge_record_01198B:json:", json);
        // Each list method uses the helper method named after its action. Adding an action means
        // adding the matching HelpManager_01198B method.
        ArrayList<User_01198B> mblist = helpmanager.search_recharge_record(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_recharge_record_01198B:mblist:", mblist);
        return mblist;
    }

    // ########################################################################################
    public String pushp2pvideo(String[] info) throws IOException {
        String a;    //请求数据的链接
        // A-user-add action. The reply is returned unparsed for the caller to read.
        a = "memberB01198?mode=A-user-add&mode2=pushp2pvideo";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "pushp2pvideo:json:", json);
        return json;
    }

    public String removep2pvideo(String[] info) throws IOException {
        String a;    //请求数据的链接
        // A-user-delete action, the counterpart of pushp2pvideo on the same path.
        a = "memberB01198?mode=A-user-delete&mode2=removep2pvideo";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "removep2pvideo:json:", json);
        return json;
    }

    public String pushcmdmsg(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Another A-user-add on memberB01198, with the reply string passed straight back.
        a = "memberB01198?mode=A-user-add&mode2=pushcmdmsg";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "pushcmdmsg:json:", json);
        return json;
    }

    public String checkroominfo(String[] info) throws IOException {
        String a;    //请求数据的链接
        // Read-only A-user-search. The raw reply is returned for the caller to parse.
        a = "memberB01198?mode=A-user-search&mode2=checkroominfo";
        String json = okhttp.requestPostBySyn(a, info);
        LogDetect.send(LogDetect.DataType.specialType, "report_record_add:json:", json);
        return json;
    }
}
