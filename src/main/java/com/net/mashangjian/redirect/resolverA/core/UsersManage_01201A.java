/*
 * Sends profile, follow, registration, call-billing, balance and cost requests to the server. It
 * uses the same relative urls and User_01198 result type as UsersManage_01198A, but parses through
 * HelpManager_01201A. Each method posts the caller's mvString to its url through the shared okhttp
 * instance, logs the reply, and then returns either the raw string or a list parsed by
 * helpmanager. Both collaborators are created in the constructor and shared by every call. Only
 * myaidou and look_cost_search use endpoints that UsersManage_01198A does not also call.
 */
package com.net.mashangjian.redirect.resolverA.core;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverA.getset.User_01198;
import com.net.mashangjian.redirect.resolverA.interface4.HelpManager_01201A;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01201A {
    /**
     * Typed as HelpManager_01201A, so the profile, price and phone lookups here parse with that
     * class, even though their urls match those in UsersManage_01198A.
     */
    HelpManager_01201A helpmanager = null;//数据处理
    OkHttp okhttp = null;

    public UsersManage_01201A() {
        // The log label names UsersManage_01198A, so log lines from the two classes cannot be told
        // apart by this tag.
        LogDetect.send(LogDetect.DataType.specialType, "wode_01198: ", "UsersManage_01198A");
        okhttp = new OkHttp();
        // Created once, like okhttp. Every method relies on both objects existing, so they must
        // stay assigned before any request is made.
        helpmanager = new HelpManager_01201A();
    }

    //查看个人基本资料
    public ArrayList<User_01198> search_basic_personal_details(String[] mvString) throws IOException {
        // Same url as UsersManage_01198A.search_basic_personal_details. Only the parser differs,
        // and the result is still a User_01198 list.
        String url = "member01198?mode=A-user-search&mode2=search_basic_personal_details";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "search_basic_personal_details_01198:json:", json);
        ArrayList<User_01198> mblist = helpmanager.search_basic_personal_details(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_basic_personal_details_01198:mblist:", mblist);

        return mblist;

    }

    //查看聊天价格信息
    public ArrayList<User_01198> search_chat_price_details(String[] mvString) throws IOException {
        // Parsed by HelpManager_01201A.search_chat_price_details into a User_01198 list, with no
        // null or empty check on the reply.
        String url = "member01198?mode=A-user-search&mode2=search_chat_price_details";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "search_chat_price_details_01198:json:", json);
        ArrayList<User_01198> mblist = helpmanager.search_chat_price_details(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_chat_price_details_01198:mblist:", mblist);

        return mblist;

    }

    //查看是否关注
    public String search_is_attention(String[] mvString) throws IOException {
        // The raw reply is returned without parsing. The caller must read the follow state from
        // it.
        String url = "member01198?mode=A-user-search&mode2=search_is_attention";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "search_is_attention_01198:json:", json);


        return json;

    }

    //添加关注
    public String add_attention(String[] mvString) throws IOException {
        // Follow changes go to the member196 path with mode A-user-search and model add_guanzhu or
        // quxiao_guanzhu, the same urls as in UsersManage_01198A.
        String url = "member196?mode=A-user-search&model=add_guanzhu";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "add_attention_01198:json:", json);


        return json;
    }

    //取消关注
    public String cancel_attention(String[] mvString) throws IOException {
        String url = "member196?mode=A-user-search&model=quxiao_guanzhu";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "cancel_attention_01198:json:", json);


        return json;
    }


    //查看私信列表
    public String get_message_info(String[] mvString) throws IOException {
        // The message list is returned as a raw string, so the caller parses it.
        String url = "member01198?mode=A-user-search&mode2=get_message_info";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "get_message_info_01198:json:", json);

        return json;

    }

    //通过手机号查看个人信息
    public ArrayList<User_01198> search_info_by_phone(String[] mvString) throws IOException {
        // The phone lookup is parsed by HelpManager_01201A. Whatever identifies the phone must
        // already be in mvString.
        String url = "member01198?mode=A-user-search&mode2=search_info_by_phone";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "search_info_by_phone_01198:json:", json);
        ArrayList<User_01198> mblist = helpmanager.search_info_by_phone(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_info_by_phone_01198:mblist:", mblist);

        return mblist;

    }

    //用户注册
    public String user_register(String[] mvString) throws IOException {
        // Registration uses mode A-user-add, and the raw reply is returned for the caller to
        // check.
        String url = "member01198?mode=A-user-add&mode2=user_register";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "user_register_01198:json:", json);


        return json;
    }

    //我的访客
    public String my_visitor(String[] mvString) throws IOException {
        // Uses member196 with model fangke and returns the raw string.
        String url = "member196?mode=A-user-search&model=fangke";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "my_visitor_01198:json:", json);


        return json;
    }

    //通话时议 扣费
    public String Deductions(String[] mvString) throws IOException {
        // Deductions and AddIncomePay are separate requests under mB01201. Nothing here ties them
        // together, so the caller decides whether and when both are sent.
        String url = "mB01201?mode=A-user-mod&mode0=video_to_one_pay";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "Deductions_01198:json:", json);


        return json;
    }


    //通话时议 写入收入记录
    public String AddIncomePay(String[] mvString) throws IOException {
        // Same path as Deductions, but with mode A-user-add and mode0 video_to_one_pay_add. The
        // raw reply is returned.
        String url = "mB01201?mode=A-user-add&mode0=video_to_one_pay_add";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "AddIncomePay_01198:json:", json);


        return json;
    }


    //更新通话状态
    public String updateConversationStatus(String[] mvString) throws IOException {
        // This uses the memberB01198 path with mode A-user-mod, and the string reply is returned
        // unparsed.
        String url = "memberB01198?mode=A-user-mod&mode2=updateConversationStatus";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "updateConversationStatus_01198:json:", json);


        return json;
    }

    //我的艾豆
    public ArrayList<User_01198> myaidou(String[] mvString) throws IOException {
        // This uses the memberC01182 path and key mode2. The reply is parsed into a User_01198
        // list by helpmanager.myaidou.
        String url = "memberC01182?mode=A-user-search&mode2=myaidou";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "myaidou:json:", json);
        ArrayList<User_01198> mblist = helpmanager.myaidou(json);
        LogDetect.send(LogDetect.DataType.specialType, "myaidou:mblist:", mblist);

        return mblist;

    }


    //look_cost_search                   观看扣费
    public ArrayList<User_01198> look_cost_search(String[] mvString) throws IOException {
        // The mA01201 path uses the keys mode0/mode1 rather than mode/mode2, so the key spelling
        // must match exactly for the server to find the operation.
        String url = "mA01201?mode0=A-user-search&mode1=look_cost_search";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "look_cost_search:json:", json);

        // The reply goes to helpmanager.look_cost_search without a null or empty check, and the
        // parsed list is logged and returned as it is.
        ArrayList<User_01198> mblist = helpmanager.look_cost_search(json);

        LogDetect.send(LogDetect.DataType.specialType, "look_cost_search:mblist:", mblist);

        return mblist;

    }


}
