/*
 * Shows a two-column grid of users that pages in from the "huoyue_list" request, with
 * pull-to-refresh, load-more and a city filter. Each request copies paramMap and runs
 * UsersThread_chat on a new thread, with a handler wrapped by current(). The wrapper passes a
 * reply to requestHandler only if requestGen has not changed since the request started.
 * requestHandler appends each accepted page to mList and records the page the server returned.
 * Refresh and a city change clear the list, bump requestGen and restart at page 1. Load-more asks
 * for the page after the last one received.
 */
package com.net.mashangjian.moduleA.ui;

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

public class Chat_main_active extends BaseFragment{
    @BindView(R.id.theme_grre)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Shared request parameters. Every request gets its own copy, so later changes from refresh,
     * load-more or a city change never reach a request that is already running.
     */
    private Map<String, Object> paramMap = new HashMap<>();
    private List<Chat_bean.ListBean> mList = new ArrayList<>();
    private ChatAdapter adapter;
    /**
     * Page number taken from the last accepted reply, not from the last request. Load-more asks
     * for this value plus 1.
     */
    private int pageNum = 1;
    /**
     * Generation counter that starts at 0. Each reset increments it, so replies to older requests
     * are dropped.
     */
    private int requestGen;

    @Override
    protected int onLayout() {
        return R.layout.fragment_chat_main;
    }

    @Override
    protected void initEventAndData() {
        MobclickAgent.onEvent(mContext,"chat_avtive");
        paramMap.put("user_id", UserManage.userid);
        // status() is overridable, so a subclass can reuse this grid with a different status
        // value.
        paramMap.put("status", status());
        paramMap.put("city", UserManage.city);
        paramMap.put("page", pageNum);
        paramMap.put("longitude", UserManage.lontitude);
        paramMap.put("latitude", UserManage.latitude);
        UsersThread_chat b = new UsersThread_chat("huoyue_list", new HashMap<>(paramMap), current(requestHandler));
        Thread thread = new Thread(b.runnable);
        thread.start();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh header closes after 500 ms whatever happens to the request.
                refreshlayout.finishRefresh(500);
                mList.clear();
                adapter.notifyDataSetChanged();
                // The counter is bumped after clearing so that any page still in flight from
                // before the refresh is dropped rather than appended to the fresh list.
                requestGen++;
                pageNum = 1;
                paramMap.put("page", pageNum);
                UsersThread_chat b = new UsersThread_chat("huoyue_list", new HashMap<>(paramMap), current(requestHandler));
                Thread thread = new Thread(b.runnable);
                thread.start();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(500);
                // Only the request parameter changes here; pageNum itself moves when the reply
                // arrives.
                paramMap.put("page", pageNum+1);
                UsersThread_chat b = new UsersThread_chat("huoyue_list", new HashMap<>(paramMap), current(requestHandler));
                Thread thread = new Thread(b.runnable);
                thread.start();
            }
        });
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter is assigned after the first request has started. This works because replies
        // reach requestHandler through the handler's message queue, after this method returns.
        adapter = new ChatAdapter(mContext, mList);
        mRecycler.setAdapter(adapter);
        // When another city is picked, the list restarts at page 1 for that city.
        Chat_main.onCitySelect(new Chat_main.CallBack() {
            @Override
            public void getResult(String result) {
                mList.clear();
                adapter.notifyDataSetChanged();
                requestGen++;
                pageNum = 1;
                // The city stays in paramMap, so later refreshes and load-mores also use it.
                paramMap.put("city", result);
                paramMap.put("page", pageNum);
                UsersThread_chat b = new UsersThread_chat("huoyue_list", new HashMap<>(paramMap), current(requestHandler));
                Thread thread = new Thread(b.runnable);
                thread.start();
            }
        });

    }

    // Receives a page of the active-user list and appends it
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only code 1 is handled. An empty page leaves mList unchanged but still updates
            // pageNum.
            switch (msg.what) {
                case 1:
                    Chat_bean chat = (Chat_bean) msg.obj;
                    // Example: with pageNum 2, load-more sends page 3; if the reply says 3, the
                    // next load-more asks for 4.
                    pageNum = chat.getPage();
                    if (chat.getList().size() != 0) {
                        mList.addAll(chat.getList());
                        adapter.notifyDataSetChanged();
                    }

                    break;
            }
        }
    };

    // Passes a reply on only if no refresh or city change happened since the request went out
    private Handler current(final Handler target) {
        // The generation is captured when the request is made and compared when the reply is
        // delivered. A request made at gen 2 is ignored if a refresh has moved requestGen to 3 in
        // the meantime.
        final int gen = requestGen;
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (gen == requestGen) {
                    target.handleMessage(msg);
                }
            }
        };
    }

    /** The list's status; Chat_main_recommend shows the same grid for "recommend". */
    protected String status() {
        return "huoyue";
    }
}
