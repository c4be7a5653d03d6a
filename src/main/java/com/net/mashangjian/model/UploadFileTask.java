/*
 * Uploads one local file, whose path is params[0], to the upload endpoint on a background thread
 * and reports the parsed reply. The progress dialog appears as soon as the task is constructed and
 * is dismissed in onPostExecute. A reply whose code is 1 goes to the handler as message what 1
 * carrying the Packages object; any other outcome shows a failure toast.
 */
package com.net.mashangjian.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.http.UploadUtils;
import com.net.mashangjian.utils.ToastUtil;

import java.io.File;

public class UploadFileTask extends AsyncTask<String, Void, String> {

	public static final String requestURL =UserManage.url+"/i/resource/upload.do";
	private Gson gson;
	private ProgressDialog pdialog;
	private Activity context = null;
	private Handler handler;

	public UploadFileTask(Activity ctx, Handler handler) {
		this.context = ctx;
		gson=new Gson();
		pdialog = ProgressDialog.show(context, "正在上传...", "系统正在处理您的请求！");
		this.handler=handler;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected void onPostExecute(String result) {
		Log.i("msjHy", "json :"+result);
		pdialog.dismiss();
		try {
			// If the upload returns null, fromJson yields null and getCode throws; the catch turns
			// that into the same failure toast.
			Packages p=gson.fromJson(result, Packages.class);
			if (p.getCode() == 1) {
				handler.sendMessage(handler.obtainMessage(1, p));
			} else {
				ToastUtil.show( "上传失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.show( "上传失败");

		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onProgressUpdate(Void... values) {

	}

	@Override
	protected String doInBackground(String... params) {
		File file = new File(params[0]);
		return UploadUtils.uploadFile(file, requestURL);
	}

}
