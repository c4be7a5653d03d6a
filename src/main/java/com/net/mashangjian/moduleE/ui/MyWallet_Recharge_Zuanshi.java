/*
 * Fills two views from two background requests: revenue_list once for the package list, and
 * user_wallet for the balance. Each reply is answered through its own main-thread Handler. Both
 * requests carry the current UserManage.userid as user_id.
 */
package com.net.mashangjian.moduleE.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.mashangjian.R;
import com.net.mashangjian.base.BaseActivity;
import com.net.mashangjian.model.UserManage;
import com.net.mashangjian.model.bean.MyWallet_revenue_list;
import com.net.mashangjian.model.bean.Packages;
import com.net.mashangjian.moduleE.adapter.RechargeAdapter;
import com.net.mashangjian.moduleE.controller.UsersThread_self;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值钻石: shows the diamond balance and the recharge packages; tapping a package's price opens
 * the payment screen (RechargeAdapter). The balance is asked again on every resume, so it shows
 * a recharge once paid.
 */
public class MyWallet_Recharge_Zuanshi extends BaseActivity {
    @BindView(R.id.account_balance)
    TextView account_balance;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Created in a field initializer on the main thread with no looper argument, so handleMessage
     * runs there and may touch the ListView; only what 1 is used, and anything else leaves the
     * list empty.
     */
    private Handler listHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                MyWallet_revenue_list revenue = (MyWallet_revenue_list) msg.obj;
                listView.setAdapter(new RechargeAdapter(mContext, revenue.getList()));
            }
        }
    };

    private Handler walletHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Packages p = (Packages) msg.obj;
                // The balance comes from the "revenue" entry of the reply's data, read as a string
                // and shown as is.
                account_balance.setText(p.getData().get("revenue").getAsString());
            }
        }
    };

    @Override
    protected int onLayout() {
        return R.layout.activity_recharge_zuanshi;
    }

    @Override
    protected void initEventAndData() {
        String money = getIntent().getStringExtra("money");
        // An optional "money" extra fills in the balance at once, until the user_wallet reply
        // overwrites it.
        if (money != null) {
            account_balance.setText(money);
        }
        new Thread(new UsersThread_self("revenue_list", userParams(), listHandler).runnable).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Thread(new UsersThread_self("user_wallet", userParams(), walletHandler).runnable).start();
    }

    /**
     * Each request gets its own new map, so the two threads never share one.
     */
    private Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", UserManage.userid);
        return params;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }
}
