/*
 * Builds request URLs for the Aliyun video API. Each method puts an Action name and its own
 * parameters into a fresh map and passes the map to AliApiUtil.getAliApiURL, which turns it into
 * the URL string. The methods keep no state and make no network calls themselves;
 * FileUploadManager, for example, fetches the CreateUploadVideo URL on its own thread.
 */
package com.net.mashangjian.redirect.resolverB.util;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * aliyun接口生成封装
 */

public class AliyunFunc {
    /**
     * aliyun - GetVideoList接口生成
     *
     * @param c 上下文
     */
    public static String getVideoList(Context c) throws UnsupportedEncodingException {
        // Only Action is set here, so the request carries no paging or filter parameters from this
        // method.
        Map<String, String> privateParams = new HashMap<String, String>();

        //私有参数
        privateParams.put("Action", "GetVideoList");

        return AliApiUtil.getAliApiURL(c, privateParams);
    }

    /**
     * aliyun - CreateUploadVideo接口生成
     *
     * @param c        上下文
     * @param title    视频标题
     * @param fileName 视频文件名称（含扩展名）
     */
    public static String createUploadVideoUrl(Context c, String title, String fileName) throws UnsupportedEncodingException {
        // Used by FileUploadManager.run, which passes its title and the upload file's name.
        Map<String, String> privateParams = new HashMap<String, String>();

        //私有参数
        privateParams.put("Action", "CreateUploadVideo");
        // Title and FileName are stored as given. A null title becomes a null map value, and how
        // that is handled is up to AliApiUtil.
        privateParams.put("Title", title);
        privateParams.put("FileName", fileName);

        return AliApiUtil.getAliApiURL(c, privateParams);
    }

    /**
     * aliyun - GetVideoPlayAuth接口生成
     *
     * @param c       上下文
     * @param videoid 视频ID
     */
    public static String getVideoPlayAuthUrl(Context c, String videoid) throws UnsupportedEncodingException {
        Map<String, String> privateParams = new HashMap<String, String>();

        //私有参数
        privateParams.put("Action", "GetVideoPlayAuth");
        // This method, refreshUploadVideo and getVideoInfo differ only in their Action value; all
        // three send the id under VideoId.
        privateParams.put("VideoId", videoid);

        return AliApiUtil.getAliApiURL(c, privateParams);
    }

    /**
     * aliyun - RefreshUploadVideo接口生成
     *
     * @param c       上下文
     * @param videoid 视频ID
     */
    public static String refreshUploadVideo(Context c, String videoid) throws UnsupportedEncodingException {
        Map<String, String> privateParams = new HashMap<String, String>();

        //私有参数
        privateParams.put("Action", "RefreshUploadVideo");
        privateParams.put("VideoId", videoid);

        return AliApiUtil.getAliApiURL(c, privateParams);
    }

    /**
     * aliyun - GetPlayInfo接口生成
     *
     * @param c       上下文
     * @param videoid 视频ID
     */
    public static String getPlayInfo(Context c, String videoid) throws UnsupportedEncodingException {
        Map<String, String> privateParams = new HashMap<String, String>();

        //私有参数
        privateParams.put("Action", "GetPlayInfo");
        privateParams.put("VideoId", videoid);
        // Formats is fixed to mp4. GetPlayInfoResponse.fromJson reads the reply and uses its first
        // PlayInfo entry.
        privateParams.put("Formats", "mp4");

        return AliApiUtil.getAliApiURL(c, privateParams);
    }

    /**
     * aliyun - GetVideoInfo接口生成
     *
     * @param c       上下文
     * @param videoid 视频ID
     */
    public static String getVideoInfo(Context c, String videoid) throws UnsupportedEncodingException {
        Map<String, String> privateParams = new HashMap<String, String>();

        //私有参数
        privateParams.put("Action", "GetVideoInfo");
        privateParams.put("VideoId", videoid);

        return AliApiUtil.getAliApiURL(c, privateParams);
    }

    /**
     * aliyun - DeleteVideo接口生成
     *
     * @param c       上下文
     * @param videoid 视频ID
     */
    public static String deleteVideo(Context c, String videoid) throws UnsupportedEncodingException {
        Map<String, String> privateParams = new HashMap<String, String>();

        //私有参数
        privateParams.put("Action", "DeleteVideo");
        // The key here is the plural VideoIds, unlike the VideoId used by the other methods, so
        // the single id is sent under that name.
        privateParams.put("VideoIds", videoid);

        return AliApiUtil.getAliApiURL(c, privateParams);
    }
}
