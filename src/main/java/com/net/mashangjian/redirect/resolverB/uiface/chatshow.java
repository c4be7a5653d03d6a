/*
 * Shows an incoming call opened from chat, with the caller's photo and name taken from the "photo"
 * and "name" extras. onCreate starts a ringing sound and a GeneralTimer of 20. When the timer
 * ends, a "hung up" toast is shown, the sound stops and the screen closes. The hang-up button
 * stops the sound and closes the screen. The answer button never connects a call: it opens one of
 * two popups, chosen by UserManage.vip, that lead to the wallet or the share page. Both popups use
 * the single popupWindow field, dim the window to 0.4 alpha while shown and restore it on dismiss.
 */
package com.net.mashangjian.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.RoundImageView;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleE.ui.Share_page;
import com.net.mashangjian.redirect.resolverB.interface4.agora.util.GeneralTimer;
import com.net.mashangjian.redirect.resolverB.interface4.agora.util.MusicUtil;
import com.net.mashangjian.redirect.resolverC.uiface.my_wallet_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class chatshow extends Activity{
	 /**
	  * Holds whichever popup was created last; the click listeners of both popups dismiss through
	  * this field.
	  */
	 PopupWindow popupWindow;
	    private DisplayImageOptions options;
	
	 @Override  
	    protected void onCreate(@Nullable Bundle savedInstanceState) {  
	        super.onCreate(savedInstanceState);  
	        setContentView(R.layout.frag_callingfromchat);
			LinearLayout exit_tuichu=(LinearLayout)findViewById(R.id.exit_tuichu);
			exit_tuichu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MusicUtil.stopPlay();
					finish();
				}
			});
		GeneralTimer callingTimer = new GeneralTimer(20);//20秒后对方无响应
		LinearLayout exit_login=(LinearLayout)findViewById(R.id.exit_login);//接听
			exit_login.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A vip value of "0" leads to the non-VIP popup and every other value, null
					// included, to the charge popup; calling equals on the literal avoids a
					// NullPointerException when vip is null.
					if ("0".equals(UserManage.vip)) {
						//跳转非vip
						showPopupspWindow_vip(exit_login);
					} else {
						//跳转vip
						showPopupspWindow_charge(exit_login);
					}

				}
			});
			MusicUtil.playSound(1,100);
			//生成对方已挂断
			callingTimer.start((new GeneralTimer.TimerCallback() {

				@Override
				public void onTimerEnd() {
					// The timer callback hands its work to runOnUiThread so that the Toast and
					// finish run on the main thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(chatshow.this,"对方已挂断",Toast.LENGTH_SHORT).show();
							MusicUtil.stopPlay();
							finish();
						}
					});
				}
			}));
			RoundImageView photo =(RoundImageView)findViewById(R.id.photo);
		    // Images are cached in memory and on disc, and RGB_565 keeps two bytes per pixel
		    // instead of four, with no alpha channel.
		    options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
			// A missing "photo" extra gives displayImage a null URI; a missing "name" extra sets
			// the nickname to null text.
			ImageLoader.getInstance().displayImage(getIntent().getStringExtra("photo"),photo,options);
		TextView nickname=(TextView)findViewById(R.id.nickname) ;
		nickname.setText(getIntent().getStringExtra("name"));
	 }
	/**
	 * 弹窗显示非vip
	 */
	public void showPopupspWindow_vip(View parent) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.not_vip_01198, null);
		TextView look = (TextView) layout.findViewById(R.id.look);
		TextView become_vip = (TextView) layout.findViewById(R.id.become_vip);
		TextView vv = (TextView) layout.findViewById(R.id.tishi_text);
		vv.setText("对方是认证女神，您还不是VIP会员，不能接听认证女神来电");
		look.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		become_vip.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
				Intent in = new Intent();
				// The "vip" value of the style extra is what my_wallet_01182 receives from this
				// path; the charge popup sends "钱包" instead.
				in.putExtra("style", "vip");
				in.setClass(chatshow.this, my_wallet_01182.class);
				startActivity(in);
			}
		});
		// The final true makes the popup focusable, so it takes key events such as Back while it
		// is shown.
		popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		final WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Lowering the whole window's alpha to 0.4 dims the call screen behind the popup; the
		// dismiss listener sets it back to 1.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		// A non-null background drawable lets the popup close on outside touches and the Back key
		// on older Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager systemService = (WindowManager)
				getSystemService(Context.WINDOW_SERVICE);
		// Gravity.CENTER with no x offset centres the popup.
		popupWindow.showAtLocation(parent,
				Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Reads the window attributes again instead of reusing the earlier lp, so alpha is
				// restored on whatever attributes are current.
				final WindowManager.LayoutParams lp =getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
// 在dismiss中恢复透明度
			}
		});

	}

	/**
	 * 弹窗提示余额不足，然后准备支付
	 */

	public void showPopupspWindow_charge(View parent) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.showpopupspwindow_charge_01201,
				null);
		TextView charge = (TextView) layout.findViewById(R.id.charge);
		TextView earn = (TextView) layout.findViewById(R.id.earn);
		TextView tt = (TextView)layout.findViewById(R.id.tt);
		// The insufficient-balance text and both buttons are made visible here, so they show
		// whatever visibility the layout gives them by default.
		tt.setText("您的余额不足,请充值！");
		tt.setVisibility(View.VISIBLE);
		charge.setVisibility(View.VISIBLE);
		earn.setVisibility(View.VISIBLE);
		charge.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				popupWindow.dismiss();
				popupWindow.dismiss();
				Intent in = new Intent();
				in.setClass(chatshow.this,
						my_wallet_01182.class);
				in.putExtra("style", "钱包");
				startActivity(in);
			}
		});
		earn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The earn button closes the popup and opens Share_page without any extras.
				popupWindow.dismiss();
				Intent in = new Intent();
				in.setClass(chatshow.this,
						Share_page.class);
				startActivity(in);
			}
		});
		popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		final WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager windowManager2 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int xPos = windowManager2.getDefaultDisplay().getWidth() / 2- popupWindow.getWidth() / 2;

		// Unlike the non-VIP popup, this one is placed exactly at the centre with no offset.
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0,0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				final WindowManager.LayoutParams lp =getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
// 在dismiss中恢复透明度
			}
		});

	}


}
