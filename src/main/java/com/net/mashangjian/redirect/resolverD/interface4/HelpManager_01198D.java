/*
 * Four public methods differ only in the tag they log. Each hands the reply to users, which maps
 * every array element to a User_01198 by reading fourteen keys through text, so one record type
 * serves replies that fill different subsets of fields.
 */
package com.net.mashangjian.redirect.resolverD.interface4;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverD.getset.User_01198;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parses the memberD01198 replies (promotion, rewards, withdrawals, invited users): each is a
 * JSON array of records whose keys fill the User_01198 fields of the same name; a key a reply
 * leaves out stays null. Bad JSON gives the records read so far; the list is never null.
 */
public class HelpManager_01198D {

    //推广信息
    public ArrayList<User_01198> search_popularize(String json) {
        return users("search_popularize", json);
    }

    //奖励明细
    public ArrayList<User_01198> search_reward_details(String json) {
        return users("search_reward_details", json);
    }

    //提现记录
    public ArrayList<User_01198> search_withdrawal_record(String json) {
        return users("search_withdrawal_record", json);
    }

    //邀请的人
    public ArrayList<User_01198> search_invited(String json) {
        return users("search_invited", json);
    }

    /**
     * tag names the caller in both log lines, so the logs show which reply was parsed.
     */
    private ArrayList<User_01198> users(String tag, String json) {
        LogDetect.send(LogDetect.DataType.specialType, tag + "--HelpManager_01198D_json:", json);
        ArrayList<User_01198> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // An element that is not an object throws, ending the loop; records already added
                // are kept.
                JSONObject item = array.getJSONObject(i);
                User_01198 user = new User_01198();
                // Every key is read for every reply; those a reply lacks are set to null rather
                // than skipped.
                user.setUser_id(text(item, "user_id"));
                user.setNickname(text(item, "nickname"));
                user.setRegistered_time(text(item, "registered_time"));
                user.setMoney_type(text(item, "money_type"));
                user.setTime(text(item, "time"));
                user.setAble_money(text(item, "able_money"));
                user.setCash(text(item, "cash"));
                user.setStatus(text(item, "status"));
                user.setInvite_price(text(item, "invite_price"));
                user.setAbleinvite_price(text(item, "ableinvite_price"));
                user.setCount_num(text(item, "count_num"));
                user.setCount_women(text(item, "count_women"));
                user.setCount_man(text(item, "count_man"));
                user.setCount_today(text(item, "count_today"));
                list.add(user);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        // Logged on success and on failure alike, so the log shows how many records survived a
        // partial parse.
        LogDetect.send(LogDetect.DataType.specialType, tag + "--HelpManager_01198D_list:", list);
        return list;
    }

    private static String text(JSONObject item, String key) {
        // has is checked first because optString on a missing key returns "", and null is what
        // marks the field as absent. A numeric value such as 12.5 comes back as the text "12.5".
        return item.has(key) ? item.optString(key) : null;
    }
}
