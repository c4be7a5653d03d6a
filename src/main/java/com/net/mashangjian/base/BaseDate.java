package com.net.mashangjian.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.net.mashangjian.model.bean.CancelReason;
import com.net.mashangjian.model.bean.SysSkill_list;
import com.net.mashangjian.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Option lists for the pop-up pickers. Each row is a map with "key" (what the caller acts on)
 * and "value" (the text shown). The skill and cancel-reason lists come from what the app saved in
 * SharedPreferences; the others are fixed.
 */
public class BaseDate {

    /** 约会 kinds; the key is sent as the order's sub_type. */
    public static List<Map<String, String>> getAppointmenType() {
        return list("1", "吃饭", "2", "看电影", "3", "唱歌", "4", "逛街");
    }

    /** Actions on one uploaded photo: "1" deletes it, "2" opens it full size. */
    public static List<Map<String, String>> getImgType() {
        return list("1", "删除", "2", "查看大图");
    }

    /** 约会 prices in 元/小时; the value is the bare number. */
    public static List<Map<String, String>> getMoneyDown() {
        return list("100", "100", "200", "200", "300", "300", "500", "500");
    }

    /** 视频聊天 prices in 钻石; the value is the bare number. */
    public static List<Map<String, String>> getMoneyUpVideo() {
        return list("20", "20", "30", "30", "50", "50");
    }

    /** 语音聊天 prices in 钻石; the value is the bare number. */
    public static List<Map<String, String>> getMoneyUpVioce() {
        return list("10", "10", "20", "20", "30", "30");
    }

    /** Reasons for cancelling through one's own fault, as saved from cancel_reason; empty if none. */
    public static List<Map<String, String>> getMyCancelReason() {
        return cancelReasons(Constants.SP_SAVE_MY_CANCEL_REASON);
    }

    /** Reasons blaming the other party, as saved from cancel_reason; empty if none. */
    public static List<Map<String, String>> getOhterCancelReason() {
        return cancelReasons(Constants.SP_SAVE_OTHERS_CANCEL_REASON);
    }

    /** Head counts for a 约会; the value is the bare number. */
    public static List<Map<String, String>> getNumPeople() {
        return list("1", "1", "2", "2", "3", "3", "4", "4");
    }

    /** Picture source in chat: "1" takes a photo, "2" picks from the album. */
    public static List<Map<String, String>> getPhotoType() {
        return list("1", "拍照", "2", "从相册选择");
    }

    /**
     * Skill filter: "全部" with key "0" first, then each saved system skill with its id as key and
     * its name as value.
     */
    public static List<Map<String, String>> getSkillMap() {
        List<Map<String, String>> result = list("0", "全部");
        SysSkill_list skillList = getSysSkill();
        if (skillList != null && skillList.getList() != null) {
            for (SysSkill_list.Skill skill : skillList.getList()) {
                result.add(item(skill.getId() + "", skill.getSkillName()));
            }
        }
        return result;
    }

    /** Prices for one's own skill; the key is the bare number, the value the shown price. */
    public static List<Map<String, String>> getSkillMoneyDown() {
        return list("100", "100元/小时", "200", "200元/小时", "300", "300元/小时", "500", "500元/小时");
    }

    /** The system skill catalogue saved by JsonManager.sys_skill_list, or null if none is saved. */
    public static SysSkill_list getSysSkill() {
        String json = SpUtils.getString(MyApp.getInstance(), Constants.SP_SAVE_SKILL_LIST_SYS);
        if (json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, SysSkill_list.class);
    }

    /** 约会 durations; the key is the number of hours. */
    public static List<Map<String, String>> getTimeLong() {
        return list("1", "1小时", "2", "2小时", "3", "3小时", "4", "4小时");
    }

    /** Video source: "1" records a new video, "2" picks one from the gallery. */
    public static List<Map<String, String>> getVidoeType() {
        return list("1", "录制视频", "2", "从相册选择");
    }

    private static List<Map<String, String>> cancelReasons(String spKey) {
        List<Map<String, String>> result = new ArrayList<>();
        String json = SpUtils.getString(MyApp.getInstance(), spKey);
        if (json.isEmpty()) {
            return result;
        }
        List<CancelReason.ReasonBean> reasons = new Gson().fromJson(json,
                new TypeToken<List<CancelReason.ReasonBean>>() {
                }.getType());
        if (reasons != null) {
            for (CancelReason.ReasonBean reason : reasons) {
                result.add(item(reason.getId() + "", reason.getContent()));
            }
        }
        return result;
    }

    /** Builds rows from alternating keys and values. */
    private static List<Map<String, String>> list(String... keysAndValues) {
        List<Map<String, String>> result = new ArrayList<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            result.add(item(keysAndValues[i], keysAndValues[i + 1]));
        }
        return result;
    }

    private static Map<String, String> item(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("value", value);
        return map;
    }
}
