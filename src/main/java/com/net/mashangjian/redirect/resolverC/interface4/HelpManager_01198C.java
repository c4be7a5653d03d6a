package com.net.mashangjian.redirect.resolverC.interface4;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.User_01198C;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析未接来电接口返回的JSON数据. The reply is a JSON array of calls with the keys id, nickname,
 * user_photo, call_style and call_time; bad JSON or a missing key ends the list at that element,
 * and the list is never null.
 */
public class HelpManager_01198C {

    //未接来电
    public ArrayList<User_01198C> miss_call(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "miss_call--HelpManager_01198C_json:", json);
        ArrayList<User_01198C> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                User_01198C call = new User_01198C();
                call.setId(item.getString("id"));
                call.setNickname(item.getString("nickname"));
                call.setUser_photo(item.getString("user_photo"));
                call.setCall_style(item.getString("call_style"));
                call.setCall_time(item.getString("call_time"));
                list.add(call);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        LogDetect.send(LogDetect.DataType.specialType, "miss_call--HelpManager_01198C_list:", list);
        return list;
    }
}
