/*
 * Each public method names the keys its reply must carry and hands them to parse, which reads them
 * in that order with getString and routes each value to a Member_01201 setter through one switch.
 * Ranking, detail, price and balance replies thus share one loop. A missing key throws and ends
 * the list at that element, keeping the members before it.
 */
package com.net.mashangjian.redirect.resolverB.interface4;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverB.getset.Member_01201;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析排行榜、明细、聊天价格和余额状态接口返回的JSON数据. Each reply is a JSON array of objects;
 * what does not parse ends the list, which is never null.
 */
public class HelpManager_01201B {

    //周排行榜(魅力榜)
    public ArrayList<Member_01201> week_list1_search(String json) {
        // Both rankings use the same four keys, so only the reply decides which list it is.
        return parse("week_list1_search", json, "id", "nickname", "user_photo", "weekinout");
    }

    //周排行榜(土豪榜)
    public ArrayList<Member_01201> week_list2_search(String json) {
        return parse("week_list2_search", json, "id", "nickname", "user_photo", "weekinout");
    }

    //支出明细
    public ArrayList<Member_01201> pay_details_search(String json) {
        // Here status comes from the key of that name; in the balance parse it comes from
        // constellation.
        return parse("pay_details_search", json, "cash", "time", "status");
    }

    //收入/提现明细
    public ArrayList<Member_01201> cash_details_search(String json) {
        return parse("cash_details_search", json, "cash", "time", "status");
    }

    //聊天价格(文字、视频、语音)
    public ArrayList<Member_01201> search_chat_price_details(String json) {
        return parse("search_chat_price_details", json, "wordchat_price", "videochat_price", "voicechat_price");
    }

    /**
     * 余额、在线状态和是否被对方拉黑. The four variants read the same reply, in which the blacklist
     * flag comes under the key constellation.
     */
    public ArrayList<Member_01201> search_balance_status1(String json) {
        // All four variants log under search_balance_status, so their logs cannot be told apart.
        return parse("search_balance_status", json, "balance", "is_online", "constellation");
    }

    public ArrayList<Member_01201> search_balance_status2(String json) {
        return search_balance_status1(json);
    }

    public ArrayList<Member_01201> search_balance_status3(String json) {
        return search_balance_status1(json);
    }

    public ArrayList<Member_01201> search_balance_status4(String json) {
        return search_balance_status1(json);
    }

    private ArrayList<Member_01201> parse(String what, String json, String... keys) {
        LogDetect.send(LogDetect.DataType.specialType, what + "--HelpManager_01201B_json:", json);
        ArrayList<Member_01201> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Member_01201 member = new Member_01201();
                // Keys are read in the order given. For example, with balance, is_online,
                // constellation, a reply lacking is_online fails after balance is set, and that
                // half-filled member is never added.
                for (String key : keys) {
                    String value = item.getString(key);
                    switch (key) {
                        case "id": member.setId(value); break;
                        case "nickname": member.setNickname(value); break;
                        case "user_photo": member.setUser_photo(value); break;
                        case "weekinout": member.setWeekinout(value); break;
                        case "cash": member.setCash(value); break;
                        case "time": member.setTime(value); break;
                        case "status":
                        case "constellation": member.setStatus(value); break;
                        case "balance": member.setBalance(value); break;
                        case "is_online": member.setIs_online(value); break;
                        case "wordchat_price": member.setWordchat_price(value); break;
                        case "videochat_price": member.setVideochat_price(value); break;
                        // default takes voicechat_price but also any key without its own case, so
                        // a new key passed in without a case here is stored as voicechat_price.
                        default: member.setVoicechat_price(value); break;
                    }
                }
                list.add(member);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        // Unlike the other parsers, the finished list is not logged; only the raw reply is.
        return list;
    }
}
