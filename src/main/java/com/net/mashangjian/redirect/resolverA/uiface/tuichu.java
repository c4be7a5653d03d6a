/*
 * Forces a local logout when the account is signed in on another device. It clears the push alias
 * and tags, the stored user id, gender and WeChat ids, resets UserManage and drops the IM
 * connection, then restarts WelcomeActivity as a fresh task.
 */
package com.net.mashangjian.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleMain.ui.WelcomeActivity;
import com.net.mashangjian.redirect.resolverD.interface4.ShareHelp;
import com.net.mashangjian.utils.JpushUtils;
import com.net.mashangjian.utils.SpUtils;
import com.net.mashangjian.utils.ToastUtil;

import java.text.SimpleDateFormat;

public class tuichu extends Activity
{
	private TextView  exit_del,exit_queding,user_exit;
	private SimpleDateFormat sd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JpushUtils.deteleAliasTags(tuichu.this);//清除alias-tag
		SpUtils.putInt(this, "userid", 0);
		SpUtils.putString(this,"gender", "");
		SpUtils.putString(this,"openid", "");//微信退出
		SpUtils.putString(this,"unionid","");
        ShareHelp share1=new ShareHelp();
        share1.wx_delete();//清除openid和unionid
		UserManage.userid=0;
		// imManager is absent when no IM session was set up, so it is disconnected only when
		// present.
		if (UserManage.imManager!= null) {
			//登出IMServer
			UserManage.imManager.xmppDisconnect();
		}
		UserManage.imManager = null;
		ToastUtil.show("当前账号在别的设备登录");
		Intent intent = new Intent(this, WelcomeActivity.class);
		ComponentName cn = intent.getComponent();
		// The restart intent clears the existing task, so back cannot return to screens from the
		// old session.
		Intent mainIntent = Intent.makeRestartActivityTask(cn);
		startActivity(mainIntent);
	}
}
