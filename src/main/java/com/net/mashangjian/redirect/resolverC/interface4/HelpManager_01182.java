/*
 * Turns user-list, page, account and VIP replies into Member_01182 objects. The page methods
 * extract the "list" array and pass it as text to members. members reads each array element
 * through text, optBoolean and optInt, so absent keys do not stop the loop. Every parse and every
 * result is logged under the caller's tag.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.net.mashangjian.redirect.resolverC.getset.Page;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析用户列表、钻石账户与VIP状态接口返回的JSON数据. A list reply is a JSON array of objects, a
 * page reply an object whose "list" is such an array. A key an object lacks leaves its field
 * unset, bad JSON ends the list, and neither list nor page is ever null.
 */
public class HelpManager_01182 {

    //搜索用户
    public ArrayList<Member_01182> search_user(String json) {
        return members("search_user", json);
    }

    //附近的人
    public Page sefujin(String json) {
        return page("sefujin", json);
    }

    //轮播推荐
    public ArrayList<Member_01182> seCarousel(String json) {
        return members("seCarousel", json);
    }

    //活跃的人
    public Page seactive(String json) {
        return page("seactive", json);
    }

    //快聊
    public Page kuailiao(String json) {
        return page("kuailiao", json);
    }

    //我的钻石(余额与本月收入、支出、提现)
    public ArrayList<Member_01182> myaidou(String json) {
        return members("myaidou", json);
    }

    //VIP状态
    public ArrayList<Member_01182> vipstatus(String json) {
        return members("vipstatus", json);
    }

    private Page page(String tag, String json) {
        // Starting from "[]" means a reply that is not an object, or has no "list" array, gives an
        // empty page after its error is logged.
        String list = "[]";
        try {
            list = new JSONObject(json).getJSONArray("list").toString();
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        // The array is turned back into text so that one parser serves both list and page replies.
        return new Page(members(tag, list));
    }

    private ArrayList<Member_01182> members(String tag, String json) {
        LogDetect.send(LogDetect.DataType.specialType, tag + "--HelpManager_01182_json:", json);
        ArrayList<Member_01182> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws on an element that is not an object, which ends the loop.
                // The items read before it are kept.
                JSONObject item = jsonArray.getJSONObject(i);
                Member_01182 member = new Member_01182();
                member.setId(text(item, "id"));
                member.setUser_id(text(item, "user_id"));
                member.setNickname(text(item, "nickname"));
                member.setUser_photo(text(item, "user_photo"));
                member.setGender(text(item, "gender"));
                member.setAge(text(item, "age"));
                member.setSignature(text(item, "signature"));
                // The reply's "city" key is stored through setA.
                member.setA(text(item, "city"));
                member.setJuli(text(item, "juli"));
                // Missing booleans become false and missing ints become 0. Unlike the string
                // fields, these give no sign that the key was absent.
                member.setAble(item.optBoolean("able"));
                member.setTime(text(item, "time"));
                member.setLiao_type(item.optInt("liao_type"));
                member.setQiu_type(item.optInt("qiu_type"));
                member.setPrice(text(item, "price"));
                member.setVideochat_price(text(item, "videochat_price"));
                member.setVoicechat_price(text(item, "voicechat_price"));
                member.setWordchat_price(text(item, "wordchat_price"));
                member.setBalance(text(item, "balance"));
                member.setIncome(text(item, "income"));
                member.setPay(text(item, "pay"));
                member.setCash(text(item, "cash"));
                member.setIs_member(text(item, "is_member"));
                member.setDays(text(item, "days"));
                list.add(member);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        // The list is logged even when it is partial or empty, which helps when checking a bad
        // reply.
        LogDetect.send(LogDetect.DataType.specialType, tag + "--HelpManager_01182_list:", list);
        return list;
    }

    private static String text(JSONObject item, String key) {
        // has is true for a key holding JSON null, and optString then returns the text "null".
        // Numbers come back as their text: {"age":20} gives "20". Only an absent key gives null.
        return item.has(key) ? item.optString(key) : null;
    }
}
