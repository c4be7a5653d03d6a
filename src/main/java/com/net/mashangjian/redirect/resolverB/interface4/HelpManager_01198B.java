/*
 * Parses wallet history replies into User_01198B records; the three public methods differ only in
 * the tag they log under, and all read the same five keys through records and text. Withdrawal and
 * recharge lists thus share one bean shape, recharge_* keys included.
 */
package com.net.mashangjian.redirect.resolverB.interface4;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverB.getset.User_01198B;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析01198B钱包记录接口返回的JSON数据. Each reply is a JSON array of objects; a key an object
 * lacks leaves its field null, bad JSON ends the list, and the list is never null.
 */
public class HelpManager_01198B {

    //提现明细(也解析提现页面的回复)
    public ArrayList<User_01198B> search_basic_personal_details(String json) {
        return records("search_basic_personal_details", json);
    }

    //热度提现明细
    public ArrayList<User_01198B> search_love_bean_details(String json) {
        return records("search_love_bean_details", json);
    }

    //充值记录
    public ArrayList<User_01198B> search_recharge_record(String json) {
        return records("search_recharge_record", json);
    }

    private ArrayList<User_01198B> records(String tag, String json) {
        LogDetect.send(LogDetect.DataType.specialType, tag + "--HelpManager_01198B_json:", json);
        ArrayList<User_01198B> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // An element that is not an object throws and ends the list at that point, keeping
                // the records before it.
                JSONObject item = jsonArray.getJSONObject(i);
                User_01198B record = new User_01198B();
                // A missing key only leaves that field null, so a record with just an id is still
                // added.
                record.setId(text(item, "id"));
                record.setRecharge_what(text(item, "recharge_what"));
                record.setRecharge_num(text(item, "recharge_num"));
                record.setRecharge_price(text(item, "recharge_price"));
                record.setRecharge_time(text(item, "recharge_time"));
                list.add(record);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        LogDetect.send(LogDetect.DataType.specialType, tag + "--HelpManager_01198B_list:", list);
        return list;
    }

    private static String text(JSONObject item, String key) {
        // Null for an absent key, otherwise the value as text, e.g. a number 30 becomes "30".
        return item.has(key) ? item.optString(key) : null;
    }
}
