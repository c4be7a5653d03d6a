/*
 * Runs as its own thread and deletes one VOD video by id. It builds the request URL with
 * AliyunFunc.deleteVideo, fetches it with a blocking GET, and parses the body as a
 * GetPlayInfoResponse. onSuccess fires once the request and parse complete without throwing. Any
 * exception instead goes to onFail with code -2.
 */
package com.net.mashangjian.redirect.resolverB.util;

import android.content.Context;

import com.net.mashangjian.classroot.interface4.LogDetect;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 删除阿里云视频管理类
 */
public class VideoDeleteManager extends Thread {

    private Context context;
    private String videoId;
    private VideoDeleteListener listener;

    public interface VideoDeleteListener{
        void onSuccess();
        void onFail(int errCode,String errMsg);
    }
    public VideoDeleteManager(Context context, String videoId, VideoDeleteListener listener){

        this.context = context;
        this.videoId = videoId;
        this.listener = listener;

    }

    /**
     * Uses a new OkHttpClient for each call and blocks until the response arrives. It returns the
     * body only for HTTP 200; any other status closes the response and yields null.
     */
    protected String httpGetSync(String url) throws IOException {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        Request request = builder.get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        Response response = call.execute();
        if(response.code() == 200){
            return response.body().string();
        }else{
            response.close();
            return null;
        }
    }

    @Override
    public void run() {

        try {

            // Every step sits inside the try, so URL building, I/O and parse errors all take the
            // onFail path.
            String url = AliyunFunc.deleteVideo(context,videoId);
            String json = this.httpGetSync(url);
            GetPlayInfoResponse response = GetPlayInfoResponse.fromJson(json);
            if(listener!=null){
                listener.onSuccess();
            }

        } catch (Exception e) {
            e.printStackTrace();

            LogDetect.sendException(e);
            // A null listener is allowed, and the outcome is then only logged.
            if(listener!=null){
                listener.onFail(-2,e+"-删除视频异常!");
            }

        }

    }








}
