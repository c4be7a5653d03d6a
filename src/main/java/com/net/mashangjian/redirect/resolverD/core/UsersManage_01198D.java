/*
 * Sends blocking HTTP POST requests to the memberD01198 endpoint, with the operation picked by the
 * mode and mode2 query values. Every method follows the same path: build the relative URL, post
 * the caller's params through OkHttp.requestPostBySyn, and log the raw JSON. The list methods then
 * pass that JSON to HelpManager_01198D, log the parsed list and return it. cash_withdrawal returns
 * the JSON string unparsed. The OkHttp and helper instances are created once per object and shared
 * by all five methods.
 */
package com.net.mashangjian.redirect.resolverD.core;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverD.getset.User_01198;
import com.net.mashangjian.redirect.resolverD.interface4.HelpManager_01198D;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01198D {
    /**
     * Set only in the constructor. Every call on this object reuses the same helper and client.
     */
    HelpManager_01198D helpmanager = null;
    OkHttp okhttp = null;

    public UsersManage_01198D() {
        LogDetect.send(LogDetect.DataType.specialType, "wode_01198: ", "UsersManage_01198A");
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01198D();
    }

    /**
     * Any IOException from the request reaches the caller unchanged, and in that case the parser
     * is never called. What the list holds for an empty or error reply depends on
     * HelpManager_01198D.
     */
    public ArrayList<User_01198> search_popularize(String[] params) throws IOException {
        // The URL is relative, so the client must supply the host. The read operations use mode
        // A-user-search.
        String url = "memberD01198?mode=A-user-search&mode2=search_popularize";
        String json = okhttp.requestPostBySyn(url, params);
        LogDetect.send(LogDetect.DataType.specialType, "search_popularize_01198:json:", json);
        ArrayList<User_01198> mblist = helpmanager.search_popularize(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_popularize_01198:mblist:", mblist);
        return mblist;
    }

    public ArrayList<User_01198> search_reward_details(String[] params) throws IOException {
        String url = "memberD01198?mode=A-user-search&mode2=search_reward_details";
        String json = okhttp.requestPostBySyn(url, params);
        LogDetect.send(LogDetect.DataType.specialType, "search_reward_details_01198:json:", json);
        ArrayList<User_01198> mblist = helpmanager.search_reward_details(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_reward_details_01198:mblist:", mblist);
        return mblist;
    }

    /**
     * Follows the same request, parse and log steps as the other search methods, with only mode2
     * and the parser method changed.
     */
    public ArrayList<User_01198> search_withdrawal_record(String[] params) throws IOException {
        String url = "memberD01198?mode=A-user-search&mode2=search_withdrawal_record";
        String json = okhttp.requestPostBySyn(url, params);
        LogDetect.send(LogDetect.DataType.specialType, "search_withdrawal_record_01198:json:", json);
        ArrayList<User_01198> mblist = helpmanager.search_withdrawal_record(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_withdrawal_record_01198:mblist:", mblist);
        return mblist;
    }

    /**
     * No parsing happens here, so the caller must read the raw reply to tell success from refusal.
     */
    public String cash_withdrawal(String[] params) throws IOException {
        // Unlike the search calls, this one uses mode A-user-add.
        String url = "memberD01198?mode=A-user-add&mode2=cash_withdrawal";
        String json = okhttp.requestPostBySyn(url, params);
        LogDetect.send(LogDetect.DataType.specialType, "cash_withdrawal_01198:json:", json);
        return json;
    }

    /**
     * The mode2 value must match the parser method below, or the reply is read with the wrong
     * field layout.
     */
    public ArrayList<User_01198> search_invited(String[] params) throws IOException {
        String url = "memberD01198?mode=A-user-search&mode2=search_invited";
        String json = okhttp.requestPostBySyn(url, params);
        LogDetect.send(LogDetect.DataType.specialType, "search_invited_01198:json:", json);
        ArrayList<User_01198> mblist = helpmanager.search_invited(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_invited_01198:mblist:", mblist);
        return mblist;
    }

}
