/*
 * Runs a background upload of one file and a user id to the image endpoint, with a progress dialog
 * while it runs. The constructor opens the dialog. doInBackground builds a File from the first
 * argument and hands it, the URL and the second argument to UploadUtils_01198A.uploadFile.
 * onPostExecute closes the dialog and reads imgurl from the JSON reply; a value other than "0" is
 * posted to the Handler as message 101.
 */
package com.net.mashangjian.redirect.resolverA.interface3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;

import java.io.File;

import org.json.JSONObject;

public class UploadFileTask_01198A extends AsyncTask<String, Void, String> {
    /**
     * Fixed at class initialization from UserManage.url; later changes to that field do not reach
     * this constant.
     */
    public static final String requestURL  = UserManage.url+"/uiface/ImageServlet_01192";

    private ProgressDialog pdialog = null ;
    private Activity context = null;
    private Handler handler;

    public UploadFileTask_01198A(Activity ctx, Handler handler) {
        context = ctx;
        // Opened before execute is called, so construction must happen on the main thread; the
        // dialog stays up until onPostExecute runs.
        pdialog = ProgressDialog.show(context, "正在上传...", "系统正在处理您的请求！");
        this.handler = handler;
        LogDetect.send(LogDetect.DataType.specialType,"成功---------","3333333333");
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... params) {
        // The first argument is the local path and the second the user id; a missing second
        // argument throws ArrayIndexOutOfBoundsException here.
        File uploadfile = new File(params[0]);
        String user_id = params[1];
        String json = UploadUtils_01198A.uploadFile(uploadfile, requestURL, user_id);
        return json;
    }

    @Override
    protected void onPostExecute(String result) {
        pdialog.dismiss();
        LogDetect.send(LogDetect.DataType.specialType,"成功---------","444444444444");
        try{
            // A null or malformed response throws; the user sees the failure toast and
            // the handler receives nothing.
            JSONObject jo = new JSONObject(result);
            String imgurl = jo.getString("imgurl");
             // "0" means the server rejected the upload and only the failure toast appears. Any
             // other string reaches the handler as obj with what set to 101.
             if(!imgurl.equals("0")){
                 Toast.makeText(context, "上传成功", Toast.LENGTH_LONG).show();
                handler.sendMessage(handler.obtainMessage(101, imgurl));
            }else{
                 Toast.makeText(context, "上传失败", Toast.LENGTH_LONG).show();
             }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "上传失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
