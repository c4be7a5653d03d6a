/*
 * A thread that fetches upload credentials for a single file. run builds the CreateUploadVideo URL
 * from the title and file name, fetches it synchronously with OkHttp, and parses the JSON into
 * uploadVideoResponse. The constructors fix the context, title, file and listener before start()
 * is called. Failures reach the listener through onUploadFail: code -1 means the file is missing,
 * and -2 covers URL-building and network errors.
 */
package com.net.mashangjian.redirect.resolverB.util;

import android.content.Context;

import com.google.gson.Gson;
import com.net.mashangjian.classroot.interface4.LogDetect;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件上传
 */

public class FileUploadManager extends Thread {
    protected Gson gs = new Gson();

    //Aliyun的上下文
    protected Context context;

    protected String title;//上传视频标题
    protected File uploadFile;//上传文件

    protected FileUploadListener uploadListener;
    protected CreateUploadVideoResponse uploadVideoResponse;

    /**
     * If the file does not exist, onUploadFail(-1, ...) is called right away on the constructing
     * thread and uploadFile stays null. A null title likewise leaves title null.
     */
    public FileUploadManager(Context _context, String _title, File _uploadFile, FileUploadListener _uploadListener) {
        context = _context;
        uploadListener = _uploadListener;

        if (_title != null) {
            title = _title;
        }
        if (_uploadFile.exists()) {
            uploadFile = _uploadFile;
        } else {
            if (_uploadListener != null)
                _uploadListener.onUploadFail(-1, "upload file not exist(要上传的文件不存在)!");//上传监听-FileUploadListener
        }

    }

    /**
     * 上传文件
     *
     * @param _context        上下文
     * @param _uploadFilePath 上传文件路径
     * @param _uploadListener 上传监听器
     */
    public FileUploadManager(Context _context, String _uploadFilePath, FileUploadListener _uploadListener) {
        // Uses the file's name, extension included, as the video title.
        this(_context, new File(_uploadFilePath).getName(), _uploadFilePath, _uploadListener);
    }

    /**
     * 上传文件
     *
     * @param _context        上下文
     * @param _title          上传视频标题
     * @param _uploadFilePath 上传文件路径
     * @param _uploadListener 上传监听器
     */
    public FileUploadManager(Context _context, String _title, String _uploadFilePath, FileUploadListener _uploadListener) {
        this(_context, _title, new File(_uploadFilePath), _uploadListener);
    }

    /**
     * okhttp访问url封装(同步)
     *
     * @param url url地址
     * @return 成功请求字符串 或 null
     */
    protected String httpGetSync(String url) throws IOException {
        // A new client is built for every call. Because execute() blocks, this must run off the
        // main thread, as it does inside run.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder reqBuilder = new Request.Builder();
        Request request = reqBuilder.get().url(url).build();
        Call call = okHttpClient.newCall(request);
        Response response = call.execute();
        // Any status other than 200 returns null rather than throwing. For a 200 response, the
        // whole body is read into one string.
        if (response.code() == 200)
            return response.body().string();
        else {
            response.close();
            return null;
        }
    }

    public void run() {
        // If httpGetSync returned null, Gson's fromJson also returns null, so uploadVideoResponse
        // can be null after run finishes.
        if (uploadFile == null) {
            // The constructor has already reported the missing file through onUploadFail(-1, ...).
            return;
        }
        try {
            //1.创建获取上传凭证URL
            String url = AliyunFunc.createUploadVideoUrl(context, title, uploadFile.getName());

            //2.访问URL
            String json = httpGetSync(url);

            //3.实例化json返回对象结构
            uploadVideoResponse = gs.fromJson(json, CreateUploadVideoResponse.class);
        } catch (UnsupportedEncodingException e) {
            // Reached when building the signed URL fails on encoding.
            LogDetect.sendException(e);
            if (uploadListener != null) {
                uploadListener.onUploadFail(-2, e + "(生成阿里云上传地址和凭证URL异常)!");
            }
        } catch (IOException e) {
            // Reached when the HTTP request itself fails.
            LogDetect.sendException(e);
            if (uploadListener != null) {
                uploadListener.onUploadFail(-2, e + "(获取阿里云上传地址和凭证异常)!");
            }
        }

    }
}
