// Stand-in for Aliyun's VOD upload SDK (not served): a queued file.
package com.alibaba.sdk.android.vod.upload.model;

/**
 * A file queued for upload, with the auth and address set for it.
 */
public class UploadFileInfo {
    private final String filePath;
    private String uploadAuth;
    private String uploadAddress;

    public UploadFileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setAuth(String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }
}
