/*
 * Uploads one local file and a user id to the server on an AsyncTask, then reports the outcome on
 * the UI thread. The constructor shows a progress dialog at once. doInBackground passes the path
 * and id to UploadUtils_01198A.uploadFile. onPostExecute dismisses the dialog, parses the JSON
 * reply and, when its imgurl field is not "0", sends that value to the caller's Handler as message
 * 101.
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

public class SXUploadFileTask_01066 extends AsyncTask<String, Void, String> {
    /**
     * Evaluated once when the class is initialized, so it keeps whatever UserManage.url held at
     * that moment.
     */
    public static final String requestURL  = UserManage.url+"/uiface/SXUploadFileServlet";

    private ProgressDialog pdialog = null ;
    private Activity context = null;
    private Handler handler;

    public SXUploadFileTask_01066(Activity ctx, Handler handler) {
        context = ctx;
        // The dialog is shown from the constructor, so the task has to be built on the UI thread
        // with a live Activity; onPostExecute is the only place that dismisses it.
        pdialog = ProgressDialog.show(context, "正在上传...", "系统正在处理您的请求！");
        this.handler = handler;
        LogDetect.send(LogDetect.DataType.specialType,"成功---------","3333333333");
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... params) {
        // execute must pass the file path first and the user id second; with fewer than two
        // strings this index throws on the worker thread.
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
            // A null or non-JSON result throws here; the failure toast is shown and the handler
            // gets no message.
            JSONObject jo = new JSONObject(result);
            String imgurl = jo.getString("imgurl");
            // A reply such as {"imgurl":"0"} shows only the failure toast. Any other value becomes
            // the obj of a message whose what is 101.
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
