/*
 * Callback contract for a file upload. Success and failure must be implemented, while the progress
 * and ext callbacks default to doing nothing.
 */
package com.net.mashangjian.redirect.resolverB.util;

/**
 * 视频文件上传监听器
 */

public abstract class FileUploadListener {
    public abstract void onUploadSuccess(String videoPath, String coverUrl, String title);

    public void onUploadProgress(int progress) {

    }

    public void onUploadExt(String ext) {

    }

    public abstract void onUploadFail(int code, String msg);

}
