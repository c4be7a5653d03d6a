package com.net.mashangjian.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.json.JsonManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The legacy update check behind UsersThread_01107A. params are the user id, the version code and
 * the version name; it asks i/config/check_update.do as the about screen does and posts the reply
 * (Packages) to the handler as message 1. Blocks: run it off the main thread.
 */
public class UsersManageInOut_01107A {

    public void check_update(String[] params, Handler handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", params[0]);
        map.put("platform", "ANDROID");
        map.put("appCode", params[1]);
        map.put("systemVersion", params[2]);
        try {
            Packages packages = new JsonManager().check_update(map);
            handler.sendMessage(handler.obtainMessage(1, packages));
        } catch (IOException e) {
            LogDetect.send(LogDetect.DataType.exceptionType, "check_update_01107A:", e);
        }
    }
}
