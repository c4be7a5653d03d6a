package com.net.mashangjian.model;

import com.net.mashangjian.redirect.resolverB.openfire.im.IMManager;

/**
 * The signed-in user's session, held for the whole process, and the address of the backend.
 * userid 0 means nobody is signed in. url defaults to this machine; a test or the start points
 * it at the running server.
 */
public class UserManage {
    public static String url = "http://127.0.0.1:8080";

    public static int userid;
    public static String phone;
    public static String gender;
    public static String nickname;
    public static String headpic;
    public static String vip;
    public static String iszhubo;
    public static String ispaymember;
    public static String isrealname;
    public static String invite_num;
    public static String yqcode = "";
    public static String channelcode;
    public static IMManager imManager;

    public static double lontitude;
    public static double latitude;
    public static String province;
    public static String city;
    public static String district;
    public static String Street;
    public static String addrStr;
}
