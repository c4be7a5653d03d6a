/*
 * Shows the user's balance and this month's income, pay and cash totals, and opens a detail or
 * action screen when one of five rows is tapped. Each onResume starts a UsersThread_01182 on a new
 * thread with mode "myaidou" and the current user id, and passes requestHandler so that the result
 * comes back as a message. The handler reads only the first Member_01182 of the returned list and
 * writes its values into the four TextViews that onCreateView looked up. The view is therefore
 * inflated before any request is started.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.moduleE.ui.MyWallet_Recharge_Zuanshi;
import com.net.mashangjian.moduleE.ui.MyWallet_ZS_Pay_details;
import com.net.mashangjian.redirect.resolverA.interface3.BaseViewPagerAdapter;
import com.net.mashangjian.redirect.resolverB.uiface.Put_forward_01198;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class my_aidou_01182 extends Fragment implements View.OnClickListener{
	private TextView chongzhi,tixian;
	private TextView aidou,income,pay,cash;
	private LinearLayout linchongzhi,lintixiani,lincash,linpay,linincome;
	private Intent intent;
	private Context mContext;
	private View mBaseView;
	private BaseViewPagerAdapter<String> mBaseViewPagerAdapter;
	private DisplayImageOptions options;
	private ArrayList<Member_01182> list;
	String[] params=new String[2];
	 String[] params2 =new String[1];
	/**
	 * Built without a Looper argument, so it binds to the looper of the thread that constructs the
	 * fragment. When the fragment is made on the main thread, as my_wallet_01182 does in onCreate,
	 * messages are handled there, where the TextViews may be changed.
	 */
	private Handler requestHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 205 must carry an ArrayList in msg.obj, or the cast throws
			// ClassCastException. Only element 0 is ever displayed.
			case 205:
				list = (ArrayList<Member_01182>) msg.obj;
				LogDetect.send(LogDetect.DataType.exceptionType, "-- --list----", list);
				// A null or empty list takes the else branch, which resets the three monthly texts
				// to zero but leaves the balance text as it was.
				if(list!=null&&list.size()!=0){
							LogDetect.send(LogDetect.DataType.specialType, "-- --params----",list.size()+"  "+list.get(0).getBalance());
				LogDetect.send(LogDetect.DataType.specialType, "-- --params----", list);

				aidou.setText(list.get(0).getBalance());
				income.setText("本月收入"+list.get(0).getIncome()+"钻石");
				pay.setText("本月支出"+list.get(0).getPay()+"钻石");
				// The cash value is parsed as an int and multiplied by 20, e.g. "3" is shown as 60
				// diamonds. A non-integer string makes parseInt throw NumberFormatException inside
				// the handler.
				cash.setText("本月提现"+Integer.parseInt(list.get(0).getCash())*20+"钻石");
					}else{
						income.setText("本月收入0钻石");
						pay.setText("本月支出0钻石");
						cash.setText("本月提现0钻石");

						}
				break;
			
			}
		}
	};
	UsersThread_01182 usersThread;
	Thread thread;
	String mode = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext =getActivity();
		// Inflated with a null parent, so the root's layout params are not taken from the
		// container.
		mBaseView =inflater. inflate(R.layout.my_aidou_01182, null);
		aidou= (TextView) mBaseView.findViewById(R.id.aidou);
		income= (TextView) mBaseView.findViewById(R.id.income);
		pay= (TextView) mBaseView.findViewById(R.id.pay);
		cash= (TextView) mBaseView.findViewById(R.id.cash);
		chongzhi= (TextView) mBaseView.findViewById(R.id.chongzhi);
		tixian= (TextView) mBaseView.findViewById(R.id.tixiain);
		linchongzhi = (LinearLayout) mBaseView.findViewById(R.id.linchongzhi);
		linchongzhi.setOnClickListener(this);
		lintixiani= (LinearLayout) mBaseView.findViewById(R.id.lintixiani);
		lintixiani.setOnClickListener(this);
		linincome = (LinearLayout) mBaseView.findViewById(R.id.linincome);
		linincome.setOnClickListener(this);
		linpay= (LinearLayout) mBaseView.findViewById(R.id.linpay);
		linpay.setOnClickListener(this);
		lincash= (LinearLayout) mBaseView.findViewById(R.id.lincash);
		lincash.setOnClickListener(this);
		LogDetect.send(LogDetect.DataType.exceptionType, "-- --onCreate----", mContext);
		return mBaseView;
	}

	
	
	@Override
	public void onResume() {
		super.onResume();
		mode="myaidou";
	
		 // The same params array is reused on every resume. Slot 0 holds the current user id as
		 // text and slot 1 the fixed value "男".
		 params[0]=UserManage.userid+"";
		 params[1]="男";
		LogDetect.send(LogDetect.DataType.specialType, "-- --params----", params[0]);
		// A fresh request is made each time the fragment resumes, so coming back to the screen
		// refreshes the figures, and each reply rewrites the same views.
		usersThread = new UsersThread_01182(mode,params,requestHandler);
		thread = new Thread(usersThread.runnable.get());
		thread.start();
	}

	/**
	 * Each of the five rows opens its own activity through an explicit intent built from mContext,
	 * and the shared intent field is replaced on every tap.
	 */
	@Override
	public void onClick(View arg0) {
		int id=arg0.getId();
		switch(id){
		case R.id.linchongzhi:
			intent=new Intent();
			intent.setClass(mContext, MyWallet_Recharge_Zuanshi.class);
			startActivity(intent);
			break;
		case R.id.lintixiani:
			intent=new Intent();
			intent.setClass(mContext, Put_forward_01198.class);
			startActivity(intent);
			break;
		case R.id.linincome:
			intent=new Intent();
			intent.setClass(mContext, income_detail_01201.class);
			startActivity(intent);
			break;
		case R.id.linpay:
			intent=new Intent();
			intent.setClass(mContext, MyWallet_ZS_Pay_details.class);
			startActivity(intent);
			break;
		case R.id.lincash:
			intent=new Intent();
			intent.setClass(mContext, Cash_details_01201.class);
			startActivity(intent);
			break;
		}
	}

}
