package com.net.mashangjian.classroot.interface2;

import android.util.Log;

import com.net.mashangjian.model.UserManage;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts to the backend's uiface servlets ("servlet?mode=...&mode2=..."). params[i] is sent as
 * the form field "p" + (i + 2), after the two mode fields p0 and p1 that the address carries.
 * Returns the reply's text, or "" on any failure. Blocks: call it off the main thread.
 */
public class OkHttp {
    private static final OkHttpClient client = new OkHttpClient();

    public String requestPostBySyn(String servlet, String[] params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < params.length; i++) {
            builder.add("p" + (i + 2), params[i] == null ? "" : params[i]);
        }
        Request request = new Request.Builder()
                .url(UserManage.url + "/uiface/" + servlet)
                .post(builder.build())
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (response.code() == 200) {
                return response.body().string();
            }
            Log.i("msjHy", "请求错误 :" + response.code());
        } catch (Exception e) {
            Log.i("msjHy", "请求错误 :" + e.toString());
        }
        return "";
    }
}
