/*
 * Wraps four server calls about missed calls. Each method posts the caller's parameter array to a
 * fixed relative query URL through one shared OkHttp instance and logs the reply. Only miss_call
 * hands the reply to HelpManager_01198C to build a list of User_01198C. The other three return the
 * reply string unchanged, and callers must handle the declared IOException.
 */
package com.net.mashangjian.redirect.resolverC.core;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.User_01198C;
import com.net.mashangjian.redirect.resolverC.interface4.HelpManager_01198C;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01198C {
    HelpManager_01198C helpmanager = null;
    OkHttp okhttp = null;

    /**
     * Builds the client and the parser that every method dereferences; both are package-private
     * fields set only here, so all calls on one instance share them.
     */
    public UsersManage_01198C() {
        LogDetect.send(LogDetect.DataType.specialType, "wode_01198: ", "UsersManage_01198C");
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01198C();

    }

    /**
     * 未接来电
     */
    public ArrayList<User_01198C> miss_call(String[] mima) throws IOException {
        String json = "";
        String url = "memberC98?mode=A-user-search&mode2=miss_call";
        // The reply is logged before parsing, so the raw text is recorded whatever the parser
        // later returns.
        json = okhttp.requestPostBySyn(url, mima);
        LogDetect.send(LogDetect.DataType.specialType, "miss_call_01198:json:", json);
        ArrayList<User_01198C> mblist = helpmanager.miss_call(json);
        LogDetect.send(LogDetect.DataType.specialType, "miss_call_01198:mblist:", mblist);
        return mblist;
    }
    /**
     * 未接来电-总的来电数目
     */
    public String miss_call_num(String[] mima) throws IOException {
        String json = "";
        String url = "memberC98?mode=A-user-search&mode2=miss_call_num";
        json = okhttp.requestPostBySyn(url, mima);
        LogDetect.send(LogDetect.DataType.specialType, "miss_call_num_01198:json:", json);
        return json;
    }
    /**
     * 记录总来电数目
     */
    public String mod_miss_call(String[] mima) throws IOException {
        String json = "";
        // Differs from the two search calls only in its query string, which uses mode A-user-mod,
        // and the reply comes back unparsed.
        String url = "memberC98?mode=A-user-mod&mode2=mod_miss_call";
        json = okhttp.requestPostBySyn(url, mima);
        LogDetect.send(LogDetect.DataType.specialType, "mod_miss_call_01198:json:", json);
        return json;
    }
    /**
     * 删除来电记录
     */
    public String delete_call_record(String[] mima) throws IOException {
        String json = "";
        String url = "memberC98?mode=A-user-mod&mode2=delete_call_record";
        json = okhttp.requestPostBySyn(url, mima);
        LogDetect.send(LogDetect.DataType.specialType, "delete_call_record_01198:json:", json);
        return json;
    }

}
