package com.net.mashangjian.redirect.resolverA.interface4;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverA.getset.User_01198;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析01201A接口返回的JSON数据. The profile, chat price and phone lookups share their replies with
 * HelpManager_01198A and are parsed by it; the diamond balance and the paid contact lookup are
 * read here. Each reply is a JSON array; bad JSON or a missing key ends the list at that element,
 * and the list is never null.
 */
public class HelpManager_01201A {
    private final HelpManager_01198A users = new HelpManager_01198A();

    //查看个人基本资料
    public ArrayList<User_01198> search_basic_personal_details(String json) {
        return users.search_basic_personal_details(json);
    }

    //查看聊天价格信息
    public ArrayList<User_01198> search_chat_price_details(String json) {
        return users.search_chat_price_details(json);
    }

    //通过手机号查看个人信息
    public ArrayList<User_01198> search_info_by_phone(String json) {
        return users.search_info_by_phone(json);
    }

    //我的钻石余额
    public ArrayList<User_01198> myaidou(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "钻石余额--HelpManager_01201A_json:", json);
        ArrayList<User_01198> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                User_01198 user = new User_01198();
                user.setBalance(jsonArray.getJSONObject(i).getString("balance"));
                list.add(user);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        LogDetect.send(LogDetect.DataType.specialType, "钻石余额--HelpManager_01201A_list:", list);
        return list;
    }

    //付费查看联系方式: balance "0" means nothing was bought; the bought contact is filled, the
    //others are empty
    public ArrayList<User_01198> look_cost_search(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "查看联系方式--HelpManager_01201A_json:", json);
        ArrayList<User_01198> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                User_01198 user = new User_01198();
                user.setBalance(item.getString("balance"));
                user.setPhone(item.getString("phone"));
                user.setWechat(item.getString("wechat"));
                user.setQq(item.getString("qq"));
                list.add(user);
            }
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        LogDetect.send(LogDetect.DataType.specialType, "查看联系方式--HelpManager_01201A_list:", list);
        return list;
    }
}
