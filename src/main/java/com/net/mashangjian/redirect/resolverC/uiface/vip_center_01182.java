/*
 * Shows the user's VIP status and sells year, ji or yue VIP plans through WeChat Pay or Alipay.
 * onCreateView starts a vipstatus request on a worker thread, and its result comes back to
 * requestHandler, which fills in the name, photo and days-left views. Clicking a plan opens a
 * payment popup whose pay button either fetches WeChat order params over HTTP (to payhandler, what
 * 1000) or starts PayThreadA (to payhandler, what 300); the Alipay result then reaches mHandler. A
 * local broadcast with action "2" makes the fragment query its status again, and the receiver is
 * registered and unregistered together with the view.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.redirect.resolverA.interface3.BaseViewPagerAdapter;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01182;
import com.net.mashangjian.redirect.resolverD.interface3.PayThreadA;
import com.net.mashangjian.wxapi.PayResult;
import com.net.mashangjian.wxapi.WXUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class vip_center_01182 extends Fragment implements View.OnClickListener {
	private Context mContext;
	private View mBaseView;
	private BaseViewPagerAdapter<String> mBaseViewPagerAdapter;
	private TextView vip1, vip2, value_year, value_ji, value_yue;
	private TextView username;
	private ImageView user_photo;
	private ImageView vip_img;
	/**
	 * memberRequest is replaced on every status query, so only the latest request object is kept.
	 */
	UsersThread_01182 memberRequest, memberRequestAlt;
	String mode = "";
	/**
	 * Both slots hold the current user id for the vipstatus query; the receiver and mHandler
	 * refill them before each new request.
	 */
	String params[] = new String[2];
	Thread thread, thread1;
	/**
	 * list holds the latest status result that requestHandler received.
	 */
	private ArrayList<Member_01182> list, list1;
	private DisplayImageOptions options;
	private LinearLayout vip_ji, vip_year, vip_yue;
	private PopupWindow popupWindow;
	private IWXAPI api;
	/**
	 * Payment choice in the popup: 0 WeChat, 1 Alipay, 2 card; each popup resets it to 0 through
	 * performClick.
	 */
	private int pay_method=0;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// inflate一个view出来
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		// payhandler later uses api to send the WeChat PayReq.
		api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");//第二个参数为在微信开放平台登记的APPID
		mBaseView = inflater.inflate(R.layout.vip_center_01182,
				null);
		user_photo = (ImageView) mBaseView.findViewById(R.id.user_photo);
		username = (TextView) mBaseView.findViewById(R.id.username);
		vip_year = (LinearLayout) mBaseView.findViewById(R.id.vip_year);
		vip_year.setOnClickListener(this);
		vip_ji = (LinearLayout) mBaseView.findViewById(R.id.vip_ji);
		vip_ji.setOnClickListener(this);
		vip_yue = (LinearLayout) mBaseView.findViewById(R.id.vip_yue);
		vip_yue.setOnClickListener(this);
		vip1 = (TextView) mBaseView.findViewById(R.id.vip1);
		vip2 = (TextView) mBaseView.findViewById(R.id.vip2);
		vip_img = (ImageView) mBaseView.findViewById(R.id.vip_img);
		value_year = (TextView) mBaseView.findViewById(R.id.value_year);
		value_ji = (TextView) mBaseView.findViewById(R.id.value_ji);
		mode = "vipstatus";
		params[0] = "" + UserManage.userid + "";
		params[1] = "" + UserManage.userid + "";
		// The request runs off the UI thread, and its result arrives on requestHandler as what
		// 206.
		memberRequest = new UsersThread_01182(mode, params, requestHandler);
		thread = new Thread(memberRequest.runnable.get());
		thread.start();
		// Listens for local action "2", which mHandler sends after an Alipay payment succeeds.
		reviever = new reciever();
		IntentFilter filter1 = new IntentFilter("2");
		// Registered once per created view; onDestroyView unregisters it, so the two calls must
		// stay paired.
		LocalBroadcastManager.getInstance(mContext).registerReceiver(reviever, filter1);
		return mBaseView;
	}

	private reciever reviever;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Matches the registration in onCreateView, so broadcasts stop reaching this view once it
		// is gone.
		LocalBroadcastManager.getInstance(mContext).unregisterReceiver(reviever);
	}

	@Override
	public void onClick(View arg0) {
		// The plan type passed on is 1 for year, 2 for ji and 3 for yue; it is later sent to the
		// server as the type parameter.
		switch (arg0.getId()) {
		case R.id.vip_year:
			LogDetect.send(LogDetect.DataType.specialType,
					"vip_year: ", "vip_year");
			showPopupspWindow_pay(arg0,1);
			LogDetect.send(LogDetect.DataType.specialType,
					"vip_year: ", "vip_year");
			break;
		case R.id.vip_ji:
			showPopupspWindow_pay(arg0,2);
			break;
		case R.id.vip_yue:			
			showPopupspWindow_pay(arg0,3);
			break;
		default:
			break;
		}
	}
