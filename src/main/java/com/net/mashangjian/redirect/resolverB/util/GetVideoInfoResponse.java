package com.net.mashangjian.redirect.resolverB.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Aliyun's GetVideoInfo reply: whether the video is known yet and, if so, its id, cover and
 * duration in seconds.
 */
public class GetVideoInfoResponse {
    private boolean exist;
    private String videoId = "";
    private String coverUrl = "";
    private String duration = "0";

    /** A reply without a Video (e.g. the error InvalidVideo.NotFound) is a video not there yet. */
    public static GetVideoInfoResponse fromJson(String json) throws JSONException {
        GetVideoInfoResponse response = new GetVideoInfoResponse();
        JSONObject video = new JSONObject(json).optJSONObject("Video");
        if (video != null) {
            response.exist = true;
            response.videoId = video.optString("VideoId");
            response.coverUrl = video.optString("CoverURL");
            response.duration = video.optString("Duration", "0");
        }
        return response;
    }

    public boolean isExist() {
        return exist;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDuration() {
        return duration;
    }
}
