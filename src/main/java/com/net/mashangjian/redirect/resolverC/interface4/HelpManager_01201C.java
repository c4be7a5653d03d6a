/*
 * Turns ranking, income, payment and withdrawal replies into Member_01201 rows. The five public
 * methods share three loops, each of which reads a fixed key set with getString, so any missing
 * key ends that list. Only the fields of the row's own kind are set, and the others stay null.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Member_01201;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析排行榜、收入和提现列表接口返回的JSON数据. Each reply is a JSON array of objects; what does
 * not parse ends the list, which is never null.
 */
public class HelpManager_01201C {

    //周排行榜(魅力榜)
    public ArrayList<Member_01201> week_list1_search(String json) {
        // The two rankings share weekList, so a change to it affects both.
        return weekList(json);
    }

    //周排行榜(土豪榜)
    public ArrayList<Member_01201> week_list2_search(String json) {
        return weekList(json);
    }

    //充值(支出)列表, read as the same rows as the withdrawal list
    public ArrayList<Member_01201> pay_details_search(String json) {
        // Payment rows are read with the withdrawal keys cash, time and status.
        return cashList(json);
    }

    //提现列表
    public ArrayList<Member_01201> cash_details_search(String json) {
        return cashList(json);
    }

    //收入明细
    public ArrayList<Member_01201> search_income_list(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "search_income_list--HelpManager_01201C_json:", json);
        ArrayList<Member_01201> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Member_01201 member = new Member_01201();
                // A row lacking any of these four keys ends the list there. For example, rows 1
                // and 2 complete and row 3 without num give two rows, and row 4 is never read.
                member.setType(item.getString("type"));
                member.setNickname(item.getString("nickname"));
                member.setNum(item.getString("num"));
                member.setTime(item.getString("time"));
                list.add(member);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        return list;
    }

    private ArrayList<Member_01201> weekList(String json) {
        // The log tag is the same for both rankings, so the log cannot tell which one was parsed.
        LogDetect.send(LogDetect.DataType.specialType, "week_list--HelpManager_01201C_json:", json);
        ArrayList<Member_01201> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Member_01201 member = new Member_01201();
                // The rows keep the reply's order, so rank is the position in the array; nothing
                // sorts them.
                member.setId(item.getString("id"));
                member.setNickname(item.getString("nickname"));
                member.setUser_photo(item.getString("user_photo"));
                member.setWeekinout(item.getString("weekinout"));
                list.add(member);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        return list;
    }

    private ArrayList<Member_01201> cashList(String json) {
        // Payment and withdrawal parses share this log tag.
        LogDetect.send(LogDetect.DataType.specialType, "cash_list--HelpManager_01201C_json:", json);
        ArrayList<Member_01201> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Member_01201 member = new Member_01201();
                member.setCash(item.getString("cash"));
                member.setTime(item.getString("time"));
                // status stays as the reply's text, so its meaning is left to the screen that
                // shows it.
                member.setStatus(item.getString("status"));
                list.add(member);
            }
        } catch (Exception e) {
            // Bad JSON is logged here, and the rows read before the error are returned.
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        return list;
    }
}
