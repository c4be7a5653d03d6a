/*
 * Screen that shows the people in an order's accept list and lets the user choose one of them. On
 * start it requests page 1 of the list through UsersThread_order. After a 2 second delay, a Timer
 * also posts what 6 every second so the Handler reloads page 1 until the list has entries; then
 * the timer is cancelled and the list is shown. Each request runs on a new Thread, and replies
 * arrive in requestHandler as list (1), offline choice (2), online choice (3), pay check (4),
 * submit (5), poll (6) and give up (7). orderId, isOnline, sub_type and accept_user_id are filled
 * in from replies and item taps, and later requests read them.
 */
package com.net.mashangjian.moduleC.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.FanSign_accept;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.moduleC.adapter.FanSignAdapter;
import com.net.mashangjian.moduleC.controller.UsersThread_order;
import com.net.mashangjian.moduleMain.guke.dial.GukeActivity;
import com.net.mashangjian.moduleMain.guke.dial.VideoGukeManager;
import com.net.mashangjian.moduleMain.guke.dial.guke.ZhuboInfo;
import com.net.mashangjian.utils.TimeUtils;
import com.net.mashangjian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *反签界面
 */
public class FanSign extends BaseActivity {
    @BindView(R.id.rv_recyclerview)
    RecyclerView mRecyclerView;
    private FanSignAdapter mAdapter;
    private UsersThread_order ut;
    /**
     * This one map is shared by every accept_list request. Its page entry is changed in place by
     * the exchange button and by the poll.
     */
    private Map<String, Object> paramsMap = new HashMap<>();
    private List<FanSign_accept.ListBean> mList = new ArrayList<>();
    /**
     * Page that the exchange button last asked for.
     */
    private int page = 1;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_fansign)
    LinearLayout llFansign;
    @BindView(R.id.tv_fan_txt)
    TextView tvFanTxt;
    @BindView(R.id.tv_time_one)
    TextView tvTimeOne;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.tv_time_three)
    TextView tvTimeThree;
    @BindView(R.id.tv_time_four)
    TextView tvTimeFour;
    @BindView(R.id.bt_select)
    Button btSelect;
    @BindView(R.id.tv_inform_num)
    TextView tvInformNum;
    /**
     * Set from each list reply. It stays 0 until the first reply arrives, so taps made before then
     * send order id 0.
     */
    private int orderId;
    private Thread thread;
    /**
     * user_id of the last tapped list item. Online mode reads it later, when bt_msj is pressed.
     */
    private int accept_user_id;
    private TimerTask task;
    /**
     * True when the reply's type is 0. It switches both the item tap and the bt_msj button between
     * the online and offline flows.
     */
    private boolean isOnline = false;
    /**
     * Copied from the reply and used to choose which ZhuboInfo is built after an online choice
     * succeeds.
     */
    private int sub_type = 0;
    /**
     * Final and cancelled in two places. A cancelled Timer cannot schedule again, and a repeated
     * cancel is allowed.
     */
    private final Timer timer = new Timer();

    @Override
    protected int onLayout() {
        return R.layout.activity_fansign;
    }

    @Override
    protected void initEventAndData() {
        // user_id and page 1 go into the shared map before the first request thread reads it.
        paramsMap.put("user_id", UserManage.userid);
        paramsMap.put("page", page);
        ut = new UsersThread_order("accept_list", paramsMap, requestHandler);
        thread = new Thread(ut.runnable);
        thread.start();

        // The TimerTask runs on the Timer's own thread, so it only posts what 6 and leaves the
        // request to the Handler.
        task = new TimerTask() {
            @Override
            public void run() {
                requestHandler.sendMessage(requestHandler.obtainMessage(6, ""));
            }
        };
        // First tick after 2000 ms, then one tick every 1000 ms.
        timer.schedule(task, 2000, 1000);
    }

    @OnClick({R.id.bt_select, R.id.bt_msj, R.id.bt_exchange, R.id.iv_back, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_select:
                Intent intent = new Intent(mContext, FanSign_select.class);
                // Sends the order id as an int extra.
                intent.putExtra("order_id", orderId);
                startActivity(intent);
                break;
            case R.id.bt_msj:
                // Online orders confirm the person already tapped. Offline orders first ask
                // whether payment is needed, and the answer comes back as what 4.
                if (isOnline) {
                    Map<String, Object> pm = new HashMap<>();
                    pm.put("accept_user_id", accept_user_id);
                    pm.put("order_id", orderId);
                    pm.put("user_id", UserManage.userid);
                    UsersThread_order usersThread = new UsersThread_order("accept_choice_online_before", pm, requestHandler);
                    thread = new Thread(usersThread.runnable);
                    thread.start();
                } else {
                    Map<String, Object> param = new HashMap<>();
                    param.put("user_id", UserManage.userid);
                    param.put("order_id", orderId);
                    ut = new UsersThread_order("accept_need_pay", param, requestHandler);
                    thread = new Thread(ut.runnable);
                    thread.start();
                }
                break;
            case R.id.bt_exchange:
                // Pre-increment advances the counter and then puts the new page into the map.
                // From page = 1, the first tap asks for page 2 and leaves page at 2.
                paramsMap.put("page", ++page);
                // The reply is handled in case 1, the same way as a poll reply.
                ut = new UsersThread_order("accept_list", paramsMap, requestHandler);
                thread = new Thread(ut.runnable);
                thread.start();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                Map<String, Object> param = new HashMap<>();
                param.put("user_id", UserManage.userid);
                param.put("order_id", orderId);
                UsersThread_order usersThread = new UsersThread_order("give_up", param, requestHandler);
                // This local Thread hides the thread field, which stays unchanged.
                Thread thread = new Thread(usersThread.runnable);
                thread.start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps its thread from posting more polls to this Handler after
        // the screen is gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there and can update
     * views. Worker threads and the timer only post to it.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    FanSign_accept fan = (FanSign_accept) msg.obj;
                    // These values are refreshed on every list reply, each poll included.
                    orderId = fan.getOrderId();
                    sub_type = fan.getSubType();
                    isOnline = fan.getType() == 0;

                    mList.clear();
                    mList = fan.getList();
                    if (mList.size() == 0) {//如果一个人都没报名
                        llEmpty.setVisibility(View.VISIBLE);
                        llFansign.setVisibility(View.GONE);
                        tvInformNum.setText("已通知" + fan.getNotify_num() + "位异性");
                        // The remaining time is formatted and split on colons. The first field
                        // fills the two hour boxes and the second fills the two minute boxes, with
                        // a single digit padded by a leading 0; for example 5:07 shows 0 5 0 7. If
                        // a field is missing, the catch leaves those boxes unchanged.
                        String time = TimeUtils.getTimeSecond(fan.getRemaining_time());
                        String[] timeArr = time.split(":");
                        try {
                            char[] hourChars = timeArr[0].toCharArray();
                            if (hourChars.length == 0) {
                                tvTimeOne.setText(String.valueOf(hourChars[0]));
                                tvTimeTwo.setText(String.valueOf(hourChars[1]));
                            } else if (hourChars.length == 1) {
                                tvTimeOne.setText("0");
                                tvTimeTwo.setText(String.valueOf(hourChars[0]));
                            } else {
                                tvTimeOne.setText(String.valueOf(hourChars[0]));
                                tvTimeTwo.setText(String.valueOf(hourChars[1]));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            char[] minuteChars = timeArr[1].toCharArray();
                            if (minuteChars.length == 0) {
                                tvTimeThree.setText("0");
                                tvTimeFour.setText("0");
                            } else if (minuteChars.length == 1) {
                                tvTimeThree.setText("0");
                                tvTimeFour.setText(String.valueOf(minuteChars[0]));
                            } else {
                                tvTimeThree.setText(String.valueOf(minuteChars[0]));
                                tvTimeFour.setText(String.valueOf(minuteChars[1]));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Someone has signed up, so polling stops for good, because this timer
                        // cannot be started again.
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (task != null) {
                            task.cancel();
                        }
                        llFansign.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        tvFanTxt.setText("预约" + fan.getPerson_num() + "人," + "已报名" + fan.getAccept_num() + "人," +
                                "请在30分钟内选择,未选择视为取消,连续取消3次将在2小时内不可再次发起求约");
                        btSelect.setText("已选择" + fan.getChoice_num() + "人");

                        // A page with fewer than 5 entries is treated as the last one. Setting
                        // page to 0 makes the next exchange tap ask for page 1 again, since it
                        // pre-increments.
                        if (mList.size() < 5) {
                            page = 0;
                        }

                        // A new layout manager and adapter are set on each reply that has
                        // sign-ups.
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        mAdapter = new FanSignAdapter(mContext, fan.getList(), isOnline) {
                            @Override
                            protected void onClickItem(int position, boolean isCheck) {
                                // position indexes mList, the list from this reply.
                                FanSign_accept.ListBean fs = mList.get(position);
                                accept_user_id = fs.getUser_id();

                                // Offline orders send the choice at once and get what 2 back.
                                // Online taps only record the person for bt_msj.
                                if (!isOnline) {
                                    Map<String, Object> pm = new HashMap<>();
                                    pm.put("accept_user_id", accept_user_id);
                                    pm.put("order_id", orderId);
                                    pm.put("user_id", UserManage.userid);
                                    UsersThread_order usersThread = new UsersThread_order("accept_choice", pm, requestHandler);
                                    thread = new Thread(usersThread.runnable);
                                    thread.start();
                                }
                            }
                        };
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    break;
                case 2://线下选择成功
                    ToastUtil.show("选择成功");
                    break;
                case 3://线上选择
                    // finish only asks the screen to close. The code below still runs and starts
                    // the call from mContext.
                    finish();
                    Packages packages = (Packages) msg.obj;
                    try {
                        JSONObject json = new JSONObject(packages.getData().toString());
                        String room_id = json.getString("room_id");
                        String amount = json.getString("amount");
                        String tonickname = json.getString("tonickname");
                        String toheadpic = json.getString("toheadpic");
                        // This local String hides the int field of the same name, and the field is
                        // not updated here.
                        String accept_user_id = json.getString("accept_user_id");
                        // sub_type 0 passes 2 as the seventh ZhuboInfo argument and any other
                        // value passes 1; all other arguments are the same.
                        if (sub_type == 0) {
                            GukeActivity.startCallZhubo(mContext,
                                    new ZhuboInfo(accept_user_id, tonickname, toheadpic, room_id, "" + orderId, 1, 2, amount),
                                    new VideoGukeManager(mContext));
                        } else {
                            GukeActivity.startCallZhubo(mContext,
                                    new ZhuboInfo(accept_user_id, tonickname, toheadpic, room_id, "" + orderId, 1, 1, amount),
                                    new VideoGukeManager(mContext));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    // Unboxes the Boolean sent by the need_pay request.
                    boolean need_pay = (boolean) msg.obj;
                    if (need_pay) {//true 需要交修道费
                        Intent intent = new Intent();
                        intent.setClass(mContext, PayType.class);
                        // The order id goes as a String here, unlike the int extra sent to
                        // FanSign_select.
                        intent.putExtra("order_id", orderId + "");
                        intent.putExtra("pay_source", "fansign");
                        startActivity(intent);
                    } else {
                        // No payment is needed, so the choice is submitted directly. Success
                        // returns as what 5 and closes the screen.
                        Map<String, Object> pm = new HashMap<>();
                        pm.put("order_id", orderId);
                        pm.put("user_id", UserManage.userid);
                        UsersThread_order usersThread = new UsersThread_order("accept_submit", pm, requestHandler);
                        thread = new Thread(usersThread.runnable);
                        thread.start();
                    }
                    break;
                case 5://确认提交
                    ToastUtil.show("选择成功");
                    finish();
                    break;
                case 6://定时器回调
                    // Each poll asks for page 1 through the shared map but leaves the page field
                    // as it is.
                    paramsMap.put("page", 1);
                    ut = new UsersThread_order("accept_list", paramsMap, requestHandler);
                    thread = new Thread(ut.runnable);
                    thread.start();
                    break;
                case 7:
                    ToastUtil.show("取消成功");
                    finish();
                    break;
            }
        }
    };

}
