/*
 * Periodically captures frames from a GL view, uploads each one for a remote image check, and
 * shows the user a toast warning when the reply flags explicit content. start() runs a background
 * loop that sleeps, asks the view to save a snapshot to a cache file and posts the saved file. The
 * file is deleted after the upload, after a failed save, or when the Activity is gone. stop() ends
 * the loop through a shared volatile flag.
 */
package com.net.mashangjian.redirect.resolverB.interface4.agora.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.net.mashangjian.redirect.resolverB.interface4.xjg.LuoGLBaseView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Jianhuang {

    private int delayTime;
    private LuoGLBaseView xjgSurfaceView;

    private String imgFilePath;


    /**
     * Volatile because the loop thread reads it while stop() writes it from other threads,
     * including the HTTP callback; it starts true, so nothing runs until start().
     */
    private volatile boolean isStop = true;
    private WeakReference<Activity> activityReference;
    private String url;

    /**
     * delayTime is in milliseconds, as passed to Thread.sleep, and url is a prefix to which each
     * image file name is appended.
     */
    public Jianhuang(WeakReference<Activity> activity, LuoGLBaseView glSurfaceView, String url, int delayTime) {
        this.activityReference = activity;
        this.url = url;
        this.delayTime = delayTime;
        this.xjgSurfaceView = glSurfaceView;
    }

    /**
     * Each call starts a separate loop thread; all of them share isStop, so one stop() call ends
     * every loop after its current sleep.
     */
    public void start() {
        isStop = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isStop) {
                    try {
                        // Sleeping first means the first snapshot is requested one delay after
                        // start(); a delayTime of 5000 gives a request about every 5 seconds.
                        Thread.sleep(delayTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    final File imgFile = getMediaFilePath();
                    // 存储目录不可用时跳过本次截图
                    if (imgFile == null) {
                        continue;
                    }
                    // Shared field overwritten every pass; callbacks use their own captured file.
                    imgFilePath = imgFile.getPath();
                    xjgSurfaceView.getSnapshot(imgFilePath, new LuoGLBaseView.SavePicListener() {
                        @Override
                        public void onSaveSuccess() {
                            // If the screen is closed there is nobody to warn, so the snapshot is
                            // discarded instead of uploaded.
                            Activity activity = activityReference.get();
                            if(activity != null) {
                                upImage(url + imgFile.getName(), imgFile.getPath());
                            } else {
                                imgFile.delete();
                            }
                        }

                        @Override
                        public void onSaveFail(String errorMsg) {
                            Activity activity = activityReference.get();
                            imgFile.delete();
                        }
                    });

                }
            }
        }).start();
    }

    public void stop() {
        isStop = true;
    }

    /**
     * Returns null when the Activity is gone or the cache subfolder can neither be found nor
     * created; otherwise returns a not-yet-written file named from the current time to the second,
     * as IMG_yyyyMMdd_HHmmss.jpg.
     */
    private File getMediaFilePath() {
        Activity activity = activityReference.get();
        if (activity == null) {
            return null;
        }
        File mediaStorageDir = new File(activity.getCacheDir(), "aipeng");
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(new java.util.Date());
            File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            return mediaFile;
        }
        return null;
    }

    /**
     * url is the full endpoint and img the local file path; OkHttp runs the request
     * asynchronously, so this returns at once and the file is deleted in whichever callback fires.
     */
    private void upImage(String url, String img) {

        OkHttpClient mOkHttpClent = new OkHttpClient();
        final File file = new File(img);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("img", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));

        RequestBody requestBody = builder.build();

        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        Call call = mOkHttpClent.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                file.delete();
                Log.e("TT", "onFailure: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Deleted before parsing, so the file is removed whatever the reply holds.
                file.delete();

                // The body is read for any HTTP status; only the code field in the JSON decides
                // whether the results are checked.
                String json = response.body().string();
                Log.e("TT", "成功: " + json);

                try {
                    JSONObject jsonObj = new JSONObject(json);
                    // getInt, getJSONArray and getString throw JSONException on a missing key,
                    // which ends parsing of the whole reply at the catch below.
                    int code = jsonObj.getInt("code");
                    if (code == 200) {
                        JSONArray jsonArray = jsonObj.getJSONArray("data");
                        JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                        JSONArray jsonArray2 = jsonObject2.getJSONArray("results");
                        for(int i = 0 ; i < jsonArray2.length(); i++){
                            JSONObject jsonObject111 = jsonArray2.getJSONObject(i);
                            String rete = jsonObject111.getString("rate");
                            String scene = jsonObject111.getString("scene");
                            String suggestion = jsonObject111.getString("suggestion");
                            String label = jsonObject111.getString("label");

                            // A result triggers the warning only when both scene and label equal
                            // "porn"; one toast is shown for each matching result.
                            if ("porn".equals(scene) && "porn".equals(label)) {
                                Log.v("DDD", "检测到您可能有违规行为");
                                final Activity activity = activityReference.get();
                                if (activity != null) {
                                    // The OkHttp callback runs off the main thread, and a Toast
                                    // has to be shown from the UI thread.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(activity, "检测到您可能有违规行为，请注意", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else {
                                    // 页面不在了
                                    // 关闭检测机制
                                    stop();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }


}
