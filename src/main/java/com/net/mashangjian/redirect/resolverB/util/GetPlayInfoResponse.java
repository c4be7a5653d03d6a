/*
 * Holds the cover URL, play URL and existence flag from a GetPlayInfo reply. fromJson parses the
 * raw JSON with json-lib. A Code of InvalidVideo.NotFound gives empty URLs with isExist false; any
 * other reply is read as VideoBase.CoverURL plus the PlayURL of the first PlayInfo entry.
 */
package com.net.mashangjian.redirect.resolverB.util;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/*
  阿里云GetPlayInfo接口返回结果
 */
public class GetPlayInfoResponse {
    private String coverUrl;
    private String playUrl;
    private boolean isExist;

    public GetPlayInfoResponse(String coverUrl,String playUrl,boolean isExist){
        this.coverUrl=coverUrl;
        this.playUrl=playUrl;
        this.isExist=isExist;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exit) {
        isExist = exit;
    }

    public static GetPlayInfoResponse fromJson(String json){
        JSONObject playInfoObj=JSONObject.fromObject(json);
        GetPlayInfoResponse response;
        // Any other error Code falls through to the else branch. There, a missing VideoBase or
        // PlayInfoList makes json-lib throw.
        if(playInfoObj.has("Code") && "InvalidVideo.NotFound".equals(playInfoObj.getString("Code"))){
            response =new GetPlayInfoResponse("","",false);
        }
        else{
            String coverurl=playInfoObj.getJSONObject("VideoBase").getString("CoverURL");
            JSONArray playInfoArray=playInfoObj.getJSONObject("PlayInfoList").getJSONArray("PlayInfo");
            // Only the first PlayInfo entry is read, and an empty array throws.
            String playurl=playInfoArray.getJSONObject(0).getString("PlayURL");
            response =new GetPlayInfoResponse(coverurl,playurl,true);
        }
        return response;
    }
}
