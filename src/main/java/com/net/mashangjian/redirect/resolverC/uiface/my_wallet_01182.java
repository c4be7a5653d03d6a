/*
 * Hosts two pages in a ViewPager, my_aidou_01182 and vip_center_01182, with two title TextViews
 * and two indicator Views that mark the current page. The page can change in three ways: a title
 * tap, a swipe, or the "style" extra read at start-up. Each of these ends in updataView, which
 * restyles the indicators. onCreate must run initData and initViewPager before the start page is
 * chosen, because updataView reads viewS and setCurrentItem needs mViewPager.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Member_01182;
import com.net.mashangjian.redirect.resolverC.interface4.MyViewPageAdapt_01178;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class my_wallet_01182 extends FragmentActivity implements View.OnClickListener {

	private Context mContext;
	private View mBaseView;
	private Intent intent;
	private TextView tv_one, tv_two, tv_three;
	private ImageView img_cursor;
	private TabLayout tabLayout = null;
	private int offset = 0;
	private int currIndex = 0;// 当前页卡编号
	private int one = 0;
	private int two = 0;
	private LinearLayout return_linear, personal_center, nvshentang;
	private ViewPager viewPager;
	ArrayList<Member_01182> list;
	/** Card标题集合 **/
	private List<TextView> tvS;
	private List<View> viewS;
	private ArrayList<FragmentActivity> fragementsactivity;
	private ArrayList<Fragment> fragmentss;
	private Context context;
	private ArrayList<View> listViews;
	private int bmpWidth;
	private View cos1, cos2;
	/** 界面切换控件 **/
	private ViewPager mViewPager;

	private ViewPager vpager_four;
	private ArrayList<Fragment> fragements;
	private String value;
	private String styles;// 页面的类型

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.my_wallet_01182);
		LogDetect.send(LogDetect.DataType.specialType, "initData----初始化-----",
				"initData");

		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		personal_center = (LinearLayout) findViewById(R.id.personal_center);
		nvshentang = (LinearLayout) findViewById(R.id.nvshentang);
		return_linear.setOnClickListener(this);
		cos1 = findViewById(R.id.cos1);
		cos2 = findViewById(R.id.cos2);
		initData();
		initViewPager();
		//获取跳转的页面的值
		styles=this.getIntent().getStringExtra("style");
		
		// Only the exact string "钱包" opens page 0. A missing extra is null, which equals() rejects
		// without throwing, so a missing extra and any other value open page 1.
		if("钱包".equals(styles)){
			 mViewPager.setCurrentItem(0);
			 updataView(0);
		}else{
			 mViewPager.setCurrentItem(1);
			 updataView(1);
		}
	}

	/** 初始化数据 **/
	private void initData() {
		// Index i in tvS and viewS stands for the same page i, matching the order of fragements in
		// initViewPager. The loop bound 2 relies on exactly two entries in each list.
		this.tvS = new ArrayList<TextView>();
		this.viewS = new ArrayList<View>();
		this.tvS.add((TextView) findViewById(R.id.my_aidou));
		this.tvS.add((TextView) findViewById(R.id.vip_center));

		this.viewS.add(findViewById(R.id.cos1));
		this.viewS.add(findViewById(R.id.cos2));
	
		for (int i = 0; i < 2; i++) {
			// The indicator Views also get this listener, but onClick has no case for their ids,
			// so tapping them falls to default and does nothing.
			this.tvS.get(i).setOnClickListener(this);
			this.viewS.get(i).setOnClickListener(this);
		}
		
	}

	/**
	 * viewpager的监听 更新view
	 */
	private void updataView(int e) {
		// The chosen index gets the rounded drawable and is made visible, while the other keeps
		// its visibility and only gets the yellow colour background. For example, updataView(1)
		// styles cos2 as selected and turns cos1 yellow. An index other than 0 or 1 turns both
		// yellow.
		for (int i = 0; i < 2; i++) {
			if (e == i) {
				viewS.get(i).setBackgroundResource(R.drawable.yuanjiao_black_01182);
				viewS.get(i).setVisibility(View.VISIBLE);
			} else {
				viewS.get(i).setBackgroundResource(R.color.colorYellow);
			}
		}
	}

	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {
		case R.id.return_linear:

			this.finish();

			break;
		case R.id.my_aidou:

			// updataView is called here as well as from onPageSelected because ViewPager reports
			// no selection when the tapped page is already current, and the indicator must still
			// be restyled.
			mViewPager.setCurrentItem(0);
			 updataView(0); 
			break;
		case R.id.vip_center:
			
			mViewPager.setCurrentItem(1);
			 updataView(1); 
			
			break;
	
	
		default:
			break;
		}
	}

	/** 初始化ViewPager **/
	private void initViewPager() {
		mViewPager = (ViewPager) findViewById(R.id.vpager_four); // 实例化ViewPager
		// A limit of 2 keeps both page fragments alive while the other page is shown, so
		// my_aidou_01182 is not rebuilt when the user swipes back to it.
		mViewPager.setOffscreenPageLimit(2);
		fragements = new ArrayList<Fragment>();

		my_aidou_01182 mf1 = new my_aidou_01182();
		vip_center_01182 mf2 = new vip_center_01182();
	

		fragements.add(mf1);
		fragements.add(mf2);
		

		LogDetect.send(LogDetect.DataType.exceptionType, "-- --fragements----", fragements.get(0));

		mViewPager.setAdapter(new MyViewPageAdapt_01178(
				getSupportFragmentManager(), fragements)); // 设置Adapter
		// Swipes reach updataView only through onPageSelected, and the two scroll callbacks are
		// left empty.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				updataView(arg0);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// No menu item is handled here, so every selection goes to the superclass.
		switch (item.getItemId()) {

		}

		return super.onOptionsItemSelected(item);
	}

	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The switch has no cases, so every message sent to this handler is ignored.
			switch (msg.what) {
			
			}
		}
	};
}
