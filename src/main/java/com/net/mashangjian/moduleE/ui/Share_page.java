/*
 * Fills the invite screen from four background requests whose replies all come back through
 * requestHandler, keyed by msg.what. The popularize reply supplies the invite code and the link,
 * title and description that share later sends. The statistics reply fills the count and reward
 * lines, and each list reply replaces the ListView's adapter. Sharing does nothing until the link
 * has arrived; after that it opens a bottom popup whose choice picks the WeChat scene.
 */
package com.net.mashangjian.moduleE.ui;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.moduleE.controller.UsersThread_self;
import com.net.mashangjian.redirect.resolverD.getset.User_01198;
import com.net.mashangjian.redirect.resolverD.interface3.UsersThread_01198D;
import com.net.mashangjian.utils.PopViewUtils;
import com.net.mashangjian.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 邀请好友: shows the user's invite code and link (i/user/popularize.do), how many have signed
 * up with it and what that earned (search_popularize), and lists the invited users
 * (search_invited) or the rewards (search_reward_details); the link is shared to WeChat.
 */
public class Share_page extends BaseActivity implements View.OnClickListener {
    private TextView tvInviteCode, tvCount, tvReward;
    private ListView lvList;
    /**
     * These stay null until the what 1 reply arrives, and onClick's share case tests url for that.
     */
    private String url, title, description;

    @SuppressWarnings("unchecked")
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Expects a Packages whose data object has invite_num, url, title and
                    // description as strings.
                    JsonObject data = ((Packages) msg.obj).getData();
                    tvInviteCode.setText(data.get("invite_num").getAsString());
                    url = data.get("url").getAsString();
                    title = data.get("title").getAsString();
                    description = data.get("description").getAsString();
                    break;
                case 100:
                    ArrayList<User_01198> stats = (ArrayList<User_01198>) msg.obj;
                    // Only the first entry is read, and an empty or null list leaves the lines
                    // unchanged. With count_num 5, count_man 3, count_women 2 and count_today 1,
                    // the line reads 已邀请5人（男3 女2，今日1）.
                    if (stats != null && !stats.isEmpty()) {
                        User_01198 s = stats.get(0);
                        tvCount.setText("已邀请" + s.getCount_num() + "人（男" + s.getCount_man() + " 女"
                                + s.getCount_women() + "，今日" + s.getCount_today() + "）");
                        tvReward.setText("邀请收益" + s.getInvite_price() + "钻石");
                    }
                    break;
                // Both list replies share one loop: 140 rows become nickname and registration
                // time, and 110 rows become nickname, money type, cash and time. Each reply swaps
                // in a new adapter, so if both tabs are tapped quickly, the last reply to arrive
                // decides what is shown.
                case 140:
                case 110:
                    ArrayList<User_01198> rows = (ArrayList<User_01198>) msg.obj;
                    ArrayList<String> texts = new ArrayList<>();
                    for (User_01198 r : rows) {
                        texts.add(msg.what == 140 ? r.getNickname() + "  " + r.getRegistered_time()
                                : r.getNickname() + " " + r.getMoney_type() + " +" + r.getCash() + "钻石  " + r.getTime());
                    }
                    lvList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, texts));
                    break;
            }
        }
    };

    @Override
    protected int onLayout() {
        return R.layout.activity_share_page;
    }

    @Override
    protected void initEventAndData() {
        tvInviteCode = (TextView) findViewById(R.id.tv_invite_code);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvReward = (TextView) findViewById(R.id.tv_reward);
        lvList = (ListView) findViewById(R.id.lv_list);
        for (int id : new int[]{R.id.iv_back, R.id.tv_share, R.id.tv_invited, R.id.tv_rewards}) {
            findViewById(id).setOnClickListener(this);
        }

        // The popularize request takes its user id as a map and uses a different thread class from
        // the two queries below. All three run at once, so their replies may arrive in any order.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", UserManage.userid);
        new Thread(new UsersThread_self("popularize", params, requestHandler).runnable).start();
        query("search_popularize");
        query("search_invited");
    }

    /**
     * Starts one background request for the given state, with the current user id as its only
     * parameter; the reply reaches requestHandler.
     */
    private void query(String state) {
        String[] params = {UserManage.userid + ""};
        new Thread(new UsersThread_01198D(state, params, requestHandler).runnable).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invited:
                query("search_invited");
                break;
            case R.id.tv_rewards:
                query("search_reward_details");
                break;
            case R.id.tv_share:
                // Before the popularize reply there is no link, so the tap does nothing.
                if (url == null) {
                    return;
                }
                PopViewUtils pop = PopViewUtils.getInstance(mContext);
                pop.initShareBotton(new PopViewUtils.onSharePopBack() {
                    @Override
                    public void onClick(int scene) {
                        // Popup choice 0 goes to a single chat, and any other value goes to the
                        // timeline.
                        share(scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
                    }
                });
                pop.show(Gravity.BOTTOM);
                break;
        }
    }

    /** Sends the invite link to WeChat, to a friend or to the moments. */
    private void share(int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // Without WeChat installed, only a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("检查到您手机没有安装微信，请安装后使用该功能");
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each request its own transaction tag.
        req.transaction = "invite" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
