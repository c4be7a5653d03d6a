package com.net.mashangjian.redirect.resolverA.interface3;

import android.util.Log;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file for a user as a multipart form POST (parts "user_id" and "file") and returns
 * the server's reply text, or null when the upload fails.
 */
public class UploadUtils_01198A {

    public static String uploadFile(File file, String requestURL, String user_id) {
        try {
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", user_id)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Response response = new OkHttpClient().newCall(new Request.Builder().url(requestURL).post(body).build()).execute();
            try {
                return response.code() == 200 ? response.body().string() : null;
            } finally {
                response.close();
            }
        } catch (Exception e) {
            Log.i("msjHy", "上传错误 :" + e);
            return null;
        }
    }
}
