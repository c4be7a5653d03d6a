/*
 * Shows the users whom the signed-in user likes and who like them back. It follows the same flow
 * as the follow list. onCreate wires the back and action buttons, labels the action button by
 * UserManage.gender, and starts a UsersThread_01196 with mode "search_togetherlike" and the user
 * id. The result arrives on requestHandler as message what 4, which shows either the list or the
 * empty-state layout. The action button opens Aipeng_fragement with a gender-dependent "select"
 * extra.
 */
package com.net.mashangjian.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleMain.ui.Aipeng_fragement;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01196;
import com.net.mashangjian.redirect.resolverA.interface4.My_togetherlike_list_adapter_01196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class My_togetherlike_01196A extends Activity implements View.OnClickListener{
	private LinearLayout fanhui;
	private Intent intent;
	private ListView listview;
	private My_togetherlike_list_adapter_01196 adapter;
	private DisplayImageOptions options;
	private TextView qiuliao;
	/**
	 * Empty-state layout; the handler keeps it and listview mutually exclusive in visibility.
	 */
	private LinearLayout show;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_togetherlike_01196);
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		fanhui.setOnClickListener(this);
		listview = (ListView) findViewById(R.id.listview);
		show = (LinearLayout) findViewById(R.id.show);
		qiuliao = (TextView) findViewById(R.id.qiuliao);
		qiuliao.setOnClickListener(this);
		// Any gender other than exactly 男, including null, gets the second label.
		if("男".equals(UserManage.gender)){
			qiuliao.setText("求撩");
		}else {
			qiuliao.setText("去撩");
		}

		String mode = "search_togetherlike";
		String[] params = { UserManage.userid + "" };
		// requestHandler is initialised with the instance fields, so it is ready before onCreate
		// hands it to the worker.
		UsersThread_01196 usersThread = new UsersThread_01196(mode, params,requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhui:
			finish();
			break;
		case R.id.qiuliao:
			// Besides resetting the label, the gender picks the extra: 求撩 for 男, 聊场 for everyone
			// else.
			if("男".equals(UserManage.gender)){
				qiuliao.setText("求撩");
				intent = new Intent();
				intent.setClass(My_togetherlike_01196A.this,Aipeng_fragement.class);
				intent.putExtra("select","求撩");
				startActivity(intent);
			}else {
				qiuliao.setText("去撩");
				intent = new Intent();
				intent.setClass(My_togetherlike_01196A.this,Aipeng_fragement.class);
				intent.putExtra("select","聊场");
				startActivity(intent);
			}
			break;
		}
	}
	//处理后台服务转过来的消息
	@SuppressLint("HandlerLeak")
	private Handler requestHandler = new Handler(){
		// The no-argument Handler is created during activity construction on the main thread, so
		// its callbacks run on the main looper and may change views.
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Only what 4 is handled here; the other list screens use 1 and 3, and unmatched codes
			// are ignored.
			case 4:
				LogDetect.send(LogDetect.DataType.specialType, "01196-互相喜欢***********msg: ", msg);
				LogDetect.send(LogDetect.DataType.specialType, "01196-互相喜欢***********msg.obj: ", msg.obj);
				// The cast assumes msg.obj is an ArrayList of User_01196 and throws
				// ClassCastException otherwise.
				ArrayList<User_01196> list1 = (ArrayList<User_01196>) msg.obj;
				if (list1.size() != 0) {
					My_togetherlike_01196A.this.listview.setVisibility(View.VISIBLE);
					My_togetherlike_01196A.this.show.setVisibility(View.GONE);
					// A new adapter is created per result and also receives requestHandler, so
					// messages it sends come back into this switch.
					adapter = new My_togetherlike_list_adapter_01196(My_togetherlike_01196A.this,listview,list1,requestHandler);
					listview.setAdapter(adapter);
				}else {
					My_togetherlike_01196A.this.listview.setVisibility(View.GONE);
					My_togetherlike_01196A.this.show.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	};
}
