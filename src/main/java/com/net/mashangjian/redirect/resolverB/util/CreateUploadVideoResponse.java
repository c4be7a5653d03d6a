package com.net.mashangjian.redirect.resolverB.util;

import com.google.gson.annotations.SerializedName;

/**
 * Aliyun's CreateUploadVideo reply: the new video's id and the auth and address to upload it
 * with.
 */
public class CreateUploadVideoResponse {
    @SerializedName("VideoId")
    private String videoId;
    @SerializedName("UploadAuth")
    private String uploadAuth;
    @SerializedName("UploadAddress")
    private String uploadAddress;

    public String getVideoId() {
        return videoId;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }
}
