/*
 * Synchronous client for the "memberC01182" server path, covering user lookup, nearby people,
 * carousel, activities, quick chat, invite rewards, VIP status, connect-time refresh and
 * greetings. Each method posts params to a path made from mode0 and mode1. The JSON is turned into
 * a list of Member_01182 or into a Page by HelpManager_01182, or it is returned raw. Queries use
 * mode0 A-user-search, while refresh_time and sayhi use A-user-mod and return the server's JSON
 * unparsed.
 */
package com.net.mashangjian.redirect.resolverC.core;

import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.net.mashangjian.redirect.resolverC.getset.Page;
import com.net.mashangjian.redirect.resolverC.interface4.HelpManager_01182;

import java.util.ArrayList;

/**
 * Both collaborators are built once in the constructor and reused by every request from this
 * instance.
 */
public class UsersManage_01182 {
    HelpManager_01182 helpmanager = null;
    OkHttp okhttp = null;
    public UsersManage_01182() {
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01182();
    }

    /**
     * 用户信息查询
     * @param params
     * @return
     */
    public ArrayList<Member_01182> search_user(String[] params) {
        // The first five methods log nothing, so failures in them are not visible in the LogDetect
        // output.
        String sefujin = "memberC01182?mode0=A-user-search&mode1="+"search_user";//得到地址
        String json=okhttp.requestPostBySyn(sefujin,params);
        ArrayList<Member_01182> mblist = helpmanager.search_user(json);
        return mblist;
    }
    /**
     * 附近的人获取
     * @param params
     * @return
     */
    public Page sefujin(String[] params) {
        // The paged lists (sefujin, seactive, kuailiao) return a Page from the helper instead of
        // an ArrayList.
        String sefujin = "memberC01182?mode0=A-user-search&mode1="+"sefujin";//得到地址
        String json=okhttp.requestPostBySyn(sefujin,params);
        Page page=helpmanager.sefujin(json);
        return page;
    }

    /**
     * 轮播
     * @param params
     * @return
     */
    public ArrayList<Member_01182> seCarousel(String[] params) {
        // Carousel entries are parsed as Member_01182 rows.
        String sefujin = "memberC01182?mode0=A-user-search&mode1="+"seCarousel";//得到地址
        String json=okhttp.requestPostBySyn(sefujin,params);
        ArrayList<Member_01182> mblist=helpmanager.seCarousel(json);
        return mblist;
    }

    /**
     * 活动
     * @param params
     * @return
     */
    public Page seactive(String[] params) {
        // Same paged flow as sefujin, with mode1 seactive.
        String sefujin = "memberC01182?mode0=A-user-search&mode1="+"seactive";//得到地址
        String json=okhttp.requestPostBySyn(sefujin,params);
        Page page=helpmanager.seactive(json);
        return page;
    }

    /**
     * 快聊
     * @param params
     * @return
     */
    public Page kuailiao(String[] params) {
        // Same paged flow again, with mode1 kuailiao and the kuailiao parser.
        String sefujin = "memberC01182?mode0=A-user-search&mode1="+"kuailiao";//得到地址
        String json=okhttp.requestPostBySyn(sefujin,params);
        Page page=helpmanager.kuailiao(json);
        return page;
    }

    /**
     * 查询我邀请他人获得的爱豆
     * @param params
     * @return
     */
    public ArrayList<Member_01182> myaidou(String[] params) {
        // From here on, each request is logged together with its path and reply.
        String sefujin = "memberC01182?mode0=A-user-search&mode1="+"myaidou";//得到地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--", sefujin);
        String json=okhttp.requestPostBySyn(sefujin,params);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182-sefujin-json:--", json);
        ArrayList<Member_01182> mlist=helpmanager.myaidou(json);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--mlist:--", mlist);
        return mlist;
    }

    /**
     * vip状态查询
     * @param params
     * @return
     */
    public ArrayList<Member_01182> vipstatus(String[] params) {
        String sefujin = "memberC01182?mode0=A-user-search&mode1="+"vipstatus";//得到地址
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--sefujin:--", sefujin);
        String json=okhttp.requestPostBySyn(sefujin,params);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182-sefujin-json:--", json);
        ArrayList<Member_01182> mlist=helpmanager.vipstatus(json);
        // The label says page, but the logged value is the parsed list.
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--page:--", mlist);
        return mlist;
    }

    /*
     * 刷新接通时间
     */

    public String refresh_time(String[] params) {
        // mode0 A-user-mod marks this as a write, and the reply is handed back raw.
        String a = "memberC01182?mode0=A-user-mod&mode1="+"refresh_time";
        LogDetect.send(LogDetect.DataType.specialType, "--refresh_time--a:--", a);
        String json=okhttp.requestPostBySyn(a,params);
        LogDetect.send(LogDetect.DataType.specialType, "--refresh_time--json:--", json);
        return json;
    }

    /*
     * 更改状态查询地址
     */
    public String sayhi(String[] params) {
        String a = "memberC01182?mode0=A-user-mod&mode1="+"sayhi";
        // sayhi logs under the refresh_time labels, so its entries cannot be told apart from
        // refresh_time's by tag alone.
        LogDetect.send(LogDetect.DataType.specialType, "--refresh_time--a:--", a);
        String json=okhttp.requestPostBySyn(a,params);
        LogDetect.send(LogDetect.DataType.specialType, "--refresh_time--json:--", json);
        return json;
    }


}
