/*
 * Shows the users who like the signed-in user as a grid, and gates access by gender and
 * membership. onCreate reads the gender passed by the caller, sets the VIP or 女神 prompts, and
 * starts a UsersThread_01196 with mode "findall_beiguanzhu". The result comes back as message what
 * 3 on requestHandler, which stores it in list. It also shows the user's own photo and the count,
 * and fills list1 with at most eight users plus a synthetic "更多" cell. Tapping a cell either opens
 * one of the two gating popups, expands list1 to the full list, or opens Personal_details. The
 * popups dim the activity window while open and restore it when dismissed.
 */
package com.net.mashangjian.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleA.ui.Personal_details;
import com.net.mashangjian.redirect.resolverA.getset.User_01196;
import com.net.mashangjian.redirect.resolverA.interface3.UsersThread_01196;
import com.net.mashangjian.redirect.resolverA.interface4.My_likeme_gridview_adapter_01196;
import com.net.mashangjian.redirect.resolverB.uiface.renzheng_nvshen_01182;
import com.net.mashangjian.redirect.resolverC.uiface.my_wallet_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class My_likeme_01196A extends Activity implements View.OnClickListener{
	private GridView gridView;
	private LinearLayout returnback,login;
	/**
	 * xingbie holds the gender extra from the launching intent and drives every gender branch
	 * below; is_nvshen and myphoto are also read from that intent.
	 */
	private String is_vip_end="",xingbie="",is_nvshen="",myphoto="";
	private Intent intent;
	private My_likeme_gridview_adapter_01196 adapter;
	private DisplayImageOptions options;
	/**
	 * list1 backs the grid and may be a truncated view; list holds the full result from the
	 * handler. The two stay separate so "更多" can restore everything from list.
	 */
	private ArrayList<User_01196> list1 = new ArrayList<User_01196>();
	private ArrayList<User_01196> list = new ArrayList<User_01196>();
	private TextView likenum,texttishi1,texttishi2;
	private PopupWindow popupWindow;
	private RelativeLayout open_vip,is_already_vip;
	private ImageView user_photo;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_likeme_01196);
		returnback = (LinearLayout) findViewById(R.id.returnback);
		returnback.setOnClickListener(this);
		open_vip = (RelativeLayout) findViewById(R.id.open_vip);
		is_already_vip = (RelativeLayout) findViewById(R.id.is_already_vip);
		//获取从男神或女神列表传过来的是那个性别
		intent = getIntent();
		xingbie = intent.getStringExtra("gender");
		//查找哪些人喜欢我
		gridView = (GridView) findViewById(R.id.gdview);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
				//先判断用户的性别，男生判断是否是vip，女生判断是否是女神
				if("0".equals(UserManage.vip) && "男".equals(xingbie)){
					showPopupspWindow_no_vip(open_vip);
				}else if("0".equals(UserManage.iszhubo) && "女".equals(xingbie)) {
					//如果是女生的话，就判断用户者是否为女神
					showPopupspWindow_not_nvshen(open_vip);
				}else if(list1.get(position).getTarget_follow_time().equals("更多")){//点击更多就将所有的数据加载出来。
					// list1 is cleared before copying so the eight preview entries and the "更多"
					// cell are not kept alongside the full list; for example 12 likers go from 9
					// cells to 12.
					list1.clear();
					for (int i = 0; i < list.size(); i++) {
						list1.add(list.get(i));
					}
					// A new adapter is built rather than notifying the old one, so the grid is
					// fully rebound to the expanded list1.
					adapter = new My_likeme_gridview_adapter_01196(My_likeme_01196A.this,gridView,list1,requestHandler);
					gridView.setAdapter(adapter);
				}else {
					//否则就跳转到用户的个人界面
					String uid = list1.get(position).getTarget_id();
					intent = new Intent();
					intent.putExtra("user_id", uid);
					intent.setClass(My_likeme_01196A.this, Personal_details.class);
					LogDetect.send(LogDetect.DataType.specialType, "user_id----: ", uid);
					startActivity(intent);
				}
			}
		});

		likenum = (TextView) findViewById(R.id.likenum);
		texttishi1 = (TextView) findViewById(R.id.text_tishi1);
		texttishi2 = (TextView) findViewById(R.id.text_tishi2);
		login = (LinearLayout) findViewById(R.id.login);
		login.setOnClickListener(this);
		user_photo = (ImageView) findViewById(R.id.user_photo);
		//如果性别是男的，则显示VIP会员相关操作
		if("男".equals(xingbie)){
			if("0".equals(UserManage.vip)){
				LogDetect.send(LogDetect.DataType.specialType, "vip-------------------vip：", UserManage.vip);
				login.setVisibility(View.VISIBLE);
				texttishi2.setVisibility(View.VISIBLE);
				texttishi2.setText("开通VIP会员查看访问你的人");
			}else {
				is_already_vip.setVisibility(View.INVISIBLE);
			}
		}
		//如果性别是女的，则显示女神徽章相关操作
		if("女".equals(xingbie)){
			// is_nvshen is read only for 女; "1" hides the prompt, and any other value, including a
			// missing extra, shows the 女神 hint.
			is_nvshen = intent.getStringExtra("is_nvshen");
			if("1".equals(is_nvshen)){
				login.setVisibility(View.GONE);
				texttishi2.setVisibility(View.GONE);
			}else {
				login.setVisibility(View.VISIBLE);
				texttishi2.setVisibility(View.VISIBLE);
				texttishi2.setText("成为女神查看喜欢你的人");
			}
			texttishi1.setText("位男生喜欢你");
		}

		String mode = "findall_beiguanzhu";
		String[] params = { UserManage.userid + "" };
		// Same request pattern as the other list screens; requestHandler already exists here
		// because it is a field initializer.
		UsersThread_01196 usersThread = new UsersThread_01196(mode, params,requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.returnback:
			finish();
			break;
		case R.id.login:
			//女神跳转认证界面
			if("女".equals(xingbie)){
				Intent intent = new Intent(My_likeme_01196A.this,renzheng_nvshen_01182.class);
				startActivity(intent);
			}
			//男神跳转钱包充值
			if("男".equals(xingbie)){
				Intent intent = new Intent(My_likeme_01196A.this,my_wallet_01182.class);
				intent.putExtra("style", "vip");
				startActivity(intent);
			}
			break;
		}
	}
	//处理后台服务转过来的消息
	@SuppressLint("HandlerLeak")
	private Handler requestHandler = new Handler(){
		// Bound to the main looper because it is constructed with the activity, so the grid and
		// photo can be updated here directly.
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Only what 3 is handled, and the case has no break because it is the last one.
			case 3:
				LogDetect.send(LogDetect.DataType.specialType, "01196-谁喜欢我***********msg: ", msg);
				LogDetect.send(LogDetect.DataType.specialType, "01196-谁喜欢我***********msg.obj: ", msg.obj);
				list = (ArrayList<User_01196>) msg.obj;
				// A null result shows a short toast and leaves the grid unchanged.
				if (list == null) {
					Toast.makeText(My_likeme_01196A.this, "集合为空", Toast.LENGTH_SHORT).show();
				} else {
					//获取自己头图
					myphoto = intent.getStringExtra("myphoto");
					if(myphoto.contains("http://") || myphoto.contains("https://")){
						ImageLoader.getInstance().displayImage(myphoto, user_photo,options);
					}else {
						ImageLoader.getInstance().displayImage(UserManage.url+"/img/imgheadpic/"+myphoto, user_photo,options);
					}

					//获取谁喜欢我的人数
					int likeCount = list.size();
					// Both branches produce the same text, since a size of 0 stringifies to "0".
					if(likeCount == 0){
						likenum.setText("0");
					}else {
						likenum.setText(likeCount+"");
					}

					//判断喜欢我的人的数量，如果大于8是就不全部显示了，后面需要放一个点击更多
					//要自己手动添加一个更多的user_01196，当点击更多的时候就全部显示了。
					if(likeCount > 8){
						for (int i = 0; i < 8; i++) {
							list1.add(list.get(i));
						}
						//添加更多的操作
						User_01196 user = new User_01196();
						user.setUser_photo(UserManage.url+"/img/imgheadpic/whohasseenme_more.png");
						user.setTarget_follow_time("更多");
						list1.add(user);
						adapter = new My_likeme_gridview_adapter_01196(My_likeme_01196A.this,gridView,list1,requestHandler);
					}else {
						for (int i = 0; i < list.size(); i++) {
							list1.add(list.get(i));
						}
						adapter = new My_likeme_gridview_adapter_01196(My_likeme_01196A.this,gridView,list1,requestHandler);
					}
					gridView.setAdapter(adapter);
				}
			}
		}
	};
	//弹框，弹出确认框,普通会员对谁喜欢我的点击后调用
	public void showPopupspWindow_no_vip(View parent) {
        // Builds a new modal PopupWindow each call and stores it in the popupWindow field, which
        // the r_back listener dismisses; a later call replaces the reference.
        View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.a_not_vip_pop_01196, null);

        TextView r_back = (TextView) layout.findViewById(R.id.r_back);
        TextView select_vip = (TextView) layout.findViewById(R.id.select_vip);


        //设置按钮监听
        r_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            	// popupWindow is read when the click happens, so it dismisses whichever popup the
            	// field holds at that moment.
            	popupWindow.dismiss();
            }
        });
        select_vip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }
        });
        popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        //设置背景透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dropping the activity window's alpha to 0.4 dims the screen behind the popup; onDismiss
        // sets it back to 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        //点击外面的控件也可以使得PopUpWindow dimiss
        Drawable dw = new BitmapDrawable(null, "");
        // A PopupWindow needs a background drawable for an outside touch to dismiss it, so any
        // drawable is set here.
        popupWindow.setBackgroundDrawable(dw);
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
      //获取X坐标
      		int xPos = (manager.getDefaultDisplay().getWidth() / 2)
      				- popupWindow.getWidth() / 2;
        // The popup is centered in the parent's window with no horizontal offset.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // This restores full opacity, so every path that closes the popup, whether back,
                // outside touch or r_back, undoes the dimming.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });


    }
	//弹框，弹出确认框,女生没开通女神会员调用
	public void showPopupspWindow_not_nvshen(View parent) {
        // Same construction and dimming as the VIP popup, but it inflates the layout shown when
        // the viewer is not a 女神, and it is reached from the 女 branch of the grid click.
        View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.a_not_nvhsne_pop_01196, null);

        TextView r_back = (TextView) layout.findViewById(R.id.r_back);
        TextView select_vip = (TextView) layout.findViewById(R.id.select_vip);


        //设置按钮监听
        r_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            	popupWindow.dismiss();
            }
        });
        select_vip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }
        });
        popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);

        //设置背景透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        //点击外面的控件也可以使得PopUpWindow dimiss
        Drawable dw = new BitmapDrawable(null, "");
        popupWindow.setBackgroundDrawable(dw);
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
      //获取X坐标
      		int xPos = (manager.getDefaultDisplay().getWidth() / 2)
      				- popupWindow.getWidth() / 2;
        // Centered the same way as the VIP popup.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });


    }
}
