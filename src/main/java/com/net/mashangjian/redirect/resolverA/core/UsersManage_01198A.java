/*
 * Sends login, profile, follow, registration and call-billing requests to the server, and parses
 * some of the replies into User_01198 lists through HelpManager_01198A. Each method builds a
 * relative path with its query parameters and sends it with the caller's mvString through the
 * shared okhttp instance. It logs the reply, then returns either the raw string or the parsed
 * list. The constructor creates both collaborators once, and every method depends on them.
 * Different endpoints spell their parameter keys differently (mode0/mode1, mode/mode2, mode/model,
 * mode/mode0), so each url has to be copied exactly as written.
 */
package com.net.mashangjian.redirect.resolverA.core;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverA.getset.User_01198;
import com.net.mashangjian.redirect.resolverA.interface4.HelpManager_01198A;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01198A {
    /**
     * Parser for the list-returning calls. It is assigned only in the constructor and is shared by
     * every method of the instance.
     */
    HelpManager_01198A helpmanager = null;//数据处理
    OkHttp okhttp = null;

    public UsersManage_01198A() {
        LogDetect.send(LogDetect.DataType.specialType, "wode_01198: ", "UsersManage_01198A");
        // Both collaborators are built here and never replaced, so every call on this instance
        // goes through the same OkHttp and HelpManager_01198A objects.
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01198A();
    }

    //weixinLogin_01198
    public ArrayList<User_01198> weixinLogin(String[] mvString) throws IOException {
        // The login endpoints sit under member01165 and use the keys mode0/mode1, unlike the
        // member01198 profile calls below, which use mode/mode2.
        String url = "member01165?mode0=A-user-add&mode1=wx_login";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "search_basic_personal_details_01198:json:", json);
        // The reply is parsed into a list without a null or empty check. Handling an empty or
        // failed reply is left to helpmanager.weixinLogin.
        ArrayList<User_01198> mblist = helpmanager.weixinLogin(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_basic_personal_details_01198:mblist:", mblist);

        return mblist;

    }

    //qqLogin_01198，结果与微信登录同样解析
    public ArrayList<User_01198> qqLogin(String[] mvString) throws IOException {
        String url = "member01165?mode0=A-user-add&mode1=qq_login";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "search_basic_personal_details_01198:json:", json);
        // Because both login methods share helpmanager.weixinLogin, any change to that parser must
        // still handle the qq_login reply.
        ArrayList<User_01198> mblist = helpmanager.weixinLogin(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_basic_personal_details_01198:mblist:", mblist);

        return mblist;

    }

    //查看个人基本资料
    public ArrayList<User_01198> search_basic_personal_details(String[] mvString) throws IOException {
        // search_basic_personal_details is parsed by the helpmanager method of the same name and
        // returns a User_01198 list.
        String url = "member01198?mode=A-user-search&mode2=search_basic_personal_details";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "search_basic_personal_details_01198:json:", json);
        ArrayList<User_01198> mblist = helpmanager.search_basic_personal_details(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_basic_personal_details_01198:mblist:", mblist);

        return mblist;

    }

    //查账户余额状态
    public ArrayList<User_01198> search_balance_status(String[] mvString) throws IOException {
        // Balance status comes back as a parsed User_01198 list, not a number, so callers read the
        // balance fields from the list entries.
        String url = "member01198?mode=A-user-search&mode2=search_balance_status";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "search_balance_status_01198:json:", json);
        ArrayList<User_01198> mblist = helpmanager.search_balance_status(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_balance_status_01198:mblist:", mblist);

        return mblist;

    }

    //查看聊天价格信息
    public ArrayList<User_01198> search_chat_price_details(String[] mvString) throws IOException {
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
        // Only the raw reply string is returned. The caller must decide from its contents whether
        // the follow exists.
        String url = "member01198?mode=A-user-search&mode2=search_is_attention";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "search_is_attention_01198:json:", json);


        return json;

    }

    //添加关注
    public String add_attention(String[] mvString) throws IOException {
        // Adding and cancelling a follow post to the member196 path with model add_guanzhu or
        // quxiao_guanzhu, not to member01198. The mode is A-user-search even for these changes.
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
        // The message list is returned as the raw string, not parsed here, so callers parse it
        // themselves.
        String url = "member01198?mode=A-user-search&mode2=get_message_info";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "get_message_info_01198:json:", json);

        return json;

    }

    //通过手机号查看个人信息
    public ArrayList<User_01198> search_info_by_phone(String[] mvString) throws IOException {
        // Parsed by helpmanager.search_info_by_phone. The phone value must already be inside
        // mvString, because this method adds nothing to the request.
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
        // Registration uses mode A-user-add, and the raw reply is returned. Success or failure has
        // to be read from that string by the caller.
        String url = "member01198?mode=A-user-add&mode2=user_register";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "user_register_01198:json:", json);


        return json;
    }

    //我的访客
    public String my_visitor(String[] mvString) throws IOException {
        // Posts to member196 with model fangke and returns the raw string. This differs from
        // UsersManage_01196's visitor calls, which parse their replies into lists.
        String url = "member196?mode=A-user-search&model=fangke";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "my_visitor_01198:json:", json);


        return json;
    }

    //通话时议 扣费
    public String Deductions(String[] mvString) throws IOException {
        // The deduction and the income record are two separate requests under mB01201. This class
        // does not link them, so any pairing or ordering of the two is left to the caller.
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
        // This uses the memberB01198 path with mode A-user-mod, and the raw reply is returned for
        // the caller to read.
        String url = "memberB01198?mode=A-user-mod&mode2=updateConversationStatus";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "updateConversationStatus_01198:json:", json);


        return json;
    }

    //select_names
    public ArrayList<User_01198> select_names(String[] mvString) throws IOException {
        // The url model is select_name in the singular, while the method and parser are named
        // select_names.
        String url = "member01198?mode=A-user-search&mode2=select_name";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "select_names_01198:json:", json);

        ArrayList<User_01198> mblist = helpmanager.select_names(json);

        LogDetect.send(LogDetect.DataType.specialType, "select_names_01198:mblist:", mblist);

        return mblist;

    }

    //nickname_is_exit
    public String nickname_is_exit(String[] mvString) throws IOException {
        // Returns the raw reply for the nickname check. Callers must read the outcome from the
        // string.
        String url = "member01198?mode=A-user-search&mode2=nickname_is_exit";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "nickname_is_exit_01198:json:", json);

        return json;

    }


}
