/*
 * Sends a set of user-relation and gift requests to the server and turns the replies into lists of
 * User_01196 or Gift_01162. Each public method follows the same path: it builds a relative path
 * with query parameters, passes it and the caller's mvString array to okhttp.requestPostBySyn,
 * logs the raw reply, and then either returns that string or gives it to the matching helpmanager
 * method for parsing. Both collaborators are created once in the constructor and shared by every
 * call, so a new instance is needed before any method can run. No method keeps any other state
 * between calls.
 */
package com.net.mashangjian.redirect.resolverA.core;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverA.getset.Gift_01162;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;
import com.net.mashangjian.redirect.resolverA.interface4.HelpManager_01196A;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01196 {
    /**
     * Turns raw reply strings into typed lists. Each list-returning method calls the parser that
     * matches its endpoint. It stays null until the constructor runs, so every method depends on
     * the constructor having completed.
     */
    HelpManager_01196A helpmanager = null;//数据处理
    OkHttp okhttp = null;

    public UsersManage_01196() {
        LogDetect.send(LogDetect.DataType.specialType, "wode_01196: ", "UsersManage_01196");
        // Both collaborators are created here and never replaced. An instance reused across calls
        // therefore shares one OkHttp object.
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01196A();
    }


    //互相喜欢的人
    public ArrayList<User_01196> likeeachother(String[] mvString) throws IOException {
        // Each url is a relative path plus a mode and a model parameter, and that pair picks the
        // server operation. Here it is A-user-search with likeeachother, and no host appears in
        // this class.
        String url = "member196?mode=A-user-search&model=likeeachother";
        //begin to get json
        String json;
        // The mvString array is passed on unchanged. This class sets no length, order or null rule
        // on it, so those rules come from requestPostBySyn and the server.
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串
        //download finished
        LogDetect.send(LogDetect.DataType.specialType, "likeeachother:json:", json);
        // The reply is parsed with no null or empty check, so whatever requestPostBySyn returned
        // reaches the parser as it is.
        ArrayList<User_01196> mvlist = helpmanager.likeeachother(json);
        LogDetect.send(LogDetect.DataType.specialType, "likeeachother:mblist:", mvlist);
        return mvlist;
    }

    //我喜欢的人
    public ArrayList<User_01196> whoilike(String[] mvString) throws IOException {
        String url = "member196?mode=A-user-search&model=whoilike";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串
        //download finished
        LogDetect.send(LogDetect.DataType.specialType, "whoilike:json:", json);
        ArrayList<User_01196> mvlist = helpmanager.whoilike(json);
        LogDetect.send(LogDetect.DataType.specialType, "whoilike:mblist:", mvlist);
        return mvlist;
    }

    //喜欢我的人
    public ArrayList<User_01196> search_likeme(String[] mvString) throws IOException {
        // The server model is wholikesme even though the method is named search_likeme. Search for
        // that string, not the method name, when tracing this call on the server side.
        String url = "member196?mode=A-user-search&model=wholikesme";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串
        //download finished
        LogDetect.send(LogDetect.DataType.specialType, "wholikesme:json:", json);
        ArrayList<User_01196> mvlist = helpmanager.wholikesme(json);
        LogDetect.send(LogDetect.DataType.specialType, "wholikesme:mblist:", mvlist);
        return mvlist;
    }

    //查看我的访客
    public ArrayList<User_01196> search_visitor(String[] mvString) throws IOException {
        // The model wholookme is parsed by helpmanager.wholookme. findall_visitor below uses a
        // separate model and parser.
        String url = "member196?mode=A-user-search&model=wholookme";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串
        //download finished
        LogDetect.send(LogDetect.DataType.specialType, "search_visitor:json:", json);
        ArrayList<User_01196> mvlist = helpmanager.wholookme(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_visitor:mblist:", mvlist);
        return mvlist;
    }


    //is_rob_chat
    public String rob_chat(String[] mvString) {
        // Unlike the search calls, this one uses mode A-user-mod. The raw reply is returned
        // unparsed, and the caller must read the result out of the string.
        String url = "member196?mode=A-user-mod&model=is_rob_chat";

        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01196是否已经在1对1: ", url + mvString);

        // This call sits in a method with no throws clause, which shows that requestPostBySyn
        // throws no checked IOException. In the list methods, a checked IOException can come only
        // from the helpmanager parse.
        String json = okhttp.requestPostBySyn(url, mvString);

        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01196是否已经在1对1json: ", json);

        return json;
    }

    //is_one_on_one
    public String isone_on_one(String[] mvString) {
        // Same shape as rob_chat, but with mode A-user-search and model isone_on_one. The string
        // reply is returned unparsed.
        String url = "member196?mode=A-user-search&model=isone_on_one";

        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01196是否已经在1对1: ", url + mvString);

        String json = okhttp.requestPostBySyn(url, mvString);

        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01196是否已经在1对1json: ", json);

        return json;
    }


    //sub_msg
    public String sub_msg(String[] mvString) throws IOException {
        // This endpoint uses the key mode1 rather than model, so the key names must be copied
        // exactly as written when new urls are added.
        String url = "member196?mode=A-user-add&mode1=identity_approve";
        //begin to get json
        String json;

        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串
        //download finished
        LogDetect.send(LogDetect.DataType.specialType, "sub_msg01196:json:", json);

        return json;
    }


    //视频聊天搜索
    public ArrayList<User_01196> seek_chat(String[] mvString) throws IOException {
        // The log tags here reuse the search_my_guanzhu labels, so to tell these lines apart from
        // the real search_my_guanzhu call, go by the logged reply, not the tag.
        String url = "member196?mode=A-user-search&model=seek_chat";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "search_my_guanzhu:json:", json);
        ArrayList<User_01196> mblist = helpmanager.seek_chat(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_my_guanzhu:mblist:", mblist);

        return mblist;

    }

    //得到所有访问过我的人
    public ArrayList<User_01196> findall_visitor(String[] mvString) throws IOException {
        // findall_visitor and search_visitor hit different models, findall_visitor and wholookme,
        // and each has its own parser.
        String url = "member196?mode=A-user-search&model=findall_visitor";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "search_my_guanzhu:json:", json);
        ArrayList<User_01196> mvlist = helpmanager.findall_visitor(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_my_guanzhu:mblist:", mvlist);

        return mvlist;

    }


    //得到所有被我关注的数据
    public ArrayList<User_01196> findall_beiguanzhu(String[] mvString) throws IOException {
        // findall_beiguanzhu is parsed by the helpmanager method of the same name and returns a
        // User_01196 list.
        String url = "member196?mode=A-user-search&model=findall_beiguanzhu";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "search_my_guanzhu:json:", json);
        ArrayList<User_01196> mblist = helpmanager.findall_beiguanzhu(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_my_guanzhu:mblist:", mblist);

        return mblist;


    }


    //得到我关注的人
    public ArrayList<User_01196> search_my_guanzhu(String[] mvString) throws IOException {
        // The method is named search_my_guanzhu, but the model sent is findall_guanzhu.
        String url = "member196?mode=A-user-search&model=findall_guanzhu";
        //begin to get json
        String json;

        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串
        //download finished

        LogDetect.send(LogDetect.DataType.specialType, "search_my_guanzhu:json:", json);
        ArrayList<User_01196> mblist = helpmanager.search_my_guanzhu(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_my_guanzhu:mblist:", mblist);

        return mblist;

    }

    //得到共同关注的人
    public ArrayList<User_01196> search_togetherlike(String[] mvString) throws IOException {
        // The model findall_together_guanzhu is parsed by helpmanager.search_togetherlike.
        String url = "member196?mode=A-user-search&model=findall_together_guanzhu";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串
        //download finished

        LogDetect.send(LogDetect.DataType.specialType, "search_my_guanzhu:json:", json);
        ArrayList<User_01196> mblist = helpmanager.search_togetherlike(json);
        LogDetect.send(LogDetect.DataType.specialType, "search_my_guanzhu:mblist:", mblist);

        return mblist;

    }


    //礼物相关 --------------------------------

    //获得礼物记录
    public ArrayList<Gift_01162> gift_record(String[] mvString) throws IOException {
        // The gift calls post to the gift_dealings path instead of member196. They still go
        // through the same okhttp instance and produce Gift_01162 lists.
        String url = "gift_dealings?mode=A-user-search&model=gift_record";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "gift_record:json:", json);
        ArrayList<Gift_01162> mblist = helpmanager.gift_record(json);
        LogDetect.send(LogDetect.DataType.specialType, "gift_record:mblist:", mblist);

        return mblist;

    }

    //请求礼物                                   ask_gift
    public String ask_gift(String[] mvString) throws IOException {
        // This uses mode A-user-add and returns the reply unparsed. give_gift differs only in its
        // model.
        String url = "gift_dealings?mode=A-user-add&model=ask_gift";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "ask_gift:json:", json);

        return json;
    }

    //给别人礼物                                give_gift
    public String give_gift(String[] mvString) throws IOException {
        String url = "gift_dealings?mode=A-user-add&model=give_gift";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "give_gift:json:", json);

        return json;
    }

    //收别人礼物                                  reward_gift
    public ArrayList<Gift_01162> reward_gift(String[] mvString) throws IOException {
        String url = "gift_dealings?mode=A-user-search&model=reward_gift";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "reward_gift:json:", json);
        // reward_gift reuses the gift_record parser, so its reply must have the same layout as
        // gift_record's. Any change to helpmanager.gift_record affects both methods.
        ArrayList<Gift_01162> mblist = helpmanager.gift_record(json);
        LogDetect.send(LogDetect.DataType.specialType, "reward_gift:mblist:", mblist);

        return mblist;

    }

    //查询礼物数量
    public String gift_count(String[] mvString) {
        // Like rob_chat and isone_on_one, this method declares no IOException. Its caller receives
        // the raw count reply as a string.
        String url = "gift_dealings?mode=A-user-search&model=gift_count";
        //begin to get json
        String json;
        json = okhttp.requestPostBySyn(url, mvString);              //获得json 原始字符串

        LogDetect.send(LogDetect.DataType.specialType, "gift_count:json:", json);

        return json;

    }


}
