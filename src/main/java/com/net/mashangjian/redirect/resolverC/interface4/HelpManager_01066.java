/*
 * Turns a schedule reply into Appoint_set objects. Both public methods pass the text to
 * appointList, which reads the five keys of each array element and appends an entry only after all
 * five are read.
 */
package com.net.mashangjian.redirect.resolverC.interface4;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Appoint_set;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析约会日程接口返回的JSON数据. Each reply is a JSON array of schedule entries; what does not
 * parse ends the list, which is never null.
 */
public class HelpManager_01066 {

    //我的约会日程
    public ArrayList<Appoint_set> my_appointset(String json) {
        // Both public methods parse the same way, so changing the key set affects both.
        return appointList(json);
    }

    //某个用户的约会日程
    public ArrayList<Appoint_set> user_appoint(String json) {
        return appointList(json);
    }

    private ArrayList<Appoint_set> appointList(String json) {
        ArrayList<Appoint_set> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Appoint_set appoint = new Appoint_set();
                // getString throws on a missing or null key, which ends the loop. For example,
                // three elements where the second lacks appointday give one entry, and the third
                // is never read.
                appoint.setUser_id(item.getString("user_id"));
                appoint.setAppointweek(item.getString("appointweek"));
                appoint.setAppointday(item.getString("appointday"));
                appoint.setAppoint_type(item.getString("appoint_type"));
                appoint.setAppointtime_set(item.getString("appointtime_set"));
                list.add(appoint);
            }
        } catch (Exception e) {
            // A non-array reply is logged here and returns an empty list.
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        return list;
    }
}
