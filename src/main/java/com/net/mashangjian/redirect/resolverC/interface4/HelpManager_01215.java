/*
 * Turns the JSON replies of three requests into lists of Member_01215, one record per array
 * element, each method setting only the fields its reply carries and leaving the rest at
 * Member_01215's defaults. All three follow the same steps: log the raw reply, read every key with
 * getString, and return the records built before the first exception.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Member_01215;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析资料、客服和昵称状态接口返回的JSON数据. Each reply is a JSON array of objects; what does not
 * parse ends the list, which is never null.
 */
public class HelpManager_01215 {

    //认证资料: photo, nickname, gender, age, city, signature, photo_album
    public ArrayList<Member_01215> se_renzheng(String json) {
        // The raw reply is logged before parsing, so a failed parse can be matched against the
        // text that caused it.
        LogDetect.send(LogDetect.DataType.specialType, "se_renzheng--HelpManager_01215_json:", json);
        ArrayList<Member_01215> list = new ArrayList<>();
        try {
            // Malformed JSON throws here, and the catch below then returns the empty list.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Member_01215 member = new Member_01215();
                // getString throws JSONException on a missing key, so one absent field drops this
                // record and all that follow. For example, [{photo…complete},{no "city"}] yields a
                // list of one.
                member.setPhoto(item.getString("photo"));
                member.setNickname(item.getString("nickname"));
                member.setGender(item.getString("gender"));
                member.setAge(item.getString("age"));
                member.setCity(item.getString("city"));
                member.setSignature(item.getString("signature"));
                member.setPhoto_album(item.getString("photo_album"));
                list.add(member);
            }
        } catch (Exception e) {
            // Exceptions are only logged, never rethrown, so callers tell failure from an empty
            // reply only by the list size.
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        return list;
    }

    //客服微信和电话
    public ArrayList<Member_01215> se_kefuweixin(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "se_kefuweixin--HelpManager_01215_json:", json);
        ArrayList<Member_01215> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Member_01215 member = new Member_01215();
                // Both keys are required; a record with weixin but no tel ends the loop.
                member.setWeixin(item.getString("weixin"));
                member.setTel(item.getString("tel"));
                list.add(member);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        return list;
    }

    //昵称是否已被别人使用: namestate "1" taken, "0" free
    public ArrayList<Member_01215> se_namestate(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "se_namestate--HelpManager_01215_json:", json);
        ArrayList<Member_01215> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Member_01215 member = new Member_01215();
                // nickname and namestate are the only fields set here; namestate stays the reply's
                // text and is not converted to a number.
                member.setNickname(item.getString("nickname"));
                member.setNamestate(item.getString("namestate"));
                list.add(member);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        return list;
    }
}
