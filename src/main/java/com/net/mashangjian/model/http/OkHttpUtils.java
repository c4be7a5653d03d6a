/*
 * Sends signed, form-encoded POST requests to the server root read from UserManage.url and
 * decrypts the replies. Both public methods add the same common fields: app code, device brand,
 * platform, version name and a timestamp in seconds. Each then gets a sign from DecodeUtils over
 * the timestamp and map, derives a secret from the timestamp and that sign, and posts the map with
 * the sign added. A 200 reply is decrypted with the secret and returned; any other status or an
 * exception is logged and gives an empty string. The calls block, so they must run off the main
 * thread.
 */
package com.net.mashangjian.model.http;

import android.util.Log;

import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.utils.DecodeUtils;
import com.net.mashangjian.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    //定义一个BASE_URL
    public String BASE_URL =UserManage.url;

    /**
     * Set in the constructor, where it is always still null, so each instance builds its own
     * client and its own connection pool.
     */
    public OkHttpClient mOkHttpClient;
    public OkHttpUtils()
    {
        if(mOkHttpClient==null) {
            mOkHttpClient = new OkHttpClient();
        }
    }

    /*************************************************同步请求*******************************************************/

    /**
     * post请求同步方式，必须放在线程中执行
     *
     * @param actionUrl
     */
    public String requestPostBySyn(String actionUrl, Map<String, Object> paramsMap) {
        String json = "";
        // Seconds since the epoch. This one reading feeds the map, the sign and the secret, so all
        // three always agree.
        long timestamp = System.currentTimeMillis() / 1000;
        // These puts change the caller's own map, so a map reused for a second call already holds
        // these keys, including the earlier sign.
        paramsMap.put("appCode", 1);
        paramsMap.put("device", SystemUtil.getPhoneBrand());
        paramsMap.put("platform", "android");
        paramsMap.put("systemVersion", SystemUtil.getVersionName());
        paramsMap.put("timestamp", timestamp);
        // The sign is computed before the "sign" key is added, so the sign does not cover itself.
        String sign = DecodeUtils.getSign(timestamp, paramsMap);
        // The secret is never sent; it is kept only to decrypt this request's reply.
        final String secret = DecodeUtils.getKey(timestamp + "", sign);
        paramsMap.put("sign", sign);
        try {
            FormBody.Builder builder = new FormBody.Builder();
            for (String key : paramsMap.keySet()) {
                // Keys and values are trimmed. A null value throws inside the try, so the method
                // returns an empty string.
                builder.add(key.trim(), paramsMap.get(key).toString().trim());
            }
            RequestBody formBody = builder.build();
            // Joins the path to the root with one slash: root R and "i/user/list.do" give
            // R/i/user/list.do.
            String url = String.format("%s/%s", BASE_URL, actionUrl);
            Log.i("msjHy", "url :" + url);
            Log.i("msjHy", "param :" + paramsMap.toString());

            Request request = addHeaders()
                    .url(url)
                    .post(formBody)
                    .build();
            final Call call = mOkHttpClient.newCall(request);
            // Blocks until the reply arrives. On Android's main thread this throws
            // NetworkOnMainThreadException, which the catch below turns into an empty result.
            Response response = call.execute();
            if (response.code() == 200) {
                // string() reads the whole body and closes it, so only the error branch calls
                // close().
                String responseJson = response.body().string();
                json = DecodeUtils.decryptor(responseJson, secret);
                Log.i("msjHy", "json :" + json);
            } else {
                Log.i("msjHy", "请求错误 :" + response.code());
                response.close();
            }
        } catch (Exception e) {
            Log.i("msjHy", "请求错误 :" + e.toString());
        }
        // Empty on every failure path; Gson parses empty text to null, which is how callers can
        // tell that the call failed.
        return json;
    }


    /**
     * 只带公共参数的同步请求（以post方式发送），必须放在线程中执行
     *
     * @param actionUrl
     */
    public String requestGetBySyn(String actionUrl) {
        //请求参数
        Map<String, Object> paramsMap = new HashMap<>();
        // Starts from a fresh map of only the common fields, so the sign covers just those and no
        // caller map is changed. The steps after this match requestPostBySyn.
        long timestamp = System.currentTimeMillis() / 1000;
        paramsMap.put("appCode", 1);
        paramsMap.put("device", SystemUtil.getPhoneBrand());
        paramsMap.put("platform", "android");
        paramsMap.put("systemVersion", SystemUtil.getVersionName());
        paramsMap.put("timestamp", timestamp);

        //获取签名和解密用的密钥
        String sign = DecodeUtils.getSign(timestamp, paramsMap);
        final String secret = DecodeUtils.getKey(timestamp + "", sign);
        paramsMap.put("sign", sign);

        String json = "";
        try {
            FormBody.Builder builder = new FormBody.Builder();
            for (String key : paramsMap.keySet()) {
                builder.add(key.trim(), paramsMap.get(key).toString().trim());
            }
            RequestBody formBody = builder.build();

            //创建一个Request
            String url = String.format("%s/%s", BASE_URL, actionUrl);
            Log.i("msjHy", "url :" + url);
            Log.i("msjHy", "param :" + paramsMap.toString());

            Request request = addHeaders()
                    .url(url)
                    .post(formBody)
                    .build();
            final Call call = mOkHttpClient.newCall(request);
            Response response = call.execute();
            if (response.code() == 200) {
                String responseJson = response.body().string();
                json = DecodeUtils.decryptor(responseJson, secret);
                Log.i("msjHy", "json :" + json);
            } else {
                Log.i("msjHy", "请求错误 :" + response.code());
                response.close();
            }
        } catch (Exception e) {
            Log.i("msjHy", "请求错误 :" + e.toString());
        }
        return json;
    }


    /**
     * 创建请求构建器（目前不添加任何头部）
     * @return
     */
    private Request.Builder addHeaders()
    {
        // A new builder for each request, so the url and body of one call never carry over into
        // the next.
        Request.Builder builder = new Request.Builder();
        return builder;
    }
}
