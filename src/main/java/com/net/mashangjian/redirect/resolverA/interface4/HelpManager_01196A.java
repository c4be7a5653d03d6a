/*
 * Turns JSON array text from the server into lists of model objects, one method per list screen.
 * Every method follows the same path: log the raw text, parse it as a JSONArray, build one
 * User_01196 or Gift_01162 per element from a fixed set of keys, then log and return the list. Any
 * exception is caught and logged, such as text that is not an array or an element missing a
 * required key. The method then returns whatever elements were added before the failure, so a bad
 * first element gives an empty list. The parsing methods read and write no fields.
 */
package com.net.mashangjian.redirect.resolverA.interface4;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverA.getset.Gift_01162;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析接口返回的JSON数据
 */
public class HelpManager_01196A {


    /**
     * Static, so one value is shared by all instances of this class.
     */
    public static String user_id = null;

    //互相喜欢的用户--获取当前用户和别人互相喜欢的信息
    public ArrayList<User_01196> likeeachother(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "互相喜欢--HelpManager_01196_json:", json);
        // Built before the try block so that a list is returned even when parsing throws.
        ArrayList<User_01196> user_List = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws if an element is not an object, which ends the loop through
                // the catch below.
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                User_01196 article = new User_01196();
                // Only user_photo is read. getString throws JSONException when the key is absent,
                // so each element must carry it.
                article.setUser_photo(jsonArticle.getString("user_photo"));
                // Added only after its keys are read, so an element that throws never enters the
                // list.
                user_List.add(article);
            }
        } catch (Exception e) {
            // Catching Exception covers JSONException and runtime errors alike. The partial list
            // is still logged and returned after the catch.
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        // The output is logged even after a failure, so the pair of raw text and resulting list
        // shows where parsing stopped.
        LogDetect.send(LogDetect.DataType.specialType, "互相喜欢--HelpManager_01196_list： ", user_List);
        // Never returns null. An empty list means either an empty array or a failure on the first
        // element.
        return user_List;
    }

    //我喜欢谁----列出我喜欢的信息
    public ArrayList<User_01196> whoilike(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "我喜欢谁--HelpManager_01196_json:", json);
        // Same parsing as likeeachother: one user per element, holding only user_photo.
        ArrayList<User_01196> user_List = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            // Element order is kept, so the list follows the server's array order.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                User_01196 article = new User_01196();
                article.setUser_photo(jsonArticle.getString("user_photo"));
                user_List.add(article);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, "我喜欢谁--HelpManager_01196_list： ", user_List);
        return user_List;
    }

    //谁喜欢我----列出喜欢我的信息
    public ArrayList<User_01196> wholikesme(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "谁喜欢我--HelpManager_01196_json:", json);
        // Same parsing as likeeachother: one user per element, holding only user_photo.
        ArrayList<User_01196> user_List = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                User_01196 article = new User_01196();
                article.setUser_photo(jsonArticle.getString("user_photo"));
                user_List.add(article);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, "谁喜欢我--HelpManager_01196_list： ", user_List);
        return user_List;
    }

    //我的访客-----列出访问过我的信息
    public ArrayList<User_01196> wholookme(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "我的访客--HelpManager_01196_json:", json);
        // Same parsing as likeeachother: one user per element, holding only user_photo.
        ArrayList<User_01196> user_List = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                User_01196 article = new User_01196();
                article.setUser_photo(jsonArticle.getString("user_photo"));
                user_List.add(article);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, "我的访客--HelpManager_01196_list： ", user_List);
        return user_List;
    }


    //求聊查看女主播模块
    public ArrayList<User_01196> seek_chat(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "求聊 查在线女主播--HelpManager_01196_json:", json);
        ArrayList<User_01196> user_List = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                // Reads id, nickname and user_photo, and all three are required for each element.
                User_01196 article = new User_01196();
                article.setId(jsonArticle.getString("id"));
                article.setNickname(jsonArticle.getString("nickname"));
                article.setUser_photo(jsonArticle.getString("user_photo"));
                user_List.add(article);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, "我的关注--HelpManager_01196_list： ", user_List);
        return user_List;
    }

    //-------我的访客列表
    public ArrayList<User_01196> findall_visitor(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "我关注的用户--HelpManager_01196_json:", json);
        ArrayList<User_01196> user_List = new ArrayList<>();
        try {
            // Parses the same way as the other list methods; only the keys read below differ.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                User_01196 article = new User_01196();
                // target_id, user_photo and visitors_time are all required. The server key
                // visitors_time is stored through setTarget_access_time.
                article.setTarget_id(jsonArticle.getString("target_id"));
                article.setUser_photo(jsonArticle.getString("user_photo"));
                article.setTarget_access_time(jsonArticle.getString("visitors_time"));
                user_List.add(article);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, "我的关注--HelpManager_01196_list： ", user_List);
        return user_List;
    }

    //-------关注列表（带关注时间）
    public ArrayList<User_01196> findall_beiguanzhu(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "我关注的用户--HelpManager_01196_json:", json);
        ArrayList<User_01196> user_List = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                User_01196 article = new User_01196();
                // Like findall_visitor, but the time comes from target_follow_time and is stored
                // as the follow time.
                article.setTarget_id(jsonArticle.getString("target_id"));
                article.setUser_photo(jsonArticle.getString("user_photo"));
                article.setTarget_follow_time(jsonArticle.getString("target_follow_time"));
                user_List.add(article);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, "我的关注--HelpManager_01196_list： ", user_List);
        return user_List;
    }

    //------我要关注界面
    public ArrayList<User_01196> search_my_guanzhu(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "我关注的用户--HelpManager_01196_json:", json);
        ArrayList<User_01196> user_List = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                User_01196 article = new User_01196();
                // The id arrives here under v_id, not target_id, and is stored as the target id.
                // Gender is read here but not in search_togetherlike.
                article.setTarget_id(jsonArticle.getString("v_id"));
                article.setUser_photo(jsonArticle.getString("user_photo"));
                article.setNickname(jsonArticle.getString("nickname"));
                article.setGender(jsonArticle.getString("gender"));
                article.setAge(jsonArticle.getString("age"));
                article.setSignature(jsonArticle.getString("signature"));
                user_List.add(article);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, "我的关注--HelpManager_01196_list： ", user_List);
        return user_List;
    }

    //-----我共同喜欢的
    public ArrayList<User_01196> search_togetherlike(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "我关注的用户--HelpManager_01196_json:", json);
        ArrayList<User_01196> user_List = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                User_01196 article = new User_01196();
                // Reads the same profile keys as search_my_guanzhu except gender, and takes the id
                // from target_id.
                article.setTarget_id(jsonArticle.getString("target_id"));
                article.setUser_photo(jsonArticle.getString("user_photo"));
                article.setNickname(jsonArticle.getString("nickname"));
                article.setAge(jsonArticle.getString("age"));
                article.setSignature(jsonArticle.getString("signature"));
                user_List.add(article);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, "我的关注--HelpManager_01196_list： ", user_List);
        return user_List;
    }

    //--------查礼物方法
    public ArrayList<Gift_01162> gift_record(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "查礼物--HelpManager_01196_json:", json);
        ArrayList<Gift_01162> user_List = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonArticle = jsonArray.getJSONObject(i);
                Gift_01162 article = new Gift_01162();

                // gift_num is optional because has() guards it. An element without it leaves the
                // count unset instead of aborting the parse.
                if (jsonArticle.has("gift_num")) {//礼物数量
                    article.setGift_num(jsonArticle.getString("gift_num"));
                }
                // name, img, id and price are required. A missing one throws and stops the list at
                // the gifts parsed so far.
                article.setGift_name(jsonArticle.getString("name"));
                article.setGift_photo(jsonArticle.getString("img"));

                // Callers must read the total and the balance from element 0. Every later gift
                // leaves them unset even if its JSON carries them.
                if (i == 0) {//只从第一条数据读取金额和账户余额
                    if (jsonArticle.has("gift_amount"))
                        article.setGift_amount(jsonArticle.getString("gift_amount"));
                    if (jsonArticle.has("balance"))
                        article.setBalance(jsonArticle.getString("balance"));//账户余额
                }

                article.setGift_ID(jsonArticle.getString("id"));
                article.setGift_price(jsonArticle.getString("price"));
                // Every parsed gift starts unselected, and GridViewAdapter_01196 shows its
                // selection marker from this flag.
                article.setIsselect(false);

                // Added only after all required keys were read, so a gift that fails midway is
                // never in the list.
                user_List.add(article);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            e.printStackTrace();
        }
        LogDetect.send(LogDetect.DataType.specialType, "我的关注--HelpManager_01196_list： ", user_List);
        return user_List;
    }


}
