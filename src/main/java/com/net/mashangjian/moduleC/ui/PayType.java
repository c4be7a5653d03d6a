/*
 * A screen that pays for an order, recharges a balance or withdraws money, and the "pay_source"
 * intent extra chooses which. At start it sets up the views for that source and sends a
 * "pay_config" request on a background thread through UsersThread_order. The shared requestHandler
 * fills the pay-method list from message 1. The pay button then sends a request that depends on
 * the source: messages 2 and 3 carry a signed payment package that becomes a PayReq sent through
 * IWXAPI, and message 4 ends a withdrawal. A local receiver for action "2" logs an analytics
 * event, sends "pay_confirm" with the stored outTradeNo and closes the screen, and onDestroy
 * unregisters it.
 */
package com.net.mashangjian.moduleC.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.model.bean.PayTypeList;
import com.net.mashangjian.moduleC.adapter.PaytypeAdapter;
import com.net.mashangjian.moduleC.controller.UsersThread_order;
import com.net.mashangjian.utils.StrUtils;
import com.net.mashangjian.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayType extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_pay_money_show)
    LinearLayout llPayMoneyShow;
    @BindView(R.id.ll_edit_money_show)
    LinearLayout llEditMoneyShow;
    @BindView(R.id.ll_edit_tixian_show)
    LinearLayout llEditTixianShow;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.et_pay_money)
    EditText etPayMoney;
    @BindView(R.id.tv_cur_yue)
    TextView tvCurYuE;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.et_tixian_money)
    EditText etTixianMoney;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Stays null until message 1 arrives, so the pay button does nothing until the pay-method list
     * has loaded.
     */
    public PaytypeAdapter mAdapter;
    private String pay_money;
    /**
     * Parameters for the "pay_config" request, filled in initEventAndData before that request
     * starts.
     */
    private Map<String, Object> paramsMap = new HashMap<>();
    private String order_id;
    private Reciever reviever;
    private IWXAPI api;
    /**
     * Set from the payment package in messages 2 and 3 and sent as trade_no in "pay_confirm"; it
     * is still null if the receiver fires before any package was parsed.
     */
    private String outTradeNo;
    /**
     * Chooses the layout and the request; the values compared are recharge_zhuanshi, recharge_rmb,
     * tixian_rmb, send_order and fansign, and any other value only shows the amount panel.
     */
    private String pay_source;
    /**
     * Empty except for recharge_zhuanshi, where it is sent as love_bean_id.
     */
    private String recharge_id = "";
    /**
     * Read only for tixian_rmb: it is shown as the current balance and copied into the withdrawal
     * field by tv_all_tixian.
     */
    private String maxMoney;
    @Override
    protected int onLayout() {
        return R.layout.activity_paytype;
    }

    @Override
    protected void initEventAndData() {
        // getStringExtra returns null when the caller gave no value, and order_id is still sent in
        // "pay_config" and "pay_confirm" for every source.
        order_id = getIntent().getStringExtra("order_id");
        pay_source = getIntent().getStringExtra("pay_source");
        // The caller must supply pay_source, because it is dereferenced here without a null check.
        if (pay_source.equals("recharge_zhuanshi")){
            recharge_id = getIntent().getStringExtra("recharge_id");
            llPayMoneyShow.setVisibility(View.GONE);
            tvTitle.setText("充值");
            btPay.setText("确认充值");

        }else if (pay_source.equals("recharge_rmb")){
            tvTitle.setText("充值");
            btPay.setText("确认充值");
            // Only the two wallet sources (recharge_rmb and tixian_rmb) add this flag with value 1
            // to the config request.
            paramsMap.put("is_recharge_wallet ", 1);
            llEditMoneyShow.setVisibility(View.VISIBLE);
            // Only the recharge amount field gets the upper limit; the withdrawal field is not
            // watched.
            inputWatch(etPayMoney);
        }else if (pay_source.equals("tixian_rmb")){
            paramsMap.put("is_recharge_wallet ", 1);
            maxMoney = getIntent().getStringExtra("max_tixian_money");
            llEditTixianShow.setVisibility(View.VISIBLE);
            tvSelectType.setText("选择提现方式");
            // The balance is shown in a coloured span through Html.fromHtml, for example "当前余额"
            // followed by maxMoney and "元".
            String html = "当前余额"+"<font color='#778DD9'>"+maxMoney+"</font>"+"元";
            tvCurYuE.setText(Html.fromHtml(html));
            tvTitle.setText("提现");
            btPay.setText("确认提现");
        } else {
            llPayMoneyShow.setVisibility(View.VISIBLE);
        }
        paramsMap.put("user_id ", UserManage.userid);
        paramsMap.put("order_id ", order_id);
        // The request runs on a new thread, and its result comes back through requestHandler on
        // the thread that created the activity.
        UsersThread_order task =  new UsersThread_order("pay_config", paramsMap,requestHandler);
        Thread thread = new Thread(task.runnable);
        thread.start();
        // The API object is created with no app id; each payment package later registers its own
        // appId before sendReq.
        api = WXAPIFactory.createWXAPI(this, null);
        // Receives the payment-success broadcast
        reviever = new Reciever();
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process, and only
        // those with action "2" reach the receiver.
        IntentFilter filter1 =new IntentFilter("2");
        LocalBroadcastManager.getInstance(this).registerReceiver(reviever, filter1);
    }
    /**
     * Caps the typed amount: typing "12000" parses to 12000, which is above 10000, so the text is
     * cut to "1200", the caret moves to 4 and a toast appears. The setText call fires this method
     * again, but 1200 is under the limit, so it does not loop.
     */
    public void inputWatch(EditText input) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = input.getText().toString();
                Double money = StrUtils.StrToDouble(text);
                if (money > 10000) {
                    input.setText(s.toString().substring(0, 4));
                    input.setSelection(4);
                    ToastUtil.show("充值金额已达上限");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Created as a field on the UI thread, so every worker result is handled there. Each case
     * casts msg.obj to the type its branch expects.
     */
    private Handler requestHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayTypeList pay = (PayTypeList) msg.obj;
                    // recharge_zhuanshi hides the amount panel at start, so the amounts are not
                    // filled in for it.
                    if (!pay_source.equals("recharge_zhuanshi")){
                        tvPayMoney.setText("￥"+pay.getAmount_orign()+" 元");
                        tvServiceMoney.setText("(其中平台服务费"+pay.getAmount_service()+"元)");
                    }
                    // Each message 1 builds a new adapter from pay.getList() and replaces any
                    // earlier list.
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    mAdapter = new PaytypeAdapter(mContext,pay.getList());
                    mRecyclerView.setAdapter(mAdapter);
                    break;
                case 2:
                    Packages p = (Packages) msg.obj;
                    try {
                        // The package data is parsed as JSON, and every key read below must be
                        // present. A missing key or bad JSON throws, the exception is caught and
                        // the screen closes without paying.
                        JSONObject json = new JSONObject(p.getData().toString());
                        outTradeNo = json.getString("outTradeNo");
                        // The package's appId is registered before the request is sent, so the
                        // payment uses the app id the server returned.
                        api.registerApp(json.get("appId").toString());
                        PayReq req = new PayReq();
                        req.appId= json.getString("appId");
                        req.partnerId =json.getString("partnerid");
                        req.prepayId = json.getString("prepayid");
                        req.nonceStr = json.getString("nonceStr");
                        req.timeStamp =json.getString("timeStamp");
                        req.packageValue =json.getString("packageName");
                        req.sign = json.getString("sign");
                        req.extData = "app data";
                        api.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                    break;
                case 3:
                    // Handled the same way as message 2: a payment package is parsed and sent.
                    Packages pack = (Packages) msg.obj;
                    try {
                        JSONObject json = new JSONObject(pack.getData().toString());
                        outTradeNo = json.getString("outTradeNo");
                        api.registerApp(json.get("appId").toString());
                        PayReq req = new PayReq();
                        req.appId= json.getString("appId");
                        req.partnerId =json.getString("partnerid");
                        req.prepayId = json.getString("prepayid");
                        req.nonceStr = json.getString("nonceStr");
                        req.timeStamp =json.getString("timeStamp");
                        req.packageValue =json.getString("packageName");
                        req.sign = json.getString("sign");
                        req.extData = "app data";
                        api.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                    break;
                // A successful withdrawal shows a toast and closes; there is no payment step.
                case 4:
                    ToastUtil.show("提现成功");
                    finish();
                    break;
            }
        }
    };
    @OnClick({R.id.bt_pay,R.id.tv_all_tixian, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                // Nothing is sent until the pay-method list has loaded.
                if (mAdapter != null){
                    // The id of the pay method chosen in the adapter; the withdrawal branch does
                    // not use it.
                    String id =  mAdapter.getId();
                    Map< String , Object> pm = new HashMap<>();
                    // send_order and fansign send the same parameters to different endpoints
                    // ("pay_type" and "accept_pay_type").
                    if (pay_source.equals("send_order")){
                        pm.put("user_id", UserManage.userid);
                        pm.put("pay_id", id);
                        pm.put("order_id", order_id);
                        UsersThread_order task =  new UsersThread_order("pay_type", pm,requestHandler);
                        Thread thread = new Thread(task.runnable);
                        thread.start();
                    }else if (pay_source.equals("fansign")){
                        pm.put("user_id", UserManage.userid);
                        pm.put("pay_id", id);
                        pm.put("order_id", order_id);
                        UsersThread_order task =  new UsersThread_order("accept_pay_type", pm,requestHandler);
                        Thread thread = new Thread(task.runnable);
                        thread.start();
                    }else if (pay_source.equals("recharge_zhuanshi")){
                        pm.put("user_id", UserManage.userid);
                        pm.put("pay_id", id);
                        // Both recharge sources call "recharge_zuanshi_pay_type": type 1 sends the
                        // chosen recharge_id, type 2 below sends the typed amount.
                        pm.put("type", 1);
                        pm.put("love_bean_id", recharge_id);
                        UsersThread_order task =  new UsersThread_order("recharge_zuanshi_pay_type", pm,requestHandler);
                        Thread thread = new Thread(task.runnable);
                        thread.start();
                    }else if (pay_source.equals("recharge_rmb")){
                        pm.put("user_id", UserManage.userid);
                        pm.put("pay_id", id);
                        pm.put("type", 2);
                        pm.put("money",etPayMoney.getText().toString().trim());
                        // The same trimmed text is sent as both money and num.
                        pm.put("num", etPayMoney.getText().toString().trim());
                        UsersThread_order task =  new UsersThread_order("recharge_zuanshi_pay_type", pm,requestHandler);
                        Thread thread = new Thread(task.runnable);
                        thread.start();
                    }else if (pay_source.equals("tixian_rmb")){
                        pm.put("user_id", UserManage.userid);
                        // The typed amount is sent as is; this code does not compare it with
                        // maxMoney.
                        pm.put("amount", etTixianMoney.getText().toString().trim());
                        UsersThread_order task =  new UsersThread_order("tixian_withdraw", pm,requestHandler);
                        Thread thread = new Thread(task.runnable);
                        thread.start();
                    }

                }
                break;
            case R.id.tv_all_tixian:
                // Fills the withdrawal field with the whole balance passed in max_tixian_money.
                etTixianMoney.setText( maxMoney );
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
    /**
     * Runs once for each "2" broadcast while the screen is registered. It first logs an analytics
     * event that depends on pay_source, then confirms the payment.
     */
    private class Reciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (pay_source!=null) {
                if (pay_source.equals("recharge_rmb")){
                    MobclickAgent.onEvent(mContext, "wallet_balance_recharge_success");
                }
            }
            if (pay_source!=null) {
                if (pay_source.equals("recharge_zhuanshi")){
                    MobclickAgent.onEvent(context, "wallet_diamond_recharg_success");
                }
            }
            if (pay_source!=null) {
                if (pay_source.equals("send_order")){
                    MobclickAgent.onEvent(context, "release_cuccess_1");
                }
            }
            // The server confirmation sends order_id, the outTradeNo taken from the last payment
            // package, and the user id.
            Map<String, Object> pm = new HashMap<>();
            pm.put("order_id", order_id);
            pm.put("trade_no", outTradeNo);
            pm.put("user_id", UserManage.userid);
            UsersThread_order task = new UsersThread_order("pay_confirm", pm, requestHandler);
            Thread thread = new Thread(task.runnable);
            thread.start();
            ToastUtil.show("支付成功");
            // finish is called right after the confirm thread starts, so the reply to that request
            // is not waited for here.
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initEventAndData, so a later broadcast no longer
        // reaches this closed screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reviever);
    }
}
