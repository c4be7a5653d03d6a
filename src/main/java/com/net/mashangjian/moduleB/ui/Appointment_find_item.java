/*
 * Shows a two-column grid of huoyue_list results that can be paged, filtered by city and by skill.
 * One shared paramMap carries every filter, so a city or skill chosen once stays in force for
 * later refreshes and load-more calls. Refresh, city pick and skill tap each clear the list and
 * reset to page 1 before requesting, while load-more asks for the next page. requestHandler
 * appends each reply and takes pageNum from it, and autoRefresh triggers the first load.
 */
package com.net.mashangjian.moduleB.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseDate;
import com.net.mashangjian.base.BaseFragment;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Chat_bean;
import com.net.mashangjian.moduleA.adapter.ChatAdapter;
import com.net.mashangjian.moduleA.controller.UsersThread_chat;
import com.net.mashangjian.moduleMain.adapter.PopHorizontalAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class Appointment_find_item extends BaseFragment {

    @BindView(R.id.rv_skill)
    RecyclerView mRecySkill;
    @BindView(R.id.theme_grre)
    RecyclerView mRecycler;
    private ChatAdapter adapter;
    /**
     * One map is reused and changed in place by every trigger, so it always holds the latest city,
     * skill_id and page.
     */
    private Map<String, Object> paramMap = new HashMap<>();
    private List<Chat_bean.ListBean> mList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Holds the page reported by the last reply; load-more requests pageNum + 1 without changing
     * it, and only the reply moves it forward.
     */
    private int pageNum = 1;

    public static Appointment_find_item newFragment(String status) {
        // 将传入的状态转为Bundle 传递给Fragment 接收
        Bundle bundle = new Bundle();
        // The status is stored in the fragment arguments under the key "status".
        bundle.putString("status", status);
        Appointment_find_item fragment = new Appointment_find_item();
        // 设置bundle给Fragment
        fragment.setArguments(bundle);
        return fragment;
    }

    public Appointment_find_item() {
        // Required empty public constructor
    }

    @Override
    protected int onLayout() {
        return R.layout.fragment_appointment_find_item;
    }

    @Override
    protected void initEventAndData() {
        MobclickAgent.onEvent(mContext, "date_discovery");
        paramMap.put("user_id", UserManage.userid);
        // Fixed to "discovery" here, and the city starts from UserManage.city until
        // Appointment_main reports a pick.
        paramMap.put("status", "discovery");
        paramMap.put("city", UserManage.city);
        paramMap.put("skill_id", 0);
        paramMap.put("page", pageNum);
        paramMap.put("longitude", UserManage.lontitude);
        paramMap.put("latitude", UserManage.latitude);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh header after 500 ms, whether or not the request has finished.
                refreshlayout.finishRefresh(500);
                // The list is cleared first because the handler only appends, so the page-1 reply
                // replaces the old rows instead of adding to them.
                mList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                paramMap.put("page", pageNum);
                UsersThread_chat chatThread = new UsersThread_chat("huoyue_list", paramMap, requestHandler);
                Thread thread = new Thread(chatThread.runnable);
                thread.start();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(500);
                // Example: after a reply reporting page 2, this requests page 3; if no reply
                // arrives, the next load-more asks for page 3 again.
                paramMap.put("page", pageNum + 1);
                UsersThread_chat chatThread = new UsersThread_chat("huoyue_list", paramMap, requestHandler);
                Thread thread = new Thread(chatThread.runnable);
                thread.start();
            }
        });

        // The grid shows two columns.
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new ChatAdapter(mContext, mList);
        mRecycler.setAdapter(adapter);
        // Appointment_main keeps a single static callback, so the most recent registration is the
        // only one that receives city picks.
        Appointment_main.onCitySelect(new Appointment_main.CallBack() {
            @Override
            public void getResult(String result) {
                mList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                paramMap.put("page", pageNum);
                // The new city replaces the old one and stays in paramMap for later refreshes.
                paramMap.put("city", result);
                UsersThread_chat chatThread = new UsersThread_chat("huoyue_list", paramMap, requestHandler);
                Thread thread = new Thread(chatThread.runnable);
                thread.start();
            }
        });
        mRecySkill.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Items come from BaseDate.getSkillMap(), and the tapped key becomes skill_id in place of
        // the starting 0.
        PopHorizontalAdapter hAdater = new PopHorizontalAdapter(mContext, BaseDate.getSkillMap()) {
            @Override
            protected void onClickItem(String key, String value) {
                mList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                paramMap.put("page", pageNum);
                paramMap.put("skill_id", key);
                UsersThread_chat chatThread = new UsersThread_chat("huoyue_list", paramMap, requestHandler);
                Thread thread = new Thread(chatThread.runnable);
                thread.start();
            }
        };
        mRecySkill.setAdapter(hAdater);
        // Fires the refresh listener above, which loads page 1.
        mRefreshLayout.autoRefresh();
    }

    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Handles only what 1: it appends the rows and takes pageNum from the reply,
                    // so repeated replies add duplicate rows unless a reset cleared the list
                    // first.
                    Chat_bean chat = (Chat_bean) msg.obj;
                    pageNum = chat.getPage();
                    mList.addAll(chat.getList());
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
