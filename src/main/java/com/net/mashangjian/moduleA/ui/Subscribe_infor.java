/*
 * Collects the length, time and place of a booking with another user, creates the order, and hands
 * payment to the WeChat SDK. Each server call runs on a new thread built from a UsersThread_order
 * or UsersThread_chat runnable that is given requestHandler, and the handler's cases chain the
 * steps: case 1 fills the pay-type list, case 2 stores order_id and asks for pay_type, and case 3
 * builds and sends a PayReq. Picked places arrive through MapReciver, and PayReviever sends
 * pay_confirm using the order_id and outTradeNo stored by cases 2 and 3. Payment is requested only
 * if the pay-type list from case 1 has loaded before case 2 runs.
 */
package com.net.mashangjian.moduleA.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.base.BaseDate;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.bean.PayTypeList;
import com.net.mashangjian.moduleA.controller.UsersThread_chat;
import com.net.mashangjian.moduleC.adapter.PaytypeAdapter;
import com.net.mashangjian.moduleC.controller.UsersThread_order;
import com.net.mashangjian.moduleC.ui.MapActivity;
import com.net.mashangjian.utils.ImageLoader;
import com.net.mashangjian.utils.PopViewUtils;
import com.net.mashangjian.utils.TimeUtils;
import com.net.mashangjian.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 下单-约它
 */