/**
 * Builds the payment popup for the given plan type; the pay button listener captures type and uses
 * it in the order request.
 */
public void showPopupspWindow_pay(View parent,int type) {
		
		View layout = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.payment_method_select_01198, null);
		RelativeLayout pay_wechat=(RelativeLayout)layout.findViewById(R.id.pay_wechat);
		RelativeLayout pay_alipay=(RelativeLayout)layout.findViewById(R.id.pay_alipay);
		RelativeLayout pay_card=(RelativeLayout)layout.findViewById(R.id.pay_card);
		LinearLayout pay_immediately=(LinearLayout)layout.findViewById(R.id.pay_immediately);
		ImageView wechat_pay=(ImageView)layout.findViewById(R.id.wechat_pay);
		ImageView alipay_pay=(ImageView)layout.findViewById(R.id.alipay_pay);
		ImageView bank_card_pay=(ImageView)layout.findViewById(R.id.bank_card_pay);
		
		// Each option sets pay_method and marks only its own icon as chosen, clearing the other
		// two.
		pay_wechat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pay_method=0;
				wechat_pay.setBackgroundResource(R.mipmap.complaint_choose_act);
				alipay_pay.setBackgroundResource(R.mipmap.complaint_choose_nor);
				bank_card_pay.setBackgroundResource(R.mipmap.complaint_choose_nor);
			}
		});
		
		pay_alipay.setOnClickListener(new View.OnClickListener() {
					
			@Override
			public void onClick(View v) {
				pay_method=1;
				wechat_pay.setBackgroundResource(R.mipmap.complaint_choose_nor);
				alipay_pay.setBackgroundResource(R.mipmap.complaint_choose_act);
				bank_card_pay.setBackgroundResource(R.mipmap.complaint_choose_nor);
			}
		});
		
		pay_card.setOnClickListener(new View.OnClickListener() {
									
			@Override
			public void onClick(View v) {
				pay_method=2;
				wechat_pay.setBackgroundResource(R.mipmap.complaint_choose_nor);
				alipay_pay.setBackgroundResource(R.mipmap.complaint_choose_nor);
				bank_card_pay.setBackgroundResource(R.mipmap.complaint_choose_act);
			}
		});
		
		pay_immediately.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The GET runs on its own thread because network I/O is not allowed on the UI
				// thread, and the body goes to payhandler as what 1000; a null or empty reply is
				// only logged, so the user sees no message.
				if(pay_method==0){
					final String url=UserManage.url+"/uiface/pay?mode=A-user-add&mode2=wxpay&userid="+UserManage.userid+""
							+ "&type="+type+"&price=0&wz=微信&num=0";
					Toast.makeText(mContext, "获取订单中...", Toast.LENGTH_SHORT).show();
					try {
						
						Thread thread = new Thread(new Runnable() {
							
							@Override
							public void run() {
								byte[] buf = WXUtil.httpGet(url);
								if (buf != null && buf.length > 0) {
									String content = new String(buf);
									
									payhandler.sendMessage(payhandler.obtainMessage(1000, content));
								} else {
									Log.d("PAY_GET", "服务器请求错误");
								}
							}
						});
						thread.start();
						
					} catch(Exception e) {
						Log.e("PAY_GET", "异常：" + e.getMessage());
					}
				}
				if(pay_method==1){
					// Alipay params in order are user id, type, "0", the Alipay label and "0", the
					// same fields the WeChat URL sends as userid, type, price, wz and num.
					String[] params1 = new String[] { UserManage.userid + "",type+"","0","支付宝","0" };
					String mode = "zfbpay";
					PayThreadA pay = new PayThreadA(mode, params1,
							payhandler);
					Thread thread = new Thread(pay.runnable);
					thread.start();
				}
				// The popup closes right after the request starts for any choice; payment results
				// come back later through the handlers.
				popupWindow.dismiss();
			}
		});
		
        // The field is assigned here, after the listeners are attached; the pay button reads
        // popupWindow only when clicked, by which time it is set.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();  
        // Dims the activity window to 40% while the popup is shown; onDismiss restores alpha to 1.
        lp.alpha = 0.4f;     
        getActivity().getWindow().setAttributes(lp);  
        // Setting a background drawable lets the popup react to outside touches and the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));  
        WindowManager vm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
   
            //在dismiss中恢复透明度  
            public void onDismiss() {  
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();  
                lp.alpha = 1f;  
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  
                getActivity().getWindow().setAttributes(lp);  
            }  
        });  
        // Selecting WeChat here sets pay_method to 0 and the matching icons, so every popup opens
        // with WeChat chosen.
        pay_wechat.performClick();
	}
	// 更新ui界面的处理器 通信中转
	@SuppressLint("HandlerLeak")
	private Handler requestHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// what 206 carries the status list, and only element 0 is read, so an empty list would
			// throw IndexOutOfBoundsException.
			case 206:
				list = (ArrayList<Member_01182>) msg.obj;
				// Is_member "0" shows the non-VIP views, but the days check below can still switch
				// to the VIP views.
				if("0".equals(list.get(0).getIs_member())){
					vip2.setVisibility(View.GONE);
			   		vip1.setVisibility(View.VISIBLE);
			   		vip_img.setVisibility(View.INVISIBLE);
				}
				// Days arrive as text, and the literal "null" skips this block. A value such as
				// "30" shows "VIP特权剩余：30天" and sets UserManage.vip to "1"; zero or a negative
				// number leaves the views unchanged, and non-numeric text throws
				// NumberFormatException.
				if(!list.get(0).getDays().toString().equals("null")){
					int res=Integer.parseInt(list.get(0).getDays().toString());
					if(res>0){
					vip2.setVisibility(View.VISIBLE);
					vip2.setText("VIP特权剩余："+res+"天");
					vip1.setVisibility(View.GONE);
					vip_img.setVisibility(View.VISIBLE);
					UserManage.vip="1";
					}
				}
				String list_nickname=list.get(0).getNickname().toString();
				// Nicknames longer than 8 characters are cut, so "abcdefghij" is shown as
				// "abcdefgh".
				if(list_nickname.length()>8){
					list_nickname=list_nickname.substring(0, 8);
					username.setText(list_nickname);
				}else{
					username.setText(list.get(0).getNickname());
				}
				// Photo values containing "http" are loaded as given; any other value, such as
				// "a.jpg", is loaded from UserManage.url + "/img/imgheadpic/a.jpg".
				if (list.get(0).getUser_photo().toString()
						.contains("http")) {

					ImageLoader
							.getInstance()
							.displayImage(
									list.get(0)
											.getUser_photo().toString(),
									user_photo, options);
					LogDetect.send(LogDetect.DataType.specialType,
							"se_special_user: ", "s");
				} 
				else {
					ImageLoader
							.getInstance()
							.displayImage(
									UserManage.url + "/img/imgheadpic/"
											+ list.get(0).getUser_photo()
													.toString().toString(),
									user_photo, options);
					LogDetect.send(LogDetect.DataType.specialType,
							"se_special_user: ", list.get(0)
									.getUser_photo().toString().toString());

				}
				break;
			}
		};
	};
	private class reciever extends BroadcastReceiver {

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			 // Each broadcast shows a success toast and reruns the vipstatus query so the view
			 // picks up the new days.
			 Toast.makeText(mContext, "充值成功", Toast.LENGTH_LONG).show();
			 mode = "vipstatus";
				params[0] = "" + UserManage.userid + "";
				params[1] = "" + UserManage.userid + "";
				memberRequest = new UsersThread_01182(mode, params,
						requestHandler);
				thread = new Thread(memberRequest.runnable.get());
				thread.start();
		}
		
	}
	/**
	 * SDK_PAY_FLAG tags the Alipay result message sent to mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_AUTH_FLAG = 2;
	/**
	 * Receives both the WeChat (1000) and Alipay (300) order replies on the UI thread.
	 */
	private Handler payhandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1000: {
				String content = (String) msg.obj;
				Log.e("get server pay params:",content);
				// A body without a "retcode" key is treated as order params; otherwise retmsg is
				// logged. A missing field throws JSONException, which is caught and printed, so no
				// payment starts.
				if (!content.equals("")){
					JSONObject json;
					try {
						json = new JSONObject(content);
						if(null != json && !json.has("retcode") ){
							PayReq req = new PayReq();
							req.appId = json.getString("appId");
							req.partnerId = json.getString("partnerid");
							req.prepayId = json.getString("prepayid");
							req.nonceStr = json.getString("nonceStr");
							req.timeStamp = json.getString("timeStamp");
							// The package value is the fixed "Sign=WXPay" and is not read from the
							// reply.
							req.packageValue = "Sign=WXPay";
							req.sign = json.getString("sign");
							req.extData = "app data"; // optional
							Toast.makeText(mContext, "正常调起支付", Toast.LENGTH_SHORT).show();
							api.sendReq(req);
						}else{
							LogDetect.send(LogDetect.DataType.specialType, "onResp", "返回错误"+json.getString("retmsg"));
							Log.d("PAY_GET", "返回错误"+json.getString("retmsg"));
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}else{
					Toast.makeText(mContext, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case 300: 
				// what 300 carries JSON with an orderInfo field; if parsing fails, orderInfo stays
				// "" and is still passed to payV2.
				String json = (String) msg.obj;
				if (!json.equals("")){
					
									String orderInfo1 = "";
					try {
						orderInfo1 = new JSONObject(json).getString("orderInfo");
					} catch (JSONException e) {
						e.printStackTrace();
					}
									String orderInfo = orderInfo1;
									// payV2 blocks until the Alipay flow ends, so it runs on its
									// own thread and posts the result map to mHandler.
									Runnable payRunnable = new Runnable() {
					
										@Override
										public void run() {
											PayTask alipay = new PayTask(getActivity());
											
											Map<String, String> result = alipay.payV2(orderInfo, true);
											Log.i("msp", result.toString());
					
											Message msg = new Message();
											msg.what = SDK_PAY_FLAG;
											msg.obj = result;
											mHandler.sendMessage(msg);
										}
									};
					
									Thread payThread = new Thread(payRunnable);
									payThread.start();
				}else{
					Toast.makeText(mContext, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		};
	};
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
	
				String resultInfo = payResult.getResult();
				LogDetect.send(LogDetect.DataType.basicType,
		                "参数resultInfo", resultInfo);
				String resultStatus = payResult.getResultStatus();
				// Only resultStatus "9000" counts as success; any other status shows the failure
				// toast.
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
					// Queries the status again and then broadcasts action "2"; this fragment's own
					// receiver catches that broadcast, shows a second toast and queries once more.
					mode = "vipstatus";
					params[0] = "" + UserManage.userid + "";
					params[1] = "" + UserManage.userid + "";
					memberRequest = new UsersThread_01182(mode, params, requestHandler);
					thread = new Thread(memberRequest.runnable.get());
					thread.start();
					Intent intent=new Intent("2");
					LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
				} else {
					Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}

			default:
				break;
			}
		};
	};
}
