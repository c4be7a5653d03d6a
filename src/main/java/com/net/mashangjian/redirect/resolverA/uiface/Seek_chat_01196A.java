/*
 * Lets the user pick video or voice chat and a price, then submits a chat request and opens the
 * waiting page. Tapping aidoupop opens a popup picker whose price list depends on chat_type, and
 * confirming writes the pick into aidou. Tapping sub runs UsersThread_01196 on a new thread with
 * mode seek_chat, the user id and aidou's text. The result returns to requestHandler as message 5,
 * and a non-null list is passed on to Seek_tease_01196A with aidou's text and chat_type.
 */
package com.net.mashangjian.redirect.resolverA.uiface;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01196;
import com.net.mashangjian.redirect.resolverA.interface4.PickView;

import java.util.ArrayList;
import java.util.List;

/*
 * 求聊
 */
public class Seek_chat_01196A extends Fragment implements View.OnClickListener {
	private Context mContext;
	private View mBaseView;
	private LinearLayout video_chat,voice_chat;
	private LinearLayout aidoupop;
	private ImageView sub;
	private TextView aidou,shipin,yuyin;
	/**
	 * Assigned only by the picker's select listener, so it keeps its earlier value, starting as
	 * null, until the user moves the picker.
	 */
	private String choosetext;
	private PopupWindow popupWindow;
	private Intent intent;
	/**
	 * Starts as the video label, so the video price list applies until voice_chat is tapped.
	 * showPopupspWindow compares it by exact string, and it is sent as the type extra.
	 */
	private String chat_type="视频聊天";
	/**
	 * Created on the main thread, so handleMessage runs there and may touch views and start
	 * activities; only code 5 is handled and any other code is ignored.
	 */
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 5:
				LogDetect.send(LogDetect.DataType.specialType,"01196-我的关注***********msg: ", msg);
				LogDetect.send(LogDetect.DataType.specialType,"01196-我的关注***********msg.obj: ", msg.obj);
				// The worker is expected to put an ArrayList of User_01196 in obj; a null list
				// only shows a toast, and no page is opened, nor once this page has been left.
				ArrayList<User_01196> list = (ArrayList<User_01196>) msg.obj;
				if (list == null) {
					//如果集合为null//
					Toast.makeText(mContext, "集合为空", Toast.LENGTH_SHORT).show();
				}else if (isAdded())
				{
					intent = new Intent();
					intent.setClass(mContext, Seek_tease_01196A.class);
					// With SINGLE_TOP, a Seek_tease_01196A already at the top is reused instead of
					// a second copy being stacked.
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent.putExtra("list", list);
					// Sends the price as shown on screen, which is the last confirmed pick or the
					// layout's initial text.
					intent.putExtra("jiage", aidou.getText());
					intent.putExtra("type", chat_type);
					startActivity(intent);
				}
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		mBaseView = inflater.inflate(R.layout.a_seek_chat_01196, null);
		video_chat=(LinearLayout)mBaseView.findViewById(R.id.video_chat);
		video_chat.setOnClickListener(this);
		voice_chat=(LinearLayout)mBaseView.findViewById(R.id.voice_chat);
		voice_chat.setOnClickListener(this);
		aidoupop=(LinearLayout)mBaseView.findViewById(R.id.aidoupop);
		aidoupop.setOnClickListener(this);
		aidou=(TextView)mBaseView.findViewById(R.id.aidou);
		shipin=(TextView)mBaseView.findViewById(R.id.shipin);
		yuyin=(TextView)mBaseView.findViewById(R.id.yuyin);
		sub=(ImageView)mBaseView.findViewById(R.id.sub);
		sub.setOnClickListener(this);
		return mBaseView;
	}
	@Override
	public void onClick(View v)
	{
        switch(v.getId()) {
        	case R.id.aidoupop:
				showPopupspWindow(v);
        		break;
        	case R.id.sub:
				String mode="seek_chat";
				// Params go in this order: user id, then the displayed price. The request runs off
				// the main thread and reports back only through the handler given here.
				String[] params = {UserManage.userid+"",aidou.getText().toString()};
				UsersThread_01196 usersThread = new UsersThread_01196(mode, params, requestHandler);
				Thread thread=new Thread(usersThread.runnable);
				thread.start();
				break;
        	case R.id.video_chat:
        		// The selected option gets black text and the a_yuanjiao_huangse_01196 background,
        		// and the other option gets white text. aidou is not reset here, so a price picked
        		// under one type stays until the picker is used again.
        		shipin.setTextColor(Color.parseColor("#000000"));
        		video_chat.setBackgroundResource(R.drawable.a_yuanjiao_huangse_01196);
				yuyin.setTextColor(Color.parseColor("#ffffff"));
				voice_chat.setBackgroundResource(R.drawable.a_yuanjiao_bian_bai_01196);
 				chat_type="视频聊天";
				break;
        	case R.id.voice_chat:
        		yuyin.setTextColor(Color.parseColor("#000000"));
        		voice_chat.setBackgroundResource(R.drawable.a_yuanjiao_huangse_01196);
				shipin.setTextColor(Color.parseColor("#ffffff"));
				video_chat.setBackgroundResource(R.drawable.a_yuanjiao_bian_bai_01196);
				chat_type="语音聊天";
				break;
        }
	}
	@RequiresApi(api = Build.VERSION_CODES.ECLAIR)
	public void showPopupspWindow(View parent) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LogDetect.send(LogDetect.DataType.specialType,"showPopupspWindow2——01192A：", "弹出框1布局开始");
			View layout = inflater.inflate(R.layout.a_chat_aidou_01196, null);
			PickView pickView = (PickView) layout.findViewById(R.id.pickview);
			// Video offers 10 to 100 with index 0 preselected. Voice offers 5 to 50 with index 1
			// preselected, which is 10 in that list.
			if(chat_type.equals("视频聊天")){
				List<String> data = new ArrayList<>();
				data.add(0, "10");
				data.add(1,"15");
				data.add(2, "20");
				data.add(3, "30");
				data.add(4,"40");
				data.add(5, "50");
				data.add(6, "60");
				data.add(7, "70");
				data.add(8,"80");
				data.add(9, "90");
				data.add(10, "100");
				pickView.setData(data);
				pickView.setSelected(0);
				// The listener is attached after setSelected, so the preselection is not reported
				// to it; choosetext takes it here.
				choosetext=data.get(0);
				pickView.setOnSelectListener(new PickView.onSelectListener() {
					@Override
					public void onSelect(String text) {
						choosetext=text;
					}
				});
			}else if(chat_type.equals("语音聊天")){
				List<String> data = new ArrayList<>();
				data.add(0, "5");
				data.add(1,"10");
				data.add(2, "15");
				data.add(3, "20");
				data.add(4,"25");
				data.add(5, "30");
				data.add(6, "35");
				data.add(7, "40");
				data.add(8,"45");
				data.add(9, "50");
				pickView.setData(data);
				pickView.setSelected(1);
				choosetext=data.get(1);
				pickView.setOnSelectListener(new PickView.onSelectListener() {
					@Override
					public void onSelect(String text) {
						choosetext=text;
					}
				});
			}

			TextView queding=(TextView)layout.findViewById(R.id.queding);
			queding.setOnClickListener (new View.OnClickListener() {

				@Override
				public void onClick(View v)
				{
					// Writes the last reported pick, or the preselection if the picker was never
					// moved.
					aidou.setText(""+choosetext);
					popupWindow.dismiss();
				}
			});
			TextView quxiao=(TextView)layout.findViewById(R.id.cancel);
			quxiao.setOnClickListener (new View.OnClickListener() {
				@Override
				public void onClick(View arg0)
				{
					popupWindow.dismiss();
				}
			});
			popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
			popupWindow.setFocusable(true);
			WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
			// Dims the whole activity window while the popup is up; onDismiss restores alpha to 1.
			lp.alpha = 0.6f;
			getActivity().getWindow().setAttributes(lp);
			// A non-null background drawable lets a PopupWindow close on outside touches and back
			// presses on older Android versions.
			popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));// 设置背景透明
			WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			int xpos = manager.getDefaultDisplay().getWidth() / 2- popupWindow.getWidth() / 2;
			popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss()
				{
						WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
						lp.alpha = 1f;
						getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
						getActivity().getWindow().setAttributes(lp);
				}

			});
			 // Closes the popup on touches that reach the layout itself and are not consumed by a
			 // child such as the buttons. Returning false leaves the event unconsumed.
			 layout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (popupWindow.isShowing())
					{
						popupWindow.dismiss();
					}
					return false;
				}
			});
	}
}
