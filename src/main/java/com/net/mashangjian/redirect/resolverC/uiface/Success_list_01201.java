/*
 * Fragment listing cash detail records for one user, time and status. The three values travel in
 * the "details" argument bundle, are read back in onCreateView, and are sent in that order as the
 * parameters of a "cash_details_search" request run on a new thread. The result arrives in
 * requestHandler as message 100. A non-empty list goes into a cash_list_Adapter_01201 shown in
 * listView, while an empty one hides the list and shows the show layout.
 */
package com.net.mashangjian.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.net.mashangjian.R;
import com.net.mashangjian.classroot.interface4.LogDetect;
import com.net.mashangjian.redirect.resolverC.getset.Member_01201;
import com.net.mashangjian.redirect.resolverC.interface3.UsersThread_01201C;
import com.net.mashangjian.redirect.resolverC.interface3.cash_list_Adapter_01201;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class Success_list_01201 extends Fragment implements View.OnClickListener {
	private Context mContext;
	private View mBaseView;
	private ListView listView;
	private cash_list_Adapter_01201 adapter;
	private UsersThread_01201C usersThread;
	private Thread thread;
	private LinearLayout show;

	ArrayList<Member_01201> list = new ArrayList<Member_01201>();


	@SuppressWarnings("unchecked")
	private Handler requestHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 100:
					list = (ArrayList<Member_01201>) msg.obj;
					LogDetect.send(LogDetect.DataType.basicType,"01201---list",list.size());
					// Both branches set both visibilities, so a later empty response hides a list
					// shown earlier, and a later non-empty one brings it back.
					if(list.size()!=0) {
						listView.setVisibility(View.VISIBLE);
						show.setVisibility(View.GONE);
						adapter = new cash_list_Adapter_01201(list, mContext);
						listView.setAdapter(adapter);
						// Called only in the non-empty branch and after setAdapter, so it measures
						// the rows of the adapter just built.
						setListViewHeight(listView);
					}else{
						listView.setVisibility(View.GONE);
						show.setVisibility(View.VISIBLE);
					}
					break;


				default:
					break;
			}

		};
	};

	String user_id,time,status;

	/**
	 * The no-argument constructor lets the framework recreate this fragment; the values then come
	 * only from the saved arguments, not from the fields.
	 */
	public Success_list_01201() {
	}

	@SuppressLint("ValidFragment")
	public Success_list_01201(String user_id,String time,String status) {

		this.user_id=user_id;
		this.time=time;
		this.status=status;
		Bundle args=new Bundle();
		// The array order user_id, time, status must match the indices read in onCreateView and
		// the params order built in init.
		args.putStringArray("details",new String[]{user_id,time,status});
		setArguments(args);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		mContext = getActivity();
		// Requires the arguments set by the three-value constructor, which is the only code shown
		// that stores a "details" array.
		String[] details=getArguments().getStringArray("details");
		user_id=details[0];
		time=details[1];
		status=details[2];
		mBaseView = inflater.inflate(R.layout.list_01201, null);

		LogDetect.send(LogDetect.DataType.basicType,"加载布局Success_list_01201","开始");

		show = (LinearLayout) mBaseView.findViewById(R.id.show);
		listView = (ListView) mBaseView.findViewById(R.id.listView);

		LogDetect.send(LogDetect.DataType.basicType,"时间——time",time);
		LogDetect.send(LogDetect.DataType.basicType,"用户id——user_id",user_id);
		LogDetect.send(LogDetect.DataType.basicType,"状态——status",status);



		init();


		return mBaseView;
	}

	private void init() {

		String mode = "cash_details_search";
		String[] params =new String[]{user_id,time,status};
		// Each call starts a new request thread whose list result comes back only through
		// requestHandler.
		usersThread = new UsersThread_01201C(mode, params, requestHandler);
		thread = new Thread(usersThread.runnable);
		thread.start();

	}

	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {

			default:
				break;

		}
	}



	public void setListViewHeight(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(1, 1); // 计算子项View 的宽高
				totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// listView.getDividerHeight()获取子项间分隔符占用的高度 params.height
			// 最后得到整个ListView完整显示需要的高度

			params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))
					+ listView.getPaddingTop() + listView.getPaddingBottom();
			listView.setLayoutParams(params);
		}
	}

}