public class Subscribe_infor extends BaseActivity {
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_time_long)
    TextView tvTimeLong;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Both come from the launching intent and are passed into order_add unchanged.
     */
    private String sub_type, target_user_id;
    private PopViewUtils pop;
    /**
     * All three start as null, and the bt_pay branch reads null as "not chosen yet"; city is set
     * only by MapReciver.
     */
    private String timeLong, timeStr, city;
    /**
     * Coordinates of the picked place, written by MapReciver and sent as activity_longitude and
     * activity_latitude.
     */
    private double latitude, lontitude;
    private MapReciver mapReciver;
    private PayReviever payReviever;
    /**
     * order_id is set in handler case 2 and outTradeNo in case 3; PayReviever reads both, so both
     * are null until those cases have run.
     */
    private String outTradeNo, order_id;
    private IWXAPI api;
    /**
     * Stays null until handler case 1 arrives, and case 2 checks it before asking for a payment.
     */
    private PaytypeAdapter mAdapter;

    @Override
    protected int onLayout() {
        return R.layout.activity_subscribe_infor;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // Neither value is checked here; a missing extra is sent to order_add as null.
        sub_type = intent.getStringExtra("sub_type");
        target_user_id = intent.getStringExtra("target_user_id");
        String name = intent.getStringExtra("userName");
        String userPhoto = intent.getStringExtra("userPhoto");
        String skillName = intent.getStringExtra("skillName");
        String price = intent.getStringExtra("price");

        ImageLoader.loadCirclePic(mContext, userPhoto, ivUserPhoto);
        tvUserName.setText(name);
        tvSkill.setText(skillName);
        //广播
        mapReciver = new MapReciver();
        IntentFilter intentFilter1 = new IntentFilter("mapaddress_receiver");
        // Registered before any click so that a place chosen in MapActivity can come back here;
        // onDestroy unregisters it.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mapReciver, intentFilter1);
        //广播
        payReviever = new PayReviever();
        // Only in-process broadcasts whose action is exactly "2" reach PayReviever.
        IntentFilter filter1 = new IntentFilter("2");
        LocalBroadcastManager.getInstance(this).registerReceiver(payReviever, filter1);


        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", UserManage.userid);
        // Sent as the literal 0, since no order exists yet when the pay types are loaded.
        paramsMap.put("order_id", 0);
        UsersThread_order orderThread = new UsersThread_order("pay_config", paramsMap, requestHandler);
        Thread thread = new Thread(orderThread.runnable);
        thread.start();

        // Handler case 3 uses this instance, and it registers the appId from the payment data
        // before each send.
        api = WXAPIFactory.createWXAPI(this, null);

    }

    //微信支付成功的广播
    private class PayReviever extends BroadcastReceiver {

        /**
         * Sends pay_confirm with the stored order_id and trade number, and shows the success toast
         * at once without waiting for the server reply.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Map<String, Object> pm = new HashMap<>();
            pm.put("order_id", order_id);
            pm.put("trade_no", outTradeNo);
            pm.put("user_id", UserManage.userid);
            UsersThread_chat chatThread = new UsersThread_chat("pay_confirm", pm, requestHandler);
            Thread thread = new Thread(chatThread.runnable);
            thread.start();
            ToastUtil.show("支付成功");

        }
    }


    @OnClick({R.id.bt_pay, R.id.rl_time, R.id.rl_time_long, R.id.rl_address, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //支付
            case R.id.bt_pay:
                // The checks run in a fixed order (length, then time, then place); only the first
                // missing value is reported, and no request is sent.
                if (timeLong == null) {
                    ToastUtil.show("请选择约会时长");
                } else if (timeStr == null) {
                    ToastUtil.show("请选择约会时间");
                } else if (city == null) {
                    ToastUtil.show("请选择约会地点");
                } else {
                    Map<String, Object> pm = new HashMap<>();
                    pm.put("user_id", UserManage.userid);
                    pm.put("type", 1);
                    pm.put("sub_type", sub_type);
                    pm.put("target_user_id", target_user_id);
                    // The picked city text is used for both the location name and the address.
                    pm.put("activity_location_name", city);
                    pm.put("activity_location_address", city);
                    pm.put("activity_longitude", lontitude);
                    pm.put("activity_latitude", latitude);
                    // The user's own position comes from UserManage, while the activity position
                    // is the one picked on the map.
                    pm.put("user_longitude", UserManage.lontitude);
                    pm.put("user_latitude", UserManage.latitude);
                    // timeStr is the year年month月day日hour时 text built by the time picker, converted
                    // by TimeUtils.data before sending.
                    pm.put("activity_time", TimeUtils.data(timeStr));
                    pm.put("activity_hour", timeLong);

                    // Handler case 2 treats the reply's msg.obj as the new order id.
                    UsersThread_chat chatThread = new UsersThread_chat("order_add", pm, requestHandler);
                    Thread thread = new Thread(chatThread.runnable);
                    thread.start();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            //时间
            case R.id.rl_time:
                pop = PopViewUtils.getInstance(mContext);
                pop.onYearMonthDayTimePicker(new PopViewUtils.OnDateTimeClick() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        // The minute is dropped, so the stored time is precise only to the hour.
                        timeStr = year + "年" + month + "月" + day + "日" + hour + "时";
                        tvTime.setText(timeStr);
                    }
                });
                break;
            //时长
            case R.id.rl_time_long:
                pop = PopViewUtils.getInstance(mContext);
                pop.initBottom(new PopViewUtils.OnItemClick() {
                    @Override
                    public void onClick(String hours, String label) {
                        // The hours value is stored for the order, while the label is only shown
                        // on screen.
                        timeLong = hours;
                        tvTimeLong.setText(label);
                    }
                });
                pop.setData(BaseDate.getTimeLong());
                pop.show(Gravity.BOTTOM);
                break;
            //地点
            case R.id.rl_address:
                // Opened with plain startActivity; the chosen place comes back through MapReciver,
                // not through an activity result.
                Intent intent = new Intent(mContext, MapActivity.class);
                startActivity(intent);
                break;
        }
    }

    //获取地图地点←------------
    public class MapReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // typeIn defaults to 0, and only broadcasts carrying typeIn 1 change the place; any
            // other value is ignored.
            int typeIn = intent.getIntExtra("typeIn", 0);
            if (typeIn == 1) {
                city = intent.getStringExtra("pop_city");
                // If the broadcast has no coordinates, the user's current UserManage position is
                // used instead.
                latitude = intent.getDoubleExtra("pop_latitude", UserManage.latitude);
                lontitude = intent.getDoubleExtra("pop_longitude", UserManage.lontitude);
                tvAddress.setText(city);
            }
        }

    }


    @SuppressLint("HandlerLeak")
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //支付类型
                case 1:
                    PayTypeList pay = (PayTypeList) msg.obj;
                    // Nested scrolling is turned off so the list does not take part in nested
                    // scrolling with its parent.
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    mRecyclerView.setNestedScrollingEnabled(false);
                    mAdapter = new PaytypeAdapter(mContext, pay.getList());
                    mRecyclerView.setAdapter(mAdapter);
                    break;
                //创建订单
                case 2:
                    order_id = (String) msg.obj;
                    // If the pay types have not loaded yet, the order id is still stored, but no
                    // pay_type request is sent.
                    if (mAdapter != null) {
                        Map<String, Object> pm = new HashMap<>();
                        pm.put("user_id", UserManage.userid);
                        // The payment method is whatever mAdapter.getId() reports as chosen at the
                        // moment the order reply arrives.
                        pm.put("pay_id", mAdapter.getId());
                        pm.put("order_id", order_id);
                        UsersThread_chat chatThread = new UsersThread_chat("pay_type", pm, requestHandler);
                        Thread thread = new Thread(chatThread.runnable);
                        thread.start();
                    }
                    break;
                //第三方支付
                case 3:
                    Packages p = (Packages) msg.obj;
                    // Only code 1 goes on to payment; any other code shows the server's message
                    // and leaves the screen open.
                    if (p.getCode() == 1) {
                        try {
                            // Any missing key makes JSONObject throw, which ends in the catch
                            // below: a failure toast and the activity closes.
                            JSONObject json = new JSONObject(p.getData().toString());
                            // Kept so that PayReviever can send it as trade_no in pay_confirm.
                            outTradeNo = json.getString("outTradeNo");
                            api.registerApp(json.get("appId").toString());
                            PayReq request = new PayReq();
                            request.appId = json.getString("appId");
                            request.partnerId = json.getString("partnerid");
                            request.prepayId = json.getString("prepayid");
                            request.nonceStr = json.getString("nonceStr");
                            request.timeStamp = json.getString("timeStamp");
                            request.packageValue =json.getString("packageName");
                            request.sign= json.getString("sign");
                            request.extData = "app data";
                            // 通知到微信
                            api.sendReq(request);
                        } catch (Exception e) {
                            // Catches every exception from parsing, registering or sending, so a
                            // bad payload closes the screen instead of crashing it.
                            e.printStackTrace();
                            ToastUtil.show("支付失败");
                            finish();
                        }
                    } else {
                        ToastUtil.show(p.getMsg());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are removed here, so no broadcast reaches this activity after it is
        // destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mapReciver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payReviever);
    }
}
