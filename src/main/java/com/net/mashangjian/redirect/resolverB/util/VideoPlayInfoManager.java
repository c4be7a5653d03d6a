/*
 * Runs as its own thread and fetches playback information for one VOD video id. It builds the URL
 * with AliyunFunc.getPlayInfo, fetches it with a blocking GET, and parses the body into a
 * GetPlayInfoResponse that is passed to onSuccess. Any exception along the way is printed, sent to
 * LogDetect, and reported through onFail with code -2. The listener may be null, in which case the
 * result is dropped.
 */
package com.net.mashangjian.redirect.resolverB.util;

import android.content.Context;

import com.google.gson.Gson;
import com.net.mashangjian.classroot.interface4.LogDetect;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 获取视频播放地址URL(异步)
 */

public class VideoPlayInfoManager extends Thread {

    public interface VideoPlayInfoListener{
        void onSuccess(GetPlayInfoResponse response);
        void onFail(int errCode,String errMsg);
    }

    private Context context;
    private String videoId;
    private VideoPlayInfoListener playInfoListener;
    public VideoPlayInfoManager(Context context,String videoid,VideoPlayInfoListener listener){

        this.context = context;
        this.videoId = videoid;
        this.playInfoListener = listener;

    }
    private Gson gs = new Gson();
    /**
     * Uses a new client per request and blocks the calling thread. Only an HTTP 200 body is
     * returned; other statuses close the response and return null, which then goes on to fromJson.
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

        try{
            String url = AliyunFunc.getPlayInfo(context,videoId);
            String json = this.httpGetSync(url);
            // Whatever fromJson returns is handed to onSuccess as is; only a thrown exception
            // switches to onFail.
            GetPlayInfoResponse response = GetPlayInfoResponse.fromJson(json);
            if(playInfoListener!=null){
                playInfoListener.onSuccess(response);
            }

        }catch (Exception e){
            e.printStackTrace();
            LogDetect.sendException(e);
            if(playInfoListener!=null){
                // The error text is the exception's toString followed by a fixed suffix.
                playInfoListener.onFail(-2,e+"-获取视频播放地址URL异常!");
            }
        }

    }

}
