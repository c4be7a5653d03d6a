/*
 * Registers a chat request with the server, then waits for another user to take it. onCreate maps
 * the type extra to 0 for video or 1 otherwise and posts add_qiuliao with the user id, price and
 * type on a worker thread. If the reply contains a 0, the charge popup opens; otherwise the
 * chronometer starts and a second thread walks position through the list, posting message 100
 * every 200 ms so the number view follows it. A grab_chat broadcast or onDestroy sets is_Qiang to
 * end that walk. Every exit path (buttons, a double back press or onStop) calls updatestatus to
 * post delete_qiuliao before finishing.
 */
package com.net.mashangjian.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface2.OkHttp;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleE.ui.Share_page;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;
import com.net.mashangjian.redirect.resolverB.openfire.Model.IMModel.IMModelImpl;
import com.net.mashangjian.redirect.resolverC.uiface.my_wallet_01182;

import java.util.ArrayList;

/*
 * 已发送的邀请
 */
public  class Seek_tease_01196A extends  Activity implements View.OnClickListener  {
	private Context context;
	private LinearLayout register, retback;
	PopupWindow popupWindow;
	private TextView number;
	private ArrayList<User_01196> list;
	/**
	 * Set by the grab_chat receiver and by onDestroy. The position loop reads it before each step
	 * to stop early.
	 */
	private boolean is_Qiang = false;
	/**
	 * A zero-based list index, written by the loop thread and read by the handler and the
	 * receiver.
	 */
	private int position;
	private String type,choosetext;
	private Chronometer ch;
	private Intent intent;
	private String chat_type="视频聊天";
	private OkHttp okHttp;
	/**
	 * Time of the last back press that showed the toast. Starting at 0 makes the first press
	 * always land outside the 2000 ms window.
	 */
	private long firstTime = 0;
	private MsgOperReciver2 msgOperReciver2;
	private IMModelImpl model;
	@SuppressLint("HandlerLeak")
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 100:
					// Shows the zero-based index, so a list of 3 users ends with 2 on screen.
					number.setText(String.valueOf(position));
					if (list.size()-1 == position) {
					}
					break;
				case 5:
					LogDetect.send(LogDetect.DataType.specialType,"01196-我的关注***********msg: ", msg);
					LogDetect.send(LogDetect.DataType.specialType,"01196-我的关注***********msg.obj: ", msg.obj);
					ArrayList<User_01196> list = (ArrayList<User_01196>) msg.obj;
					if (list == null) {
						//如果集合为null//
						Toast.makeText(Seek_tease_01196A.this, "集合为空", Toast.LENGTH_SHORT).show();
					}
					break;
			}
		}
	};
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_seek_tease_01196);
		context = this;
		ch = (Chronometer) findViewById(R.id.time);
		// The base is set to now, so the count starts at zero once ch.start() runs.
		ch.setBase(SystemClock.elapsedRealtime());// 计时器清零
		list = (ArrayList<User_01196>) getIntent().getSerializableExtra("list");
		final String money = getIntent().getStringExtra("jiage");
		type = getIntent().getStringExtra("type");
		// Any type other than the video label, including the voice label, maps to 1.
		if(type.equals("视频聊天"))
		{type="0";}else{type="1";}
		number = (TextView) findViewById(R.id.number);
		register = (LinearLayout) findViewById(R.id.register);
		register.setOnClickListener(this);
		retback = (LinearLayout) findViewById(R.id.retback);
		retback.setOnClickListener(this);
		// The server receives user id, price text and the type code, in that order.
		final String[] params = {UserManage.userid+"",money,type};
		okHttp = new OkHttp();
		new Thread(new Runnable() {
			@Override
			public void run() {
				String url = "member196?mode=A-user-add&model=add_qiuliao";
				final String json = okHttp.requestPostBySyn(url, params);
				Seek_tease_01196A.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(json!=null && !isFinishing())
						{
							// Any reply containing the character 0 anywhere is treated as
							// insufficient balance. A null reply, or one that comes after the
							// screen was left, does nothing and leaves the timer stopped.
							if(json.contains("0"))
							{//余额不足//
								showPopupspWindow_charge(retback);
							}
							else
							{
								ch.start();//计时器开始
								new Thread(new Runnable() {
									@Override
									public void run() {
										// Sleeps before each step, so with 3 users the screen
										// shows 0, 1 and 2 at about 200, 400 and 600 ms, and then
										// the loop ends.
										int i = 0;
										while (i < list.size()) {
											if (is_Qiang) {
												break;
											}
											try {
												Thread.sleep(200);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
											position = i;
											LogDetect.send(LogDetect.DataType.specialType, "position:::::::::::111 ", position);

											Message msg = requestHandler.obtainMessage();
											msg.what = 100;
											requestHandler.sendMessage(msg);

											LogDetect.send(LogDetect.DataType.specialType, "position::::::::::: ", position);
											i++;
										}
									}
								}).start();
							}
						}
							}
				});
				LogDetect.send(LogDetect.DataType.specialType,"插入求聊表: ", json);
			}
		}).start();
		// Listens for the grab_chat action; onDestroy unregisters it.
		msgOperReciver2=new MsgOperReciver2();
		IntentFilter intentFilter2=new IntentFilter("grab_chat");
		registerReceiver(msgOperReciver2,intentFilter2);
	}
	//无余额充值或兑换余额popupwindow_charge
	public void showPopupspWindow_charge(View parent) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.showpopupspwindow_charge_01201, null);
		final TextView charge = (TextView) layout.findViewById(R.id.charge);
		final TextView earn= (TextView) layout.findViewById(R.id.earn);
		final TextView tt= (TextView) layout.findViewById(R.id.tt);
		tt.setText("您的余额不足,请充值！");
		tt.setVisibility(View.VISIBLE);
		charge.setVisibility(View.VISIBLE);
		earn.setVisibility(View.VISIBLE);
		charge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
				//充值
				Intent intent=new Intent();
				intent.setClass(Seek_tease_01196A.this,my_wallet_01182.class);
				intent.putExtra("style","钱包");
				startActivity(intent);
				finish();
			}
		});
		earn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
				//分享
				intent = new Intent();
				intent.setClass(Seek_tease_01196A.this, Share_page.class);
				startActivity(intent);
				finish();
			}
		});
		popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
		popupWindow.setFocusable(true);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));// 设置背景透明
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int xpos = manager.getDefaultDisplay().getWidth() / 2- popupWindow.getWidth() / 2;
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
				//退出页面
				Seek_tease_01196A.this.finish();
			}
		});
	}
	private void updatestatus() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String url = "member196?mode=A-user-mod&model=delete_qiuliao";
					String[] params = {UserManage.userid+""};
				OkHttp okhttp = new OkHttp();
				String json = okhttp.requestPostBySyn(url, params);
				// requestHandler has no case for message 2, so this reply is delivered and
				// ignored.
				requestHandler.sendMessage(requestHandler.obtainMessage(2, json));
				int i = 0;
				while (i < list.size()) {
					if (i > position) {
					}
					i++;
				}
			}
		}).start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen in any way cancels the request and closes the page, so it never
		// resumes from the background.
		updatestatus();
		finish();
	}
	//双击返回键退出
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean flag = true;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				long secondTime = System.currentTimeMillis();
				// With firstTime set at T, a press at T+1500 exits, while a press at T+2500 only
				// shows the toast again and moves the window.
				if (secondTime - firstTime > 2000) {
					Toast.makeText(Seek_tease_01196A.this, "再按一次取消求撩", Toast.LENGTH_SHORT).show();
					firstTime = secondTime;
				} else {
					updatestatus();
					finish();
				}
				break;
			default:
				flag = super.onKeyUp(keyCode, event);
				break;
		}
		return flag;
	}
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		switch (id) {
			case R.id.register:
			// Both buttons cancel the request the same way.
			case R.id.retback:
				updatestatus();
				//停止计时//
				finish();
				break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ch.stop();
		// The loop thread stops at its next check, so it no longer posts position updates to this
		// page.
		is_Qiang = true;
		if (msgOperReciver2 != null) {
			unregisterReceiver(msgOperReciver2);
		}
	}
	//接收求撩广播
	private class MsgOperReciver2 extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			is_Qiang = true;
			int i = 0;
			while (i < list.size()) {
				if (i > position) {
					return;
				}
				i++;
			}
			Seek_tease_01196A.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Seek_tease_01196A.this.finish();
				}
			});
		}
	}
}
