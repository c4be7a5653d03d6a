/*
 * Screen for finding users by nickname or ID and browsing active-user recommendations. Each button
 * press builds a parameter map from UserManage values and starts a UsersThread_chat on a new
 * Thread. requestHandler receives the results on the thread that created the activity and rebuilds
 * the lists. what 1 fills the 3-column recommendation grid, what 2 fills the 2-column search
 * results, and what 3 (no match) shows the empty view and reloads recommendations from page 1.
 * pageNum is shared between the exchange button and the handler and decides which recommendation
 * page comes next.
 */
package com.net.mashangjian.moduleA.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Chat_bean;
import com.net.mashangjian.moduleA.adapter.ChatAdapter;
import com.net.mashangjian.moduleA.adapter.SearchAdapter;
import com.net.mashangjian.moduleA.controller.UsersThread_chat;
import com.net.mashangjian.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class Aipeng_search_user extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_recycler_recommen)
    RecyclerView rvRecyclerRecommen;
    @BindView(R.id.rv_recycler_main)
    RecyclerView rvRecyclerMain;
    @BindView(R.id.ll_no_serach)
    LinearLayout llNoSerach;
    /**
     * Replaced on every request; earlier threads are not tracked or stopped, so overlapping
     * requests can post results in any order.
     */
    private UsersThread_chat chatThread;
    private Thread thread;
    private ChatAdapter adapterMain;
    private SearchAdapter adapterRecomment;
    private SearchAdapter adapter;

    /**
     * Last keyword searched; only its emptiness is checked.
     */
    private String str = "";
    /**
     * Next recommendation page to request, starting at 1.
     */
    private int pageNum = 1;


    @Override
    protected int onLayout() {
        return R.layout.activity_aipeng_search;
    }

    @Override
    protected void initEventAndData() {
        // Records the Umeng analytics event "search_user" once per screen start.
        MobclickAgent.onEvent(mContext, "search_user");
    }

    @Override
    @OnClick({R.id.iv_back, R.id.search_user, R.id.shanchu, R.id.bt_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_user:// 搜索
                str = etSearch.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only input is still sent as
                // a keyword.
                if ("".equals(str)) {
                    ToastUtil.show("请先输入昵称或ID");
                } else {
                    //隐藏软键盘
                    hideSoftInput();
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("user_id", UserManage.userid);
                    paramMap.put("keywords", str);
                    paramMap.put("longitude", UserManage.lontitude);
                    paramMap.put("latitude", UserManage.latitude);
                    // Results come back as what 2 with users or what 3 when the server returns
                    // code -2.
                    chatThread = new UsersThread_chat("search", paramMap, requestHandler);
                    thread = new Thread(chatThread.runnable);
                    thread.start();
                }
                break;
            case R.id.shanchu:// 清除
                etSearch.setText("");
                break;
            case R.id.bt_exchange:// 换一批
                Map<String, Object> param = new HashMap<>();
                param.put("user_id", UserManage.userid);
                param.put("status", "huoyue");
                param.put("city", UserManage.city);
                // Post-increment sends the current page and then advances it: the first press
                // sends page 1 and leaves pageNum at 2.
                param.put("page", pageNum++);
                param.put("longitude", UserManage.lontitude);
                param.put("latitude", UserManage.latitude);
                chatThread = new UsersThread_chat("huoyue_list", param, requestHandler);
                thread = new Thread(chatThread.runnable);
                thread.start();
                break;
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread creating
     * the activity, which allows the view updates below.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Chat_bean chatRecomment = (Chat_bean) msg.obj;
                    // Fewer than 6 results is taken as the last page, so the next exchange press
                    // starts again at page 1; for example, if page 3 returns 4 users, pageNum
                    // becomes 1.
                    if (chatRecomment.getList().size() < 6) {
                        pageNum = 1;
                    }
                    // Layout manager and adapter are recreated each time, replacing the previous
                    // page rather than appending to it.
                    rvRecyclerRecommen.setLayoutManager(new GridLayoutManager(mContext, 3));
                    adapterRecomment = new SearchAdapter(mContext, chatRecomment.getList());
                    rvRecyclerRecommen.setAdapter(adapterRecomment);
                    break;
                case 2:
                    Chat_bean chat = (Chat_bean) msg.obj;
                    rvRecyclerMain.setVisibility(View.VISIBLE);
                    llNoSerach.setVisibility(View.GONE);
                    rvRecyclerMain.setLayoutManager(new GridLayoutManager(mContext, 2));
                    adapterMain = new ChatAdapter(mContext, chat.getList());
                    rvRecyclerMain.setAdapter(adapterMain);
                    break;
                case 3:// 无数据
                    rvRecyclerMain.setVisibility(View.GONE);
                    llNoSerach.setVisibility(View.VISIBLE);
                    // Restarts recommendations at page 1; pageNum is not advanced here, so the
                    // next exchange press also sends page 1.
                    pageNum = 1;
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("user_id", UserManage.userid);
                    paramMap.put("status", "huoyue");
                    paramMap.put("city", UserManage.city);
                    paramMap.put("page", pageNum);
                    paramMap.put("longitude", UserManage.lontitude);
                    paramMap.put("latitude", UserManage.latitude);
                    chatThread = new UsersThread_chat("huoyue_list", paramMap, requestHandler);
                    thread = new Thread(chatThread.runnable);
                    thread.start();
                    break;

            }
        }
    };
}
