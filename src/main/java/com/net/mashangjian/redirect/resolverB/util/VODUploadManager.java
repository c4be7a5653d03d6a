/*
 * Uploads one local video file to Alibaba Cloud VOD through the VOD upload SDK and reports
 * progress and results to the inherited uploadListener. Each constructor passes its arguments to
 * FileUploadManager and then calls init, which creates the client and registers the callback. run
 * calls super.run() and returns early if uploadVideoResponse is still null. Otherwise it queues
 * the file with its metadata and starts the upload. When the SDK starts the file, onUploadStarted
 * supplies the upload auth and address from uploadVideoResponse. After the upload succeeds, the
 * video-info endpoint is polled once a second until it reports the video, and only then is success
 * reported with cover URL, duration and video id.
 */
package com.net.mashangjian.redirect.resolverB.util;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 阿里云点播上传管理器
 */
public class VODUploadManager extends FileUploadManager {

    /**
     * Created once per instance in init; run queues and starts files on it, and onUploadStarted
     * sets credentials on it, so init must have run before either.
     */
    private VODUploadClient uploader;
    public VODUploadManager(Context context, String uploadFilePath, FileUploadListener uploadListener){

        super(context,uploadFilePath,uploadListener);
        // init reads the inherited context and uploadListener, so it has to follow the superclass
        // constructor.
        this.init();
    }

    public VODUploadManager(Context context, String title, String uploadFilePath, FileUploadListener uploadListener){
        super(context,title,uploadFilePath,uploadListener);
        this.init();
    }
    public VODUploadManager(Context context, String title, File uploadFile, FileUploadListener uploadListener){
        super(context,title,uploadFile,uploadListener);
        this.init();
    }

    private void init(){

        //初始化点播上传客户端
        uploader = new VODUploadClientImpl(context);

        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {

                if(uploadListener!=null){
                    uploadListener.onUploadExt("校验中...");
                    try {
                        // 轮询视频信息，直到视频可查询或超时
                        for(int i=0;i<=30;i++){
                            // The id comes from uploadVideoResponse, not from the SDK's
                            // UploadFileInfo.
                            String url = AliyunFunc.getVideoInfo(context,uploadVideoResponse.getVideoId());
                            String json = httpGetSync(url);
                            GetVideoInfoResponse response = GetVideoInfoResponse.fromJson(json);
                            if(response.isExist()){
                                uploadListener.onUploadSuccess(response.getCoverUrl(),response.getDuration(),response.getVideoId());
                                return;
                            }
                            Thread.sleep(1000);
                        }
                        // Reached only when none of the 31 queries found the video.
                        uploadListener.onUploadFail(-2,"请求视频封面超时");
                    }catch (Exception e){
                        // Network, parsing and interrupt errors during polling all end here with
                        // code -2 and the exception text prepended.
                        uploadListener.onUploadFail(-2,e+"-请求视频封面信息异常");
                    }
                }

            }
            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // SDK failures use code -3, and the message joins the SDK code and text with a
                // comma, for example "X,Y".
                if(uploadListener!=null)uploadListener.onUploadFail(-3,code+","+message);
            }
            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // Multiplying by 100 as a long before dividing keeps the precision: 512 of 2048
                // bytes gives 51200/2048 = 25.
                if(uploadListener!=null)uploadListener.onUploadProgress((int) (uploadedSize*100l/totalSize));
            }
            @Override
            public void onUploadTokenExpired() {

            }
            @Override
            public void onUploadRetry(String code, String message) {

            }
            @Override
            public void onUploadRetryResume() {

            }
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {

                // Auth and address are set per file at start time; without uploadVideoResponse the
                // listener gets code -1 instead.
                if (uploadVideoResponse != null) {
                    uploader.setUploadAuthAndAddress(uploadFileInfo, uploadVideoResponse.getUploadAuth(), uploadVideoResponse.getUploadAddress());
                } else {
                    if(uploadListener!=null) {
                        uploadListener.onUploadFail(-1, "uploadAuth & uploadAddress error(uploadVideoResponse为空，没有正确的上传地址与凭证)!");
                    }
                }

            }
        };
        // The key id and secret come from string resources, and this init has to precede addFile
        // and start in run.
        uploader.init(context.getString(R.string.aliyun_appkeyid),context.getString(R.string.aliyun_appkeysecret),callback);

    }

    @Override
    public void run() {
        super.run();
        // In this case no listener call is made here.
        if (uploadVideoResponse == null) {
            return;
        }
        try {

            // Metadata for the upload: the description is the file name, the category is 0,
            // processing is on, the cover URL is empty, there is a single fixed tag, the watermark
            // is off, and the priority is 7.
            VodInfo vodInfo = new VodInfo();
            vodInfo.setTitle(title);                //设置视频标题
            vodInfo.setDesc(uploadFile.getName());  //设置描述
            vodInfo.setCateId(0);                   //设置分类id
            vodInfo.setIsProcess(true);             //设置是否进行视频处理
            vodInfo.setCoverUrl("");                //设置视频封面
            List<String> tags = new ArrayList<String>();
            tags.add("标签");
            vodInfo.setTags(tags);
            vodInfo.setIsShowWaterMark(false);      //设置是否添加水印
            vodInfo.setPriority(7);                 //设置上传优先级
            uploader.addFile(uploadFile.getPath(), vodInfo);
            // Results arrive through the callback registered in init, not as a return value here.
            uploader.start();

        }catch (Exception e){

            LogDetect.sendException(e);
            // Setup errors are both logged and reported to the listener with code -2.
            if(uploadListener!=null)uploadListener.onUploadFail(-2,e+"-VODUploadManager.run()(上传异常)!");

        }

    }


}
