/*
 * Shows the list of users the signed-in user follows. onCreate wires the back and action buttons
 * and labels the action button by UserManage.gender. It then starts a UsersThread_01196 on a new
 * Thread with mode "search_my_guanzhu", the user id as the only parameter, and requestHandler as
 * the reply channel. The result returns on requestHandler as message what 1, which chooses between
 * the list and an empty-state layout. The action button opens Aipeng_fragement with a "select"
 * extra that depends on gender.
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
import com.net.mashangjian.redirect.resolverA.interface4.My_follow_list_adapter_01196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class My_follow_01196A extends Activity implements View.OnClickListener{
	private LinearLayout fanhui;
	private Intent intent;
	private ListView listview;
	private My_follow_list_adapter_01196 adapter;
	private DisplayImageOptions options;
	private TextView qiuliao;
	/**
	 * Empty-state layout shown in place of listview when the result has no entries; the handler
	 * always toggles the two together so exactly one is visible.
	 */
	private LinearLayout show;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_my_ilike_01196);
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		fanhui.setOnClickListener(this);
		show = (LinearLayout) findViewById(R.id.show);
		qiuliao = (TextView) findViewById(R.id.qiuliao);
		qiuliao.setOnClickListener(this);
		// Only the exact string 男 selects the first label; any other gender value, including null,
		// takes the else branch.
		if("男".equals(UserManage.gender)){
			qiuliao.setText("求撩");
		}else {
			qiuliao.setText("去撩");
		}
		listview = (ListView) findViewById(R.id.listview);
		String mode = "search_my_guanzhu";
		String[] params = { UserManage.userid + "" };
		// requestHandler is a field initializer, so it already exists when onCreate passes it
		// here; without it no result would ever reach the list.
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
			// The label is reset here and the extra differs by gender: 求撩 for 男, 聊场 for everything
			// else.
			if("男".equals(UserManage.gender)){
				qiuliao.setText("求撩");
				intent = new Intent();
				intent.setClass(My_follow_01196A.this,Aipeng_fragement.class);
				intent.putExtra("select","求撩");
				startActivity(intent);
			}else {
				qiuliao.setText("去撩");
				intent = new Intent();
				intent.setClass(My_follow_01196A.this,Aipeng_fragement.class);
				intent.putExtra("select","聊场");
				startActivity(intent);
			}
			break;
		}
	}
	//处理后台服务转过来的消息
	@SuppressLint("HandlerLeak")
	private Handler requestHandler = new Handler(){
		// The handler is created with the no-argument constructor while the activity is being
		// constructed, so it is bound to the main thread's looper and handleMessage can update
		// views directly even though the request ran on another thread.
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what 1 is acted on; any other message code falls through the switch and does
			// nothing.
			switch (msg.what) {
			case 1:
				LogDetect.send(LogDetect.DataType.specialType, "01196-我的关注***********msg: ", msg);
				LogDetect.send(LogDetect.DataType.specialType, "01196-我的关注***********msg.obj: ", msg.obj);
				// msg.obj is expected to be an ArrayList of User_01196; any other type makes this
				// cast throw ClassCastException.
				ArrayList<User_01196> list1 = (ArrayList<User_01196>) msg.obj;
				if (list1.size() != 0) {
					My_follow_01196A.this.listview.setVisibility(View.VISIBLE);
					My_follow_01196A.this.show.setVisibility(View.GONE);
					// A fresh adapter is built for every result and is also given requestHandler,
					// so messages it sends land in this same switch.
					adapter = new My_follow_list_adapter_01196(My_follow_01196A.this,listview,list1,requestHandler);
					listview.setAdapter(adapter);
				}else {
					My_follow_01196A.this.listview.setVisibility(View.GONE);
					My_follow_01196A.this.show.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	};
}
