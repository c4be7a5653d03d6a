/*
 * Shows the user's appointment list, filtered by the type given to newFragment, in a RecyclerView
 * with pull-to-refresh and load-more. Each request runs UsersThread_self's runnable on a new
 * thread with the shared paramsMap. The result comes back as message 1 to requestHandler, which
 * sets pageNum from the response and then either replaces the rows (page 1) or appends them.
 * Tapping a row opens MyAppointmentDetails with that row, and onResume triggers autoRefresh so a
 * return to the fragment reloads from page 1.
 */
package com.net.mashangjian.moduleE.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseFragment;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Appointment_list;
import com.net.mashangjian.moduleE.adapter.MyAppointmentAdapter;
import com.net.mashangjian.moduleE.controller.UsersThread_self;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAppointment_item extends BaseFragment {
    /**
     * Rows shown so far, passed to the adapter and indexed by onClickItem's position; each change
     * here is followed by notifyDataSetChanged.
     */
    private List<Appointment_list.ListBean> mList = new ArrayList<>();
    private Map<String,Object> paramsMap = new HashMap(); //用map把参数装起来封装
    /**
     * Last page the server reported; load-more asks for pageNum + 1 and refresh resets it to 1.
     */
    private int pageNum = 1;    //当前页
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private MyAppointmentAdapter mAdapter;
    /**
     * Each request replaces this with its newly started thread.
     */
    private Thread thread;
    //网络数据返回回调
    private Handler requestHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1, carrying a parsed Appointment_list, is handled; any other message is
            // ignored.
            switch (msg.what) {
                case 1:
                    Appointment_list al = (Appointment_list) msg.obj;  //获取返回的page的值并赋值
                    // For example, a response for page 3 sets pageNum to 3, so the next load-more
                    // sends page 4.
                    pageNum =  al.getPage();
                    List<Appointment_list.ListBean> list = al.getList();
                    // A null list leaves mList and the adapter untouched; page 1 replaces the rows.
                    if (list != null){
                        if (pageNum == 1) {
                            mList.clear();
                        }
                        mList.addAll(list);  //加载完 数据再加进去
                        mAdapter.notifyDataSetChanged();    //刷新页面
                    }
                    break;
            }
        }
    };
    /**
     * The type goes into the arguments Bundle for initEventAndData to read; a fragment made
     * without this method has no arguments, and getArguments() then returns null.
     */
    public static MyAppointment_item newFragment(int type){     //获取当前页的type
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        MyAppointment_item fragment = new MyAppointment_item();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onLayout() {
        return R.layout.self_fragment_myappointment_main_item;
    }



    @Override
    protected void initEventAndData() {
        final int type = getArguments().getInt("type");

        // The user and type entries are set once here; later requests change only page in this
        // same map.
        paramsMap.put("user_id ", UserManage.userid);
        paramsMap.put("page", pageNum);
        paramsMap.put("type ", type);
        UsersThread_self ut=new UsersThread_self
                ("appointment_list",paramsMap,requestHandler);
        // The request runs off the calling thread, and its answer arrives through requestHandler.
        thread=new Thread(ut.runnable);
        thread.start();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is closed after a fixed 500 ms delay, independent of when
                // the data arrives.
                refreshlayout.finishRefresh(500);
                // Clearing before the request leaves the list empty until page 1 arrives.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                pageNum = 1;
                paramsMap.put("page", pageNum);
                UsersThread_self ut=new UsersThread_self("appointment_list",paramsMap,requestHandler);
                thread=new Thread(ut.runnable);
                thread.start();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(1000);
                // pageNum itself is not advanced here; it changes only when a response reports its
                // page, so a load-more with no reply asks for the same page again next time.
                paramsMap.put("page", pageNum + 1);
                UsersThread_self ut=new UsersThread_self("appointment_list",paramsMap,requestHandler);
                thread=new Thread(ut.runnable);
                thread.start();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAppointmentAdapter(mContext, mList) {
            @Override
            protected void onClickItem(int position) {      //子项点击事件
                Intent intent = new Intent(mContext,MyAppointmentDetails.class);
                // The cast needs ListBean to be Serializable, otherwise it throws
                // ClassCastException when a row is tapped.
                intent.putExtra("user_infor", (Serializable)mList.get(position));    //传递所选条目的信息
                startActivity(intent);
            }
        };
        mRecyclerView.setAdapter(mAdapter);

    }
    @Override
    public void onResume() {    //刷新
        super.onResume();
        // autoRefresh fires the onRefresh listener above, which clears the rows and requests page
        // 1.
        mRefreshLayout.autoRefresh();
    }
}
