/*
 * Turns the settings, goddess-status, certification and blacklist replies into Member_01182 lists;
 * all four public methods share members, which tries each of the fifteen keys on every object.
 * Which fields end up set depends only on which keys a given reply carries.
 */
package com.net.mashangjian.redirect.resolverB.interface4;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverB.getset.Member_01182;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析系统设置、认证与黑名单接口返回的JSON数据. Each reply is a JSON array of objects; a key an
 * object lacks leaves its field null, bad JSON ends the list, and the list is never null.
 */
public class HelpManager_01182 {

    //系统设置(绑定的手机、微信、QQ)
    public ArrayList<Member_01182> se_systemset(String json) {
        return members("se_systemset", json);
    }

    //女神认证状态
    public ArrayList<Member_01182> senvsheng(String json) {
        return members("senvsheng", json);
    }

    //认证资料
    public ArrayList<Member_01182> se_renzheng(String json) {
        return members("se_renzheng", json);
    }

    //黑名单
    public ArrayList<Member_01182> se_black_list(String json) {
        return members("se_black_list", json);
    }

    private ArrayList<Member_01182> members(String tag, String json) {
        // The tag names the public method in both log lines.
        LogDetect.send(LogDetect.DataType.specialType, tag + "--HelpManager_01182_json:", json);
        ArrayList<Member_01182> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Throws when an element is not an object, which ends the list there; e.g.
                // [{"id":"1"}, 5, {"id":"2"}] yields one member.
                JSONObject item = jsonArray.getJSONObject(i);
                Member_01182 member = new Member_01182();
                // These lookups never throw on an absent key, so a missing field leaves it null
                // instead of dropping the member.
                member.setId(text(item, "id"));
                member.setNickname(text(item, "nickname"));
                member.setUser_photo(text(item, "user_photo"));
                member.setGender(text(item, "gender"));
                member.setAge(text(item, "age"));
                member.setAddress(text(item, "address"));
                member.setCity(text(item, "city"));
                member.setSignature(text(item, "signature"));
                member.setPhoto(text(item, "photo"));
                member.setPhoto_album(text(item, "photo_album"));
                member.setPhone(text(item, "phone"));
                member.setWechat(text(item, "wechat"));
                member.setQq(text(item, "qq"));
                member.setIs_member(text(item, "is_member"));
                member.setIs_goddess(text(item, "is_goddess"));
                list.add(member);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        LogDetect.send(LogDetect.DataType.specialType, tag + "--HelpManager_01182_list:", list);
        return list;
    }

    private static String text(JSONObject item, String key) {
        // Checking has first gives null for an absent key instead of the empty string optString
        // would return; optString turns numbers and booleans into text, e.g. 18 becomes "18".
        return item.has(key) ? item.optString(key) : null;
    }
}
