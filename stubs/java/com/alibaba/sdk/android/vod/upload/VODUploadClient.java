// Stand-in for Aliyun's VOD upload SDK (not served): the upload client's calls that the app makes.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

/**
 * Uploads queued files to Aliyun VOD, reporting to the callback given to init.
 */
public interface VODUploadClient {
    void init(String accessKeyId, String accessKeySecret, VODUploadCallback callback);

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    void addFile(String filePath, VodInfo vodInfo);

    void start();
}
