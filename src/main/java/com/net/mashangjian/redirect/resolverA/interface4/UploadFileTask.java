/*
 * Uploads one local file in the background with UploadUtils_01198A.uploadFile and parses the
 * server's reply on the UI thread. A progress dialog is shown from the moment the task is
 * constructed until the reply arrives. If the reply's "imgurl" is not "0", it is passed to the
 * handler as message 101 with the URL as the message object; every other outcome only shows a
 * failure toast.
 */
package com.net.mashangjian.redirect.resolverA.interface4;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverA.interface3.UploadUtils_01198A;

import java.io.File;

import org.json.JSONObject;

//AsyncTask异步类，通过AsyncTask异步类上传图片，第一个参数代表路径，第二个参数为用户id
public class UploadFileTask extends AsyncTask<String,Void,String>{
    private ProgressDialog pdialog;
    /**
     * Being static final, this URL is built from UserManage.url once, when the class is
     * initialised, and does not follow later changes to that field.
     */
    public static final String requestURL = UserManage.url+"/uiface/ImageServlet_01192";
    private Activity context=null;
    private Handler handler;

    public UploadFileTask(Activity ctx ,Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "上传图片: ","进入UploadFileTask页面");
        this.context = ctx;
        // The dialog opens in the constructor, before execute, so the task must be created on the
        // UI thread with a running Activity.
        this.pdialog = ProgressDialog.show(context, "正在上传...","系统正在处理您的请求！");
        this.handler = handler;
    }
    @Override
    protected void onPostExecute(String result) {
        // The dialog is dismissed before parsing, so it closes on success and failure alike.
        pdialog.dismiss();
        try {
            // A null or non-JSON reply throws and is reported as a failed upload, with no message to
            // the handler.
            JSONObject jsonObject = new JSONObject(result);
            String imgurl = jsonObject.getString("imgurl");
            // A reply such as {"imgurl":"0"} marks a failed upload, and the handler gets no
            // message.
            if (!imgurl.equals("0")){
                Toast.makeText(context, "上传成功", Toast.LENGTH_LONG).show();
                handler.sendMessage(handler.obtainMessage(101, imgurl));//发送到消息机制
            }else {
                Toast.makeText(context, "上传失败", Toast.LENGTH_LONG).show();
            }
        }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(context, "上传失败", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    protected void onPreExecute() {
    }
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
    @Override
    protected String doInBackground(String... params) {
        // Calling execute with fewer than two strings throws ArrayIndexOutOfBoundsException on the
        // background thread.
        File uploadFile = new File(params[0]);
        String user_id = params[1];
        return UploadUtils_01198A.uploadFile(uploadFile, requestURL,user_id);
    }
    @Override
    protected void onProgressUpdate(Void... values) {
    }
}
