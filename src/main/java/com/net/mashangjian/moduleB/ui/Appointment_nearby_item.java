/*
 * Shows a two-column grid of entries that it fetches page by page with the "huoyue_list" request,
 * which UsersThread_chat runs on a new thread. paramMap holds the request parameters and is shared
 * by the first load, pull-to-refresh, load-more and city selection; each request is given its own
 * copy. Replies go through handlerFor, which forwards them to requestHandler only if
 * requestGeneration has not changed since the request was made, and requestHandler then appends
 * the rows and records the page. The fragment must be created with newFragment so that the
 * "status" argument exists when initEventAndData reads it.
 */
package com.net.mashangjian.moduleB.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseFragment;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Chat_bean;
import com.net.mashangjian.moduleA.adapter.ChatAdapter;
import com.net.mashangjian.moduleA.controller.UsersThread_chat;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Appointment_nearby_item extends BaseFragment {
    public static Appointment_nearby_item newFragment(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        Appointment_nearby_item fragment = new Appointment_nearby_item();
        fragment.setArguments(bundle);
        return fragment;
    }


    private ChatAdapter adapter;
    private Map<String, Object> paramMap = new HashMap<>();
    private List<Chat_bean.ListBean> mList = new ArrayList<>();
    /**
     * Holds the last page number reported by a reply; load-more asks for the page after it.
     */
    private int pageNum = 1;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.theme_grre)
    RecyclerView mRecycler;

    /**
     * Results arrive on this handler, and only what == 1 is handled. The page number is taken from
     * the response.
     */
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Chat_bean chat = (Chat_bean) msg.obj;
                    // The reply's page becomes the base for the next load-more; for example, page
                    // 3 here makes the next request ask for page 4.
                    pageNum = chat.getPage();
                    mList.addAll(chat.getList());
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private String status;
    // Raised whenever the list is cleared, so that replies to earlier requests are dropped.
    private int requestGeneration = 0;

    /**
     * generation is fixed when the handler is made, while requestGeneration is read when the reply
     * arrives. For example, a load-more is sent at generation 0 and a refresh then raises the
     * count to 1; the late reply fails 0 == 1, and its rows are not appended to the cleared list.
     */
    private Handler handlerFor(final int generation) {
        return new Handler() {
            public void handleMessage(Message msg) {
                if (generation == requestGeneration) {
                    requestHandler.handleMessage(msg);
                }
            }
        };
    }

    @Override
    protected int onLayout() {
        return R.layout.fragment_chat_main;
    }

    @Override
    protected void initEventAndData() {
        MobclickAgent.onEvent(mContext,"date_nearby");
        Bundle bundle = getArguments();
        status = bundle.getString("status");
        linkJSON();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh indicator after 500 ms without waiting for the reply.
                refreshlayout.finishRefresh(500);
                mList.clear();
                adapter.notifyDataSetChanged();
                // Clearing the list and then raising the generation causes every earlier request's
                // reply to be dropped, so only this page 1 fills the list.
                requestGeneration++;
                pageNum = 1;
                paramMap.put("page", pageNum);
                UsersThread_chat usersThread = new UsersThread_chat("huoyue_list", new HashMap<String, Object>(paramMap), handlerFor(requestGeneration));
                Thread thread = new Thread(usersThread.runnable);
                thread.start();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(500);
                // Only the requested page goes up here; pageNum itself changes when the reply
                // arrives. The request uses the current generation, so a later refresh or city
                // change discards this reply.
                paramMap.put("page", (pageNum + 1));
                UsersThread_chat usersThread = new UsersThread_chat("huoyue_list", new HashMap<String, Object>(paramMap), handlerFor(requestGeneration));
                Thread thread = new Thread(usersThread.runnable);
                thread.start();
            }
        });
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new ChatAdapter(mContext, mList);
        mRecycler.setAdapter(adapter);
        Appointment_main.onCitySelect(new Appointment_main.CallBack() {
            @Override
            public void getResult(String string) {
                mList.clear();
                adapter.notifyDataSetChanged();
                requestGeneration++;
                pageNum = 1;
                paramMap.put("page", pageNum);
                // The new city stays in paramMap, so later refreshes and load-mores keep using it.
                paramMap.put("city", string);
                UsersThread_chat usersThread = new UsersThread_chat("huoyue_list", new HashMap<String, Object>(paramMap), handlerFor(requestGeneration));
                Thread thread = new Thread(usersThread.runnable);
                thread.start();
            }
        });
    }

    private void linkJSON() {
        paramMap.put("user_id", UserManage.userid);
        paramMap.put("status", status);
        paramMap.put("city", UserManage.city);
        paramMap.put("page", pageNum);
        paramMap.put("longitude", UserManage.lontitude);
        paramMap.put("latitude", UserManage.latitude);
        // The first request carries generation 0, so its reply is dropped if a refresh or city
        // change happens before it arrives.
        UsersThread_chat usersThread = new UsersThread_chat("huoyue_list", new HashMap<String, Object>(paramMap), handlerFor(requestGeneration));
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }
}
