// Stand-in for Aliyun's VOD upload SDK (not served): files go nowhere; nothing leaves the machine.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * start() works through the queued files on a new thread as the SDK does: onUploadStarted, in
 * which the app must set the file's upload auth and address; then, if they were set and the
 * file is there, its whole size as progress and onUploadSucceed, else onUploadFailed.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(String accessKeyId, String accessKeySecret, VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setAuth(uploadAuth, uploadAddress);
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath));
    }

    @Override
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!files.isEmpty()) {
                    UploadFileInfo info = files.remove(0);
                    callback.onUploadStarted(info);
                    File file = new File(info.getFilePath());
                    if (info.getUploadAuth() == null || info.getUploadAddress() == null) {
                        callback.onUploadFailed(info, "InvalidUploadAuth", "no upload auth or address");
                    } else if (!file.isFile()) {
                        callback.onUploadFailed(info, "FileNotExist", info.getFilePath());
                    } else {
                        callback.onUploadProgress(info, file.length(), Math.max(1, file.length()));
                        callback.onUploadSucceed(info);
                    }
                }
            }
        }).start();
    }
}
