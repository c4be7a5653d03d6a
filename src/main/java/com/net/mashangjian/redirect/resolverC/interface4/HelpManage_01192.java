package com.net.mashangjian.redirect.resolverC.interface4;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Member_aipeng_01192;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 解析aipengC接口返回的JSON数据. Each reply is a JSON array of objects whose keys are the field
 * names of Member_aipeng_01192 (user_id, nickname, head_photo, time, type, is_Call, minutes,
 * vc_price, ...); each object becomes one Member_aipeng_01192 with the keys it carries.
 */
public class HelpManage_01192 {
    private final Gson gson = new Gson();

    //消息列表
    public ArrayList<Member_aipeng_01192> select_msg(String json) {
        return listOrEmpty("select_msg", json);
    }

    //通话记录
    public ArrayList<Member_aipeng_01192> select_call(String json) {
        return listOrEmpty("select_call", json);
    }

    //收入列表
    public ArrayList<Member_aipeng_01192> select_income(String json) {
        return listOrEmpty("select_income", json);
    }

    //扣费单价
    public ArrayList<Member_aipeng_01192> search_price(String json) {
        return listOrEmpty("search_price", json);
    }

    /**
     * 个人信息. A reply that does not parse throws, which UserManage_01192 turns into a null list.
     */
    public ArrayList<Member_aipeng_01192> search_info(String json) {
        LogDetect.send(LogDetect.DataType.specialType, "search_info--HelpManage_01192_json:", json);
        return parse(json);
    }

    /** A reply that does not parse gives an empty list. */
    private ArrayList<Member_aipeng_01192> listOrEmpty(String name, String json) {
        LogDetect.send(LogDetect.DataType.specialType, name + "--HelpManage_01192_json:", json);
        try {
            return parse(json);
        } catch (JsonParseException e) {
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
            return new ArrayList<>();
        }
    }

    private ArrayList<Member_aipeng_01192> parse(String json) {
        Member_aipeng_01192[] items = gson.fromJson(json, Member_aipeng_01192[].class);
        if (items == null) {
            throw new JsonParseException("empty reply");
        }
        return new ArrayList<>(Arrays.asList(items));
    }
}
