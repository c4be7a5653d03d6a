/*
 * Turns the server's JSON user replies into lists of User_01198 beans, each method setting only
 * the fields for the keys it reads. The login, phone lookup and name search replies go through
 * brief_users, which reads five keys, while the profile, balance and price methods each read their
 * own set. Every method hands the raw reply and then the finished list to LogDetect.send. The
 * class keeps no state, so calls need no order and one instance can serve many replies.
 */
package com.net.mashangjian.redirect.resolverA.interface4;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverA.getset.User_01198;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析01198接口返回的JSON数据. Each reply is a top-level JSON array of users; bad JSON or a
 * missing key ends the list at that element, and the list is never null.
 */
public class HelpManager_01198A {

    //微信登录(QQ登录也用它解析)
    public ArrayList<User_01198> weixinLogin(String json) {
        // A login reply that lacks any of id, user_id, nickname, gender or user_photo on one user
        // gives back only the users before it.
        return brief_users("登录--HelpManager_01198A", json);
    }

    //查看个人基本资料
    public ArrayList<User_01198> search_basic_personal_details(String json) {
        // The raw reply is passed on before parsing, so it is recorded even when the very first
        // element fails.
        LogDetect.send(LogDetect.DataType.specialType, "个人基本资料--HelpManager_01198A_json:", json);
        ArrayList<User_01198> user_List = new ArrayList<>();
        try {
            // Throws on any text that is not a JSON array, such as an object reply, and control
            // jumps to the catch with the list still empty.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                User_01198 article = new User_01198();
                // All sixteen keys go through getString, which throws on an absent key. For
                // example, with three users where the second lacks qq, the list comes back holding
                // only the first.
                article.setId(jsonArticle.getString("id"));
                article.setUser_id(jsonArticle.getString("user_id"));
                article.setNickname(jsonArticle.getString("nickname"));
                article.setGender(jsonArticle.getString("gender"));
                article.setAge(jsonArticle.getString("age"));
                article.setUser_photo(jsonArticle.getString("user_photo"));
                article.setPersonal_album(jsonArticle.getString("personal_album"));
                article.setSignature(jsonArticle.getString("signature"));
                article.setDistance(jsonArticle.getString("distance"));
                article.setPhone(jsonArticle.getString("phone"));
                article.setWechat(jsonArticle.getString("wechat"));
                article.setQq(jsonArticle.getString("qq"));
                article.setIs_public_contact(jsonArticle.getString("is_public_contact"));
                article.setVideochat_price(jsonArticle.getString("videochat_price"));
                article.setVoicechat_price(jsonArticle.getString("voicechat_price"));
                article.setWordchat_price(jsonArticle.getString("wordchat_price"));
                // Added only after every key was read, so a half-filled user never reaches the
                // list.
                user_List.add(article);
            }
        } catch (Exception e) {
            // The catch sits outside the loop, so one failure ends the parse instead of skipping
            // that element.
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, "个人基本资料--HelpManager_01198A_list： ", user_List);
        return user_List;
    }

    //查账户余额、在线状态与是否被对方拉黑
    public ArrayList<User_01198> search_balance_status(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "余额状态--HelpManager_01198A_json:", json);
        ArrayList<User_01198> user_List = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                User_01198 article = new User_01198();
                // Keys are read as balance, is_online, then constellation; if any is missing, this
                // element and every later one are left out.
                article.setBalance(jsonArticle.getString("balance"));
                article.setIs_online(jsonArticle.getString("is_online"));
                // The blacklist flag comes back under the key constellation.
                article.setConstellation(jsonArticle.getString("constellation"));
                user_List.add(article);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, "余额状态--HelpManager_01198A_list： ", user_List);
        return user_List;
    }

    //查看聊天价格信息
    public ArrayList<User_01198> search_chat_price_details(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "聊天价格--HelpManager_01198A_json:", json);
        ArrayList<User_01198> user_List = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                User_01198 article = new User_01198();
                // Only the three prices are set and no id, so these beans do not say whose prices
                // they are.
                article.setVideochat_price(jsonArticle.getString("videochat_price"));
                article.setVoicechat_price(jsonArticle.getString("voicechat_price"));
                article.setWordchat_price(jsonArticle.getString("wordchat_price"));
                user_List.add(article);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, "聊天价格--HelpManager_01198A_list： ", user_List);
        return user_List;
    }

    //通过手机号查看个人信息
    public ArrayList<User_01198> search_info_by_phone(String json) {
        return brief_users("手机号查人--HelpManager_01198A", json);
    }

    //名字查找
    public ArrayList<User_01198> select_names(String json) {
        return brief_users("名字查找--HelpManager_01198A", json);
    }

    //只取id、用户号、昵称、性别和头像的用户列表
    private ArrayList<User_01198> brief_users(String tag, String json) {
        // The tag passed by each public caller prefixes both log lines, keeping their logs apart.
        LogDetect.send(LogDetect.DataType.specialType, tag + "_json:", json);
        ArrayList<User_01198> user_List = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                User_01198 article = new User_01198();
                // If any of these five keys is missing, the list ends at this user; extra keys in
                // the reply are ignored.
                article.setId(jsonArticle.getString("id"));
                article.setUser_id(jsonArticle.getString("user_id"));
                article.setNickname(jsonArticle.getString("nickname"));
                article.setGender(jsonArticle.getString("gender"));
                article.setUser_photo(jsonArticle.getString("user_photo"));
                user_List.add(article);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, tag + "_list： ", user_List);
        return user_List;
    }
}
